/*
 * Lists the messages of the category tapped in ListOfStatusMessagesFragment and opens a single
 * message when one is tapped. onCreateView may request an interstitial from the tap counter it
 * shares with that fragment, then starts LoadMessages. LoadMessages clears the static DetailsList,
 * fills it through getData from a DatabaseHandler query keyed by
 * ListOfStatusMessagesFragment.categoryId, and binds CustomListAdapter. A tap stores the row index
 * in listpos and starts SingleMessageActivity.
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

public class MessagesListFragment extends Fragment implements AdListener{

	private static final String NAME = "name";
	private static final String NO = "no";
	static final String MSG = "msg";
	private static final String ICON = "icon";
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
     * Index of the last tapped message row, written before SingleMessageActivity is started.
     */
    static int listpos;
    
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
     * The list is static and outlives each fragment instance. LoadMessages clears it before every
     * fill, and getView reads it directly.
     */
    static ArrayList<HashMap<String, String>> DetailsList = new ArrayList<HashMap<String, String>>();
    Integer[] icons = new Integer[] { R.drawable.ic_action_email};
  
    String[] msgOptions = new String[] { "Amazing Status","Angry  Status","Clever  Status", "Birthday Status"};
    

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		   // The application context is used both to open DatabaseHandler and to build the
		   // adapter's LayoutInflater.
		   context = getActivity().getApplicationContext();

	       View v = inflater.inflate(R.layout.listofmessagetypes, container, false);
	       interstitial = new InterstitialAd(getActivity(), "YOUR_AD_UNIT_ID");
	       adRequest = new AdRequest();

	        interstitial.setAdListener(this);
	        // show an interstitial after every third item click
			if(Splash.listItemClick >=3)
			{
		        interstitial.loadAd(adRequest);
		        Splash.listItemClick =0;
			}
			listview = (ListView) v.findViewById(R.id.log_list);
			info = (TextView) v.findViewById(R.id.info);
			
			// The database is read off the UI thread, and the adapter is attached only once that
			// read has finished.
			new LoadMessages().execute();
			
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
	            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg){
					// This uses the same counter as ListOfStatusMessagesFragment. The ad check in
					// onCreateView fires when the combined count has reached 3.
					Splash.listItemClick++;
					
					listpos = position;
					Intent intent = new Intent(getActivity().getBaseContext(), SingleMessageActivity.class);
					getActivity().startActivity(intent);

				};
			});
		    return v;
	}
	


	    // loads the messages of the category chosen in ListOfStatusMessagesFragment
	    private void getData(){
	    	// A new DatabaseHandler is created on every load.
	    	db = new DatabaseHandler(context);

	    	// ListOfStatusMessagesFragment.categoryId must already hold the category id from the
	    	// earlier click. It is the only input that selects the messages.
	    	contacts = db.getMsgsVal(ListOfStatusMessagesFragment.categoryId);
	    	// When the category has no messages, nothing is added and onPostExecute shows the info
	    	// text instead of the list.
	    	if(contacts.size()>0)
	    	{
	    			  for (Contact cn : contacts) {
				            // Each map has a single entry, the message text under MSG, which
				            // getView reads back.
				            HashMap<String, String> map = new HashMap<String, String>();
				           map.put(MSG, cn.getMsg());
				            DetailsList.add(map);
				        }
	    	}
	    }  
		  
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

	  public class CustomListAdapter extends BaseAdapter {
          private LayoutInflater layoutInflater;
          private ArrayList<HashMap<String, Object>> listData;
        /**
         * The raw ArrayList lets DetailsList, whose maps hold String values, be stored in a field
         * typed with Object values. getCount uses it, while getView reads DetailsList at the same
         * position.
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
              // Recycled rows reuse the ViewHolder from their tag, which skips the findViewById
              // lookup.
              if (convertView == null) {
                  convertView = layoutInflater.inflate(R.layout.msgs_list_item, null);
                  holder = new ViewHolder();
                  holder.msg = (TextView) convertView.findViewById(R.id.msg);
                  convertView.setTag(holder);
              } else {
                  holder = (ViewHolder) convertView.getTag();
              }
              // A missing entry or key is swallowed here, so a recycled row keeps the text it
              // showed before.
              try {
              holder.msg.setText(DetailsList.get(position).get(MSG).toString());
              } catch (Exception e) {
              }
              return convertView;
          }

          class ViewHolder {
              TextView msg;
          }
      }
	  
		
	  private class LoadMessages extends AsyncTask<String, Void, String> {
		    	
		    	@Override
		    	
		    	protected void onPreExecute() {
		    // The dialog cannot be cancelled, so the screen stays covered until onPostExecute
		    // dismisses it.
		    Dialog = new ProgressDialog(getActivity());
	    	Dialog.setCancelable(false);
	    	Dialog.setMessage("Please wait...");
	    	Dialog.show();
		    	}

		        @Override
		        protected String doInBackground(String... params) {
		        	// Because getData only appends, clearing first keeps messages from a
		        	// previously opened category out of this list.
		        	DetailsList.clear();
		    		getData();
		    		
		            return mobile;
		        }

		        @Override
		        protected void onPostExecute(String result) {
		 
		        	if(Dialog.isShowing())
		                Dialog.dismiss();
		        	
		        	// This branch is reached when getData added nothing for the current
		        	// categoryId.
		        	if(DetailsList.size()<=0)
					{
						info.setText("No contacts Exists.");
						info.setVisibility(View.VISIBLE);
					}
					else
					{
						try{
							// Passing DetailsList keeps the row count in step with the list that
							// getView reads.
							listview.setAdapter(new CustomListAdapter(context, DetailsList));
						} catch (Exception e) {
							info.setText("Exception occured while retriving your contacts.");
							info.setVisibility(View.VISIBLE);
						}
					}
	            }

			}		  
}
