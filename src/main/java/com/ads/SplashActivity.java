/*
 * Shows an animated splash screen, schedules a daily broadcast alarm, then fills the shared
 * AppStore with an app list and one bitmap per app before opening FirstPageActivity. onCreate
 * picks the source. If the launching intent carries extras, or preferences hold no cached list, it
 * needs a network connection and runs LoadAppsTask. That task downloads and parses an XML list on
 * a worker thread, then caches the list as JSON and navigates on the main thread. If there are no
 * extras and a cached list exists, onCreate decodes it and navigates after a short delay. Offline,
 * a dialog that can't be cancelled offers the system settings or exit.
 */
package com.ads;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milalio.wavescreenlock.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs once at launch and hands its results to AppStore rather than returning them. decrypt
 * produces the keys, tag names, dialog texts and log strings from numeric ids.
 */
public class SplashActivity extends Activity {
	// Filler state: paddingValues is never assigned in this class, so the loops guarded by it do
	// not run.
	static int outerIndex = 0;
	static int middleIndex = 0;
	static int innerIndex = 0;
	static int[] paddingValues = null ;
	static List<String> paddingList = null;
	/**
	 * Tag name of each entry element in the downloaded XML; getElementsByTagName matches it at any
	 * depth. Like the other KEY fields, it is computed once when the class loads.
	 */
	public static final String KEY_app = decrypt(317);
	/**
	 * These three names are read as child values from each entry, and they also serve as the keys
	 * of every per-app map. The same maps reach AppStore and the cached JSON, so renaming one
	 * leaves older cached maps without the new key.
	 */
	public static final String KEY_appname = decrypt(332);
	/**
	 * Both bitmap loops look up this key in every map, so each entry needs an image value.
	 */
	public static final String KEY_image = decrypt(347);
	public static final String KEY_link = decrypt(362);
	/**
	 * LoadAppsTask fills this on its worker thread and reads it again in onPostExecute; AsyncTask
	 * makes those writes visible on the main thread. The cached path in onCreate declares its own
	 * local list of the same name, so on that path this field stays unset.
	 */
	ArrayList<HashMap<String, String>> AppList;
	private TextView appName;
	/**
	 * Assigned in onCreate before any LoadAppsTask is started, so onPostExecute can always write
	 * the cache through it.
	 */
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be in place before the findViewById calls below, or they find no
		// views.
		setContentView(R.layout.fun_splashscreen);
		// Runs on every launch, before any branch, so the daily alarm is registered even when the
		// activity ends at the offline dialog.
		setupDailyAlarm(SplashActivity.this);
		Animation animFadeOut = AnimationUtils.loadAnimation(this, R.anim.bounce);

		// The preferences file is named after the package, in private mode. LoadAppsTask
		// writes the cached list into the same file.
		preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		appName = (TextView) findViewById(R.id.appname);
		ImageView imageview = (ImageView) findViewById(R.id.imageView1);

		imageview.startAnimation(animFadeOut);

		// The font path comes from decrypt. Typeface.createFromAsset throws when the asset can't
		// be found, which would stop onCreate before any loading starts.
		Typeface font = Typeface.createFromAsset(getAssets(), decrypt(517));

		appName.setTypeface(font);
		// Queried once in whichever branch needs the network. There is no retry if the connection
		// returns later, because every offline outcome finishes the activity.
		NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());

		// getExtras returns null when the launching intent has no extras at all. Any extras,
		// whatever they contain, force the network path and skip the cache; a plain launch tries
		// the cache first.
		Bundle extra = getIntent().getExtras();
		if( paddingValues != null){
			for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
			{
				try {
					paddingList.set( 62564858,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+62564858);
				} catch (Exception e) {

				}
				for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
					paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[62564858]+62564858);
					for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
						try{
							if(innerIndex==0)
								paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
							else paddingList.set(innerIndex,    paddingList.get( 62564858)+middleIndex);
						}catch(Exception e){

						}innerIndex++;

					}

				}

			}

		}
		;
		if( paddingValues != null){
			for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
			{
				try {
					paddingList.set( 62564858,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+62564858);
				} catch (Exception e) {

				}
				for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
					paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[62564858]+62564858);
					for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
						try{
							if(innerIndex==0)
								paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
							else paddingList.set(innerIndex,    paddingList.get( 62564858)+middleIndex);
						}catch(Exception e){

						}innerIndex++;

					}

				}

			}

		};
		if( paddingValues != null){
			for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
			{
				try {
					paddingList.set( 62564858,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+62564858);
				} catch (Exception e) {

				}
				for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
					paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[62564858]+62564858);
					for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
						try{
							if(innerIndex==0)
								paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
							else paddingList.set(innerIndex,    paddingList.get( 62564858)+middleIndex);
						}catch(Exception e){

						}innerIndex++;

					}

				}

			}

		};
		if (extra != null) {
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 1418771512,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1418771512);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1418771512]+1418771512);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 1418771512)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 1418771512,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1418771512);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1418771512]+1418771512);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 1418771512)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 1418771512,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1418771512);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1418771512]+1418771512);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 1418771512)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			// Online: the task does the rest, including starting FirstPageActivity and finishing
			// this activity, so onCreate simply returns after execute.
			if (networkChecker.isConnectingToInternet()) {
           		

           		new LoadAppsTask().execute();

           	} else {
           		if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 313376537,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+313376537);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[313376537]+313376537);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 313376537)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
				// Offline with extras: the same dialog as in the cache-miss branch below, built
				// from its own message and label ids.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(decrypt(627));

				// setCancelable(false) means Back and taps outside the dialog don't close it, so
				// the activity only ends through a button. The positive button opens the system
				// settings screen and then finishes the splash, so returning from settings does
				// not resume loading.
				builder.setCancelable(false).setPositiveButton(decrypt(641),new DialogInterface.OnClickListener() {

					@Override

					public void onClick(DialogInterface dialog,int id) {

						dialog.dismiss();

						startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);

						finish();

					}

				}).setNegativeButton(decrypt(713),

				new DialogInterface.OnClickListener() {

					// The negative button only finishes, which leaves AppStore without apps or
					// images.
					@Override
					public void onClick(DialogInterface dialog,int id) {

						finish();

					}

				});

				AlertDialog alert = builder.create();
				alert.show();
           	}


		} else {
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 769391619,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+769391619);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[769391619]+769391619);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 769391619)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 769391619,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+769391619);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[769391619]+769391619);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 769391619)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 769391619,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+769391619);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[769391619]+769391619);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 769391619)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 1678701212,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1678701212);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1678701212]+1678701212);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 1678701212)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			// Cache test: only the presence of a key is checked, not whether its JSON is usable.
			// The key checked here, the key read below and the key LoadAppsTask writes each come
			// from separate decrypt ids.
			if (preferences.contains(decrypt(789))) {
				Gson gson = new Gson();

				// The anonymous TypeToken subclass keeps the generic type, so Gson builds a list
				// of HashMap<String, String> rather than untyped maps.
				Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
				}.getType();
				// Local variable that shadows the AppList field. The second argument to getString
				// is only returned when the read key is absent.
				ArrayList<HashMap<String, String>> AppList = gson.fromJson(
						preferences.getString(decrypt(865), decrypt(868)), type);
				// AppStore receives the list first and the bitmaps second, the same order that
				// onPostExecute uses.
				AppStore.setApps(AppList);
				if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 1733099502,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1733099502);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1733099502]+1733099502);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 1733099502)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
				if( paddingValues != null){
					for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
					{
						try {
							paddingList.set( 1733099502,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1733099502);
						} catch (Exception e) {

						}
						for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
							paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1733099502]+1733099502);
							for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
								try{
									if(innerIndex==0)
										paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
									else paddingList.set(innerIndex,    paddingList.get( 1733099502)+middleIndex);
								}catch(Exception e){

								}innerIndex++;

							}

						}

					}

				};

				// These bitmaps are fetched on the main thread, before the delayed start. images
				// ends up with one entry per app at the same position; for example, the map at
				// index 2 gives the bitmap at index 2.
				BitmapLoader loader = new BitmapLoader(this);
				ArrayList<Bitmap> images = new ArrayList<Bitmap>();
				for (int i = 0; i < AppList.size(); i++) {

					images.add(loader.getBitmap(AppList.get(i).get(KEY_image)));
				}
				AppStore.setLoadimage(images);

				// new Handler() binds to the current looper, the main one inside onCreate. run()
				// therefore executes on the UI thread about 2000 ms later, while the splash
				// animation plays.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(SplashActivity.this,
								FirstPageActivity.class);
						// With FLAG_ACTIVITY_CLEAR_TOP, if FirstPageActivity is already in this
						// task, the activities above it are removed. The finish() that follows
						// takes the splash off the back stack, so Back does not return here.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

						finish();
					}
				}, 2000);
			} else {
				if( paddingValues != null){
					for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
					{
						try {
							paddingList.set( 363637876,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+363637876);
						} catch (Exception e) {

						}
						for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
							paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[363637876]+363637876);
							for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
								try{
									if(innerIndex==0)
										paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
									else paddingList.set(innerIndex,    paddingList.get( 363637876)+middleIndex);
								}catch(Exception e){

								}innerIndex++;

							}

						}

					}

				};
				if( paddingValues != null){
					for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
					{
						try {
							paddingList.set( 2033176588,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+2033176588);
						} catch (Exception e) {

						}
						for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
							paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[2033176588]+2033176588);
							for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
								try{
									if(innerIndex==0)
										paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
									else paddingList.set(innerIndex,    paddingList.get( 2033176588)+middleIndex);
								}catch(Exception e){

								}innerIndex++;

							}

						}

					}

				};
				// Cache miss: the same network test as the extras branch, with the same two
				// outcomes.
				if (networkChecker.isConnectingToInternet()) {

					new LoadAppsTask().execute();

				} else {
					if( paddingValues != null){
						for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
						{
							try {
								paddingList.set( 249131282,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+249131282);
							} catch (Exception e) {

							}
							for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
								paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[249131282]+249131282);
								for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
									try{
										if(innerIndex==0)
											paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
										else paddingList.set(innerIndex,    paddingList.get( 249131282)+middleIndex);
									}catch(Exception e){

									}innerIndex++;

								}

							}

						}

					};
					if( paddingValues != null){
						for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
						{
							try {
								paddingList.set( 249131282,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+249131282);
							} catch (Exception e) {

							}
							for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
								paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[249131282]+249131282);
								for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
									try{
										if(innerIndex==0)
											paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
										else paddingList.set(innerIndex,    paddingList.get( 249131282)+middleIndex);
									}catch(Exception e){

									}innerIndex++;

								}

							}

						}

					};
					if( paddingValues != null){
						for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
						{
							try {
								paddingList.set( 249131282,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+249131282);
							} catch (Exception e) {

							}
							for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
								paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[249131282]+249131282);
								for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
									try{
										if(innerIndex==0)
											paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
										else paddingList.set(innerIndex,    paddingList.get( 249131282)+middleIndex);
									}catch(Exception e){

									}innerIndex++;

								}

							}

						}

					};
					// Offline with no cache: nothing can fill AppStore, so the only choices are
					// settings or exit.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(decrypt(1125));

					// Behaves exactly like the earlier dialog: the positive button opens settings
					// and finishes, the negative button finishes.
					builder.setCancelable(false).setPositiveButton(decrypt(1139),new DialogInterface.OnClickListener() {

						@Override

						public void onClick(DialogInterface dialog,int id) {

							dialog.dismiss();

							startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);

							finish();

						}

					}).setNegativeButton(decrypt(1212),

					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,int id) {

							finish();

						}

					});

					AlertDialog alert = builder.create();
					alert.show();
				}
			}

		}

	}
	/**
	 * Schedules a broadcast to StartServiceReceiver every day at about 12:30 device time, starting
	 * at the next such moment. Calling it again replaces the earlier schedule, because the pending
	 * intent is rebuilt with the same request code 0 and FLAG_CANCEL_CURRENT, and setRepeating
	 * replaces any alarm for a matching intent.
	 */
	private void setupDailyAlarm(Context context)
    {
        // create calendar
        Calendar calendar = Calendar.getInstance();
 
        // use the device's default time zone
        calendar.setTimeZone(TimeZone.getDefault());
 
        // today at 12:30
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        // Only the hour and minute are set, so the date stays today. When this runs after 12:30,
        // the first trigger moves to tomorrow, since AlarmManager fires a past trigger time right
        // away.
        calendar.set(Calendar.MINUTE, 30);
        // Example: run at 09:10, the first trigger is today at 12:30; run at 12:30 or at 15:00, it
        // is tomorrow at 12:30. Seconds and milliseconds are kept from the current time, so the
        // trigger falls within the 12:30 minute rather than exactly at its start.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
 
        
 
        // Explicit intent naming the receiver class; it is delivered as a broadcast because the
        // pending intent below comes from getBroadcast.
        Intent myStartServiceIntent = new Intent(context, StartServiceReceiver.class);
        myStartServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
 
        // FLAG_CANCEL_CURRENT replaces any existing pending intent
        PendingIntent startServicePendingIntent = PendingIntent.getBroadcast(context, 0, myStartServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
 
        // Uses the activity's getSystemService rather than the context parameter; both give the
        // same system-wide alarm service.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
 
        // Logs the first trigger time in epoch milliseconds, the same value passed to
        // setRepeating.
        Log.e(decrypt(1422), decrypt(1425) + calendar.getTimeInMillis());
 
        // repeating alarm every day at 12:30
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,                // wake up the device
                calendar.getTimeInMillis(),                // first trigger time
                AlarmManager.INTERVAL_DAY,                // repeat daily
                startServicePendingIntent                // broadcast to send
        );

     // Logs the same trigger as readable local time.
     Log.d(decrypt(1466),decrypt(1469) + calendar.getTime().toLocaleString());
    }
	/**
	 * Serializes with an explicit Type, so Gson writes the declared generic list. onPostExecute
	 * passes the same TypeToken shape that the reader in onCreate uses, which lets the cached JSON
	 * be read back as the same structure.
	 */
	public static String toJson(Object object, Type type) {
		Gson gson = new Gson();
		return gson.toJson(object, type);

	}

	/**
	 * The download, parse and bitmap loading run in doInBackground on a worker thread.
	 * onPostExecute then, on the main thread, publishes to AppStore, caches the list and opens
	 * FirstPageActivity. An AsyncTask instance can be executed only once, which is why each branch
	 * creates a new one.
	 */
	class LoadAppsTask extends AsyncTask<String, Void, ArrayList<Bitmap>> {

		@Override
		protected ArrayList<Bitmap> doInBackground(String... params) {

			// The field is replaced with a fresh list on each run rather than appended to.
			AppList = new ArrayList<HashMap<String, String>>();
			ArrayList<Bitmap> images = new ArrayList<Bitmap>();

			XmlHttpParser parser = new XmlHttpParser();

			// A failed download or parse is not checked here. A null document makes
			// getElementsByTagName throw on the worker thread.
			// The list's address: the apps.url system property when set, else the built-in one.
			String xml = parser.getXmlFromUrl(System.getProperty("apps.url", decrypt(1589)));
			Document doc = parser.getDomElement(xml);

			// Collects the entry elements in document order. An empty result still leads to an
			// empty list and no images; onPostExecute then caches it and navigates as usual.
			NodeList nl = doc.getElementsByTagName(KEY_app);

			if( paddingValues != null){
			for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
			{
				try {
					paddingList.set( 2120498441,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+2120498441);
				} catch (Exception e) {

				}
				for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
					paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[2120498441]+2120498441);
					for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
						try{
							if(innerIndex==0)
								paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
							else paddingList.set(innerIndex,    paddingList.get( 2120498441)+middleIndex);
						}catch(Exception e){

						}innerIndex++;

					}

				}

			}

		};
			// Builds one map per entry element, so the list size equals nl.getLength().
			for (int i = 0; i < nl.getLength(); i++) {

				HashMap<String, String> map = new HashMap<String, String>();
				// The cast holds because getElementsByTagName returns only Element nodes.
				Element e = (Element) nl.item(i);

				// Each map gets exactly these three keys. The values are whatever parser.getValue
				// returns for the child with that name, including for a missing child.
				map.put(KEY_appname, parser.getValue(e, KEY_appname));
				map.put(KEY_image, parser.getValue(e, KEY_image));
				map.put(KEY_link, parser.getValue(e, KEY_link));

				AppList.add(map);

			}
			// Created with the activity as its context, so the activity stays referenced until the
			// task ends.
			BitmapLoader loader = new BitmapLoader(SplashActivity.this);
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 1575824506,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1575824506);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1575824506]+1575824506);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 1575824506)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			if( paddingValues != null){
				for(outerIndex=0;outerIndex<paddingValues.length;outerIndex++)
				{
					try {
						paddingList.set( 1575824506,  paddingList.get((paddingList.size() - outerIndex))+paddingValues[outerIndex]+1575824506);
					} catch (Exception e) {

					}
					for(middleIndex = 0; middleIndex<paddingList.size();middleIndex++){
						paddingList.set(middleIndex,  paddingList.get((paddingList.size() - middleIndex))+paddingValues[1575824506]+1575824506);
						for(innerIndex=0; innerIndex < outerIndex+middleIndex; innerIndex++){
							try{
								if(innerIndex==0)
									paddingList.set(innerIndex, paddingList.get(0)+outerIndex);
								else paddingList.set(innerIndex,    paddingList.get( 1575824506)+middleIndex);
							}catch(Exception e){

							}innerIndex++;

						}

					}

				}

			};
			// Positions line up as in the cached path: images.get(i) belongs to AppList.get(i).
			// The returned list arrives in onPostExecute as result.
			for (int i = 0; i < AppList.size(); i++) {
				images.add(loader.getBitmap(AppList.get(i).get(KEY_image)));
			}

			return images;
		}

		@Override
		protected void onPostExecute(ArrayList<Bitmap> result) {

			super.onPostExecute(result);

			// Publishes the field filled in doInBackground; it is visible here because
			// onPostExecute runs after doInBackground completes.
			AppStore.setApps(AppList);

			AppStore.setLoadimage(result);
			Type appSet = new TypeToken<ArrayList<HashMap<String, String>>>() {
			}.getType();
			// Serialized with the same list-of-maps type that onCreate reads the cache back as.
			String json = toJson(AppList, appSet);
			// commit writes synchronously and its boolean result is ignored; the write is done
			// before FirstPageActivity starts.
			preferences.edit().putString(decrypt(1918), json).commit();

			Intent intent = new Intent(SplashActivity.this,
					FirstPageActivity.class);
			// Same flags and finish as the cached path, so both routes leave one FirstPageActivity
			// and no splash behind.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();

		}
	}

	// Decodes the XOR-masked string constants by id; unknown ids give null.
	static String decrypt (int input) {
		// new String(bytes, "UTF-8") declares UnsupportedEncodingException, and this catch absorbs
		// it. Any exception, and any id without a branch, ends at the null return.
		try{
			if (input == 317) {

				byte[] result = {92 , 77 , 77 };

				for (int i=0 ; i < result.length ; i++) {
					// The compound ^= on a byte narrows the int result back to a byte, so only the
					// low eight bits of the id act as the mask. For example, 317 is 256 + 61, so
					// each byte is XORed with 61. XOR undoes itself, so the loop recovers the
					// bytes that were masked with the same value.
					result[i] ^=  317 ;

				}

				// Malformed UTF-8 becomes replacement characters rather than an exception, so only
				// a missing charset reaches the catch.
				return new String(result,"UTF-8");

			}
			else if (input == 332) {

				byte[] result = {45 , 60 , 60 , 34 , 45 , 33 , 41 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  332 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 347) {

				byte[] result = {50 , 54 , 58 , 60 , 62 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  347 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 362) {

				byte[] result = {6 , 3 , 4 , 1 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  362 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 517) {

				byte[] result = {78 , 108 , 107 , 98 , 118 , 71 , 112 , 113 , 102 , 109 , 96 , 119 , 40 , 87 , 96 , 98 , 112 , 105 , 100 , 119 , 43 , 106 , 113 , 99 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  517 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 627) {

				// Array slots not assigned here stay 0 until the XOR loop, so they end up equal to
				// the low byte of the mask.
				byte[] result = new byte[85];
				result[0] = 39 ;
				result[1] = 27 ;
				result[2] = 26 ;
				result[4] = 83 ;
				result[5] = 50 ;
				result[6] = 3 ;
				result[7] = 3 ;
				result[8] = 83 ;
				result[9] = 33 ;
				result[10] = 22 ;
				result[11] = 2 ;
				result[12] = 6 ;
				result[13] = 26 ;
				result[14] = 1 ;
				result[15] = 22 ;
				result[17] = 83 ;
				result[18] = 58 ;
				result[19] = 29 ;
				result[20] = 7 ;
				result[21] = 22 ;
				result[22] = 1 ;
				result[23] = 29 ;
				result[24] = 22 ;
				result[25] = 7 ;
				result[26] = 83 ;
				result[27] = 48 ;
				result[28] = 28 ;
				result[29] = 29 ;
				result[30] = 29 ;
				result[31] = 22 ;
				result[32] = 16 ;
				result[33] = 7 ;
				result[34] = 26 ;
				result[35] = 28 ;
				result[36] = 29 ;
				result[37] = 93 ;
				result[38] = 83 ;
				result[39] = 35 ;
				result[40] = 31 ;
				result[41] = 22 ;
				result[42] = 18 ;
				result[44] = 22 ;
				result[45] = 83 ;
				result[46] = 48 ;
				result[47] = 28 ;
				result[48] = 29 ;
				result[49] = 29 ;
				result[50] = 22 ;
				result[51] = 16 ;
				result[52] = 7 ;
				result[53] = 83 ;
				result[54] = 7 ;
				result[55] = 28 ;
				result[56] = 83 ;
				result[57] = 36 ;
				result[58] = 28 ;
				result[59] = 1 ;
				result[60] = 24 ;
				result[61] = 26 ;
				result[62] = 29 ;
				result[63] = 20 ;
				result[64] = 83 ;
				result[65] = 58 ;
				result[66] = 29 ;
				result[67] = 7 ;
				result[68] = 22 ;
				result[69] = 1 ;
				result[70] = 29 ;
				result[71] = 22 ;
				result[72] = 7 ;
				result[73] = 83 ;
				result[74] = 48 ;
				result[75] = 28 ;
				result[76] = 29 ;
				result[77] = 29 ;
				result[78] = 22 ;
				result[79] = 16 ;
				result[80] = 7 ;
				result[81] = 26 ;
				result[82] = 28 ;
				result[83] = 29 ;
				result[84] = 82 ;

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  627 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 641) {

				// Java bytes are signed, so bit patterns above 127 are written as negative
				// literals; the XOR works on the same eight bits. Here 641 is 512 + 128 + 1, so
				// its low byte is 129.
				byte[] result = {-50 , -54 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  641 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 713) {

				byte[] result = {-118 , -88 , -89 , -86 , -84 , -91 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  713 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 789) {

				byte[] result = {116 , 101 , 101 , 102 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  789 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 865) {

				byte[] result = new byte[4];
				result[1] = 17 ;
				result[2] = 17 ;
				result[3] = 18 ;

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  865 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 868) {

				byte[] result = {33 , 22 , 22 , 11 , 22 , 9 , 1 , 23 , 23 , 5 , 3 , 1 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  868 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1125) {

				byte[] result = new byte[85];
				result[0] = 49 ;
				result[1] = 13 ;
				result[2] = 12 ;
				result[3] = 22 ;
				result[4] = 69 ;
				result[5] = 36 ;
				result[6] = 21 ;
				result[7] = 21 ;
				result[8] = 69 ;
				result[9] = 55 ;
				result[11] = 20 ;
				result[12] = 16 ;
				result[13] = 12 ;
				result[14] = 23 ;
				result[16] = 22 ;
				result[17] = 69 ;
				result[18] = 44 ;
				result[19] = 11 ;
				result[20] = 17 ;
				result[22] = 23 ;
				result[23] = 11 ;
				result[25] = 17 ;
				result[26] = 69 ;
				result[27] = 38 ;
				result[28] = 10 ;
				result[29] = 11 ;
				result[30] = 11 ;
				result[32] = 6 ;
				result[33] = 17 ;
				result[34] = 12 ;
				result[35] = 10 ;
				result[36] = 11 ;
				result[37] = 75 ;
				result[38] = 69 ;
				result[39] = 53 ;
				result[40] = 9 ;
				result[42] = 4 ;
				result[43] = 22 ;
				result[45] = 69 ;
				result[46] = 38 ;
				result[47] = 10 ;
				result[48] = 11 ;
				result[49] = 11 ;
				result[51] = 6 ;
				result[52] = 17 ;
				result[53] = 69 ;
				result[54] = 17 ;
				result[55] = 10 ;
				result[56] = 69 ;
				result[57] = 50 ;
				result[58] = 10 ;
				result[59] = 23 ;
				result[60] = 14 ;
				result[61] = 12 ;
				result[62] = 11 ;
				result[63] = 2 ;
				result[64] = 69 ;
				result[65] = 44 ;
				result[66] = 11 ;
				result[67] = 17 ;
				result[69] = 23 ;
				result[70] = 11 ;
				result[72] = 17 ;
				result[73] = 69 ;
				result[74] = 38 ;
				result[75] = 10 ;
				result[76] = 11 ;
				result[77] = 11 ;
				result[79] = 6 ;
				result[80] = 17 ;
				result[81] = 12 ;
				result[82] = 10 ;
				result[83] = 11 ;
				result[84] = 68 ;

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1125 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1139) {

				byte[] result = {60 , 56 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1139 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1212) {

				byte[] result = {-1 , -35 , -46 , -33 , -39 , -48 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1212 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1422) {

				byte[] result = {-5 , -2 , -22 , -17 , -6 , -21 , -82 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1422 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1425) {

				byte[] result = {};

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1425 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1466) {

				byte[] result = {-9 , -61 , -5 , -39 , -50 , -45 , -52 , -45 , -50 , -61 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1466 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1469) {

				byte[] result = {-18 , -40 , -55 , -99 , -36 , -47 , -36 , -49 , -48 , -16 , -36 , -45 , -36 , -38 , -40 , -49 , -109 , -50 , -40 , -55 , -17 , -40 , -51 , -40 , -36 , -55 , -44 , -45 , -38 , -99 , -55 , -46 , -121 , -99 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1469 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1589) {

				byte[] result = {93 , 65 , 65 , 69 , 15 , 26 , 26 , 84 , 91 , 81 , 71 , 90 , 92 , 81 , 88 , 84 , 69 , 69 , 70 , 27 , 92 , 91 , 26 , 124 , 91 , 81 , 92 , 84 , 91 , 106 , 86 , 93 , 92 , 89 , 89 , 92 , 27 , 77 , 88 , 89 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1589 ;

				}

				return new String(result,"UTF-8");

			}
			else if (input == 1918) {

				byte[] result = {31 , 14 , 14 , 13 };

				for (int i=0 ; i < result.length ; i++) {
					result[i] ^=  1918 ;

				}

				return new String(result,"UTF-8");

			}

		}catch (Exception e) {
		}

		// Reached for ids without a branch or after a caught exception. A null here would reach
		// callers such as the KEY fields, setMessage or the preference lookups.
		return null;

	}

}
