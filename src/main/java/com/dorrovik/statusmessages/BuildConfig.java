package com.dorrovik.statusmessages;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
