/*
 * Shows a fixed list of 74 status-message categories and opens the next screen when a row is
 * tapped. onCreateView inflates the layout, requests an interstitial ad when the shared tap
 * counter has reached 3, and starts LoadCategories. LoadCategories clears the static CategoryList
 * and refills it through getData from three parallel arrays, then binds CustomListAdapter in
 * onPostExecute. A tap stores the row's type in the static categoryId and starts MoraAppsActivity
 * for row 0 or MessagesActivity for any other row. The requested ad is shown from onReceiveAd once
 * it has loaded.
 */
package com.dorrovik.statusmessages;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrovik.statusmessages.database.Contact;
import com.dorrovik.statusmessages.database.DatabaseHandler;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListOfStatusMessagesFragment extends Fragment implements AdListener{

	
	/**
	 * Keys of each CategoryList map. getData writes ICON, NAME, NO and TYPE, and getView and the
	 * click listener read them back, so a renamed key must change in every one of those places.
	 */
	private static final String NAME = "name";
	private static final String NO = "no";
	private static final String MSG = "msg";
	private static final String ICON = "icon";
	private static final String TYPE ="type";
	public Context context;
    private InterstitialAd interstitial;
    AdRequest adRequest;

	String name,operator,operatorVal,state,stateVal;
	 Cursor c,phones;
	ListView listview;
	ProgressDialog Dialog;
    TextView info;
    String mobileno, mobile;
    /**
     * Written by the click listener from the TYPE entry of the tapped row. It is static so
     * MessagesListFragment can read it as ListOfStatusMessagesFragment.categoryId. It is null
     * before the first tap.
     */
    static String categoryId;
    /**
     * Index of the last tapped row, overwritten on each click.
     */
    static int clickpos;
    // category id for each entry of msgOptions
    static String[] msgTypeno ={"0","1","2","31","32","15","30","33","16","34","3","14",
    	  "17","18","5","4","35","36","37","38","39","40","41","42",
    	  "43","26","25","44","45","46","47","23",
    	  "48","28","49","27","50","22","51","24",
    	  "52","53","54","55","56","57","13","58",
    	  "59","60","61","62","63","64","65",
    	  "7","66","67","29","12","19",
    	  "68","20","10","69","21","9",
    	  "8","70","71","11","6","72","73"};
	  
    /**
     * Row labels in display order. getData reads msgTypeno and countno at the same index, so the
     * three arrays must keep the same length (74 each) and the same order. For example, index 1
     * pairs "Amazing Fb Status" with type "1" and count "299". A shorter parallel array would
     * throw ArrayIndexOutOfBoundsException inside doInBackground.
     */
    static String[] msgOptions ={
    	  "Download More Apps",
    	  "Amazing Fb Status",
    	  "Angry Fb Status",
    	  "Anniversary Fb Status",
    	  "April Fool Status",
    	  "Best Fb Status",
    	  "Birthday Fb Status",
    	  "Boss Day Fb Status",
    	  "Break up Fb Status",
    	  "Christmas Fb Status",
    	  "Clever Fb Status",
    	  "Crazy Fb Status",
    	  "Creative Fb Status",
    	  "Cute Fb Statuses",
    	  "Daring Fb Status",
    	  "Decent Fb Status",
    	  "Dirty Fb Status",
    	  "Diwali Fb Status",
    	  "Easter Status",
    	  "Eid Fb Status",
    	  "Emotional Quotes For Fb",
    	  "Exam Status",
    	  "Fb 14 Aug Status",
    	  "Fb Condolence Messages",
    	  "Fb Crush Quotes",
    	  "Fb Engagement Wishes",
    	  "Fb I Love You Quotes",
    	  "Fb Jokes",
    	  "Fb Pregnancy Status",
    	  "Fb Status Ideas",
    	  "Fb Status Quotes",
    	  "Fb Wedding Wishes",
    	  "Fb Wishes",
    	  "Famous Fb Status",
    	  "Fathers Day Fb Status",
    	  "Fb Get Well Soon Messages",
    	  "Fb Music Statuses",
    	  "Fb Status",
    	  "Flirt Fb Status",
    	  "Friends Status",
    	  "Funny Fb Status",
    	  "Girls And Boys Status",
    	  "Good Fb Statuses",
    	  "Good Morning Fb Status",
    	  "Good Night Quotes For Fb",
    	  "Hello Fb Status",
    	  "Hilarious Fb Status",
    	  "Hindi Fb Status",
    	  "Holi Status",
    	  "Independence Day Fb Status",
    	  "Insult Fb Status",
    	  "Islamic Fb Status",
    	  "Kids Status",
    	  "Kiss Fb Status",
    	  "Life Status",
    	  "Love Status For Fb",
    	  "Missing You Fb Status",
    	  "Mothers Day Status",
    	  "Naughty Fb Status",
    	  "New Fb Statuses",
    	  "Romantic Fb Status",
    	  "Rude Fb Status",
    	  "Sad Fb Status",
    	  "Selfish Fb Status",
    	  "Sister Status",
    	  "Sorry Fb Status",
    	  "Status For Fb",
    	  "Sweet Fb Status",
    	  "Teacher Fb Status",
    	  "Thanksgiving Fb Status",
    	  "Unique Fb Status",
    	  "Valentine Fb Status",
    	  "Wife Status",
    	  "Wise Fb Status"};
    
    DatabaseHandler db;
    List<Contact> contacts;
    LayoutInflater inflater;
    static int subpress =2;
    InputStream is;
	AssetManager assetManager;
    
    Boolean exception = false;
    Boolean invalidmobile = false;
    Boolean valid = true;
    int operatoricon = 0;

    int backClick;
   /**
    * Row maps shared by the loader, the adapter and the click listener. Because the list is static
    * it outlives each fragment instance, which is why LoadCategories clears it before refilling.
    */
   static ArrayList<HashMap<String, Object>> CategoryList = new ArrayList<HashMap<String, Object>>();
    /**
     * Holds a single drawable, and getData gives icons[0] to every row.
     */
    Integer[] icons = new Integer[] { R.drawable.icon};
  
    ArrayList<HashMap<String, String>> DetailsList = new ArrayList<HashMap<String, String>>();
    
    // number of messages shown for each entry of msgOptions
    String[] countno = { 
    		"143","299","69","44","13","382","63","42",
    		"53","55","147","105","287","202","59","191","51",
    		"39","13","70","91","42","21","27",
    		"27","19","93","167","23","235","174",
    	      "31","40","116","31","17","23","270",
    	      "99","98","243","160","251","93","20",
    	      "32","139","31","16","27","33",
    	      "19","23","46","137","170","74","39",
    	      "30","167","143","22","146","22","9","15",
    	      "225","105","16","27","120","43","31","102"};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		   // The application context is kept rather than the activity. CustomListAdapter builds
		   // its LayoutInflater from it.
		   context = getActivity().getApplicationContext();
	       View v = inflater.inflate(R.layout.listofmessagetypes, container, false);
	       interstitial = new InterstitialAd(getActivity(), "YOUR_AD_UNIT_ID");
	       adRequest = new AdRequest();

	        interstitial.setAdListener(this);
	        // show an interstitial after every third item click
			if(Splash.listItemClick >=3)
			{
		        // The counter is tested with >=, so the ad loads and the counter resets even when
		        // taps that opened no list screen took it past 3. Splash.listItemClick is shared
		        // with MessagesListFragment, so clicks on both screens count toward the same total.
		        interstitial.loadAd(adRequest);
		        Splash.listItemClick =0;
			}
			listview = (ListView) v.findViewById(R.id.log_list);
			info = (TextView) v.findViewById(R.id.info);
			
			// The list stays empty until onPostExecute attaches the adapter, so clicks can only
			// arrive after CategoryList has been filled.
			new LoadCategories().execute();
			
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
	            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg){
					clickpos = position;
					// The row index equals the list index, because the adapter is built from
					// CategoryList in that order.
					categoryId = CategoryList.get(position).get(TYPE).toString();
					// The counter is checked only in onCreateView, so this increment takes effect
					// the next time either list fragment creates its view.
					Splash.listItemClick++;

					// Position 0 is "Download More Apps" and opens a different activity. Every
					// other row opens the messages of the category in categoryId.
					if(position==0)
					{
				Intent intent = new Intent(getActivity().getBaseContext(), MoraAppsActivity.class);
				getActivity().startActivity(intent);
					}
					else
						{
			Intent intent = new Intent(getActivity().getBaseContext(), MessagesActivity.class);
			getActivity().startActivity(intent);
					}
				};
			});
		    return v;
	}
	


	    /**
	     * Builds one map per category with the keys icon, name, no and type. It appends to
	     * CategoryList without clearing it, so callers must clear the list first.
	     */
	    private void getData(){
			  // With i = 3 the map holds name "Anniversary Fb Status", no "44" and type "31". The
			  // count shown is the string from countno and is not read from the database.
			  for(int i=0;i<msgOptions.length;i++)
			  {
		            HashMap<String, Object> map = new HashMap<String, Object>();
		            map.put(ICON, icons[0]);
		            map.put(NAME, msgOptions[i]);
		            map.put(NO, countno[i]);
		            map.put(TYPE, msgTypeno[i]);
		            CategoryList.add(map);			  
		            } 
		    }
	    
	    /**
	     * Called when the ad requested in onCreateView has finished loading. The identity check
	     * limits showing to this fragment's own interstitial.
	     */
	    @Override
	    public void onReceiveAd(Ad ad) {
	        Log.d("OK", "Received ad");
	        if (ad == interstitial) {
	            interstitial.show();
	        }
	    }
	    
		@Override
		public void onDismissScreen(Ad ad) {
		}
	    
	    /**
	     * A failed load is only logged. The counter was already reset to 0 when the request was
	     * made, so three more taps are needed before the next request.
	     */
	    @Override
	    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	        String message = "onFailedToReceiveAd (" + error + ")";
	        Log.d("Interstial Ad Fail", message);
	    }
	    
	    @Override
	    public void onLeaveApplication(Ad ad) {
	    }


		@Override
		public void onPresentScreen(Ad ad) {
		}

	  /**
	   * Row views are inflated from status_list_item. getView reads CategoryList directly rather
	   * than listData, so the adapter must be given that same list.
	   */
	  public class CustomListAdapter extends BaseAdapter {
          private LayoutInflater layoutInflater;
          private ArrayList<HashMap<String, Object>> listData;
        /**
         * The raw ArrayList parameter accepts a list of any map type. getCount and getItem use it,
         * while getView reads CategoryList at the same position.
         */
        public CustomListAdapter(Context context, ArrayList listData) {
              this.listData = listData;
              layoutInflater = LayoutInflater.from(context);
          }   
        @Override
          public int getCount() {
              return listData.size();
          }
        @Override
          public Object getItem(int position) {
              return listData.get(position);
          }
        @Override
          public long getItemId(int position) {
              return position;
          }
      
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
              ViewHolder holder;
              // convertView is null only when the ListView has no recycled row to offer. Otherwise
              // the ViewHolder stored in the tag saves the three findViewById lookups.
              if (convertView == null) {
                  convertView = layoutInflater.inflate(R.layout.status_list_item, null);
                  holder = new ViewHolder();
                  holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                  holder.msgType = (TextView) convertView.findViewById(R.id.msgType);
                  holder.count = (TextView) convertView.findViewById(R.id.count);
                  convertView.setTag(holder);
              } else {
                  holder = (ViewHolder) convertView.getTag();
              }
              // Any exception here, such as a missing key, is swallowed. A recycled row then keeps
              // the icon and texts of the row it showed before.
              try {
            	  // Values are stored as Object, so the icon id is unboxed from Integer here.
            	  int icon = (Integer) CategoryList.get(position).get(ICON);
                  holder.icon.setImageDrawable(getResources().getDrawable(icon));
              holder.msgType.setText(CategoryList.get(position).get(NAME).toString());
              holder.count.setText(CategoryList.get(position).get(NO).toString());
              } catch (Exception e) {
              }
              return convertView;
          }

          class ViewHolder {
              ImageView icon;
              TextView msgType;
              TextView count;
          }
      }
	  
		
	  /**
	   * Fills CategoryList off the UI thread while a progress dialog blocks the screen.
	   */
	  private class LoadCategories extends AsyncTask<String, Void, String> {
		    	
		    	@Override
		    	
		    	protected void onPreExecute() {
		    // The dialog cannot be cancelled, and onPostExecute is the only place that dismisses
		    // it.
		    Dialog = new ProgressDialog(getActivity());
	    	Dialog.setCancelable(false);
	    	Dialog.setMessage("Please wait...");
	    	Dialog.show();
		    	}

		        @Override
		        protected String doInBackground(String... params) {
		        	// getData only appends, so clearing first stops a second run, for example
		        	// after the view is recreated, from doubling the 74 entries.
		        	CategoryList.clear();
		    		getData();
		    		
		            return mobile;
		        }

		        @Override
		        protected void onPostExecute(String result) {
		 
		        	// The isShowing check avoids dismissing a dialog that is no longer shown.
		        	if(Dialog.isShowing())
		                Dialog.dismiss();
		        	
		        	// getData adds one row per msgOptions entry, so this branch is reached only if
		        	// that array is empty.
		        	if(CategoryList.size()<=0)
					{
						info.setText("No contacts Exists.");
						info.setVisibility(View.VISIBLE);
					}
					else
					{
						try{
							// Passing CategoryList keeps getCount in step with the list that
							// getView reads.
							listview.setAdapter(new CustomListAdapter(context, CategoryList));
						} catch (Exception e) {
							info.setText("Exception occured while retriving your contacts.");
							info.setVisibility(View.VISIBLE);
						}
					}
	            }

			}		  
}
