/*
 * Handles each incoming intent on the IntentService worker thread by writing a log entry, queuing
 * a background task that logs again, and then posting a status-bar notification that opens
 * SplashActivity when tapped. Every log tag, message, intent extra and notification text comes
 * from lookup, which rebuilds each string from a byte array XOR-ed with its numeric id.
 * showNotification runs right after the task is queued and does not wait for it, and the task's
 * boolean result is never read.
 */
package com.ads;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.milalio.wavescreenlock.R;

import java.util.List;

public class NotifyService extends IntentService {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int innermostIndex = 0;
	static List<String> items = null;
    static int[] values = null;
    
	 private class LogTask extends AsyncTask<String, Void, Boolean> 
	    {

	    	/**
	    	 * Only writes one log entry off the calling thread and always returns false.
	    	 */
	    	@Override
			protected Boolean doInBackground(String... arg0) {
				Log.d(lookup(194),lookup(197));
				return false;
			}
	    	
	    }

	    public NotifyService() {
	        // IntentService uses this name for its worker thread.
	        super(lookup(112));
	    }

	    @Override
	    protected void onHandleIntent(Intent intent) {
	      
	    	Log.d(lookup(130), lookup(133));

	    	LogTask log=new LogTask();
	    	// Runs on the AsyncTask executor with no arguments; nothing later depends on it
	    	// finishing.
	    	log.execute();
	    	
	        showNotification(this);

	    }

	    private void showNotification(Context context) {
	        Intent notificationIntent = new Intent(context, SplashActivity.class);
	        notificationIntent.putExtra(lookup(246), lookup(249));
	        // Request code 0 and flags 0 mean a later call with an equal intent gets back the
	        // existing PendingIntent rather than a new one.
	        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
	        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	        Notification notification = new Notification(R.drawable.fun_icon, lookup(310), System.currentTimeMillis());
	        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        // The title is the app name, and the body is a decoded prefix with the app name
	        // appended.
	        notification.setLatestEventInfo(context, getString(R.string.app_name), lookup(346) + getString(R.string.app_name), intent);
	        // The id is always 0, so each call replaces this app's previous notification instead
	        // of adding another.
	        manager.notify(0, notification);
	    }

	    
// Decodes the string stored under the given id by XOR-ing its bytes with the id; null for unknown ids
static String lookup(int id) 
{ 
   // The compound XOR assignment casts back to byte, so only the low eight bits of id are applied:
   // 310 acts as 54 and 346 acts as 90. Any exception from the UTF-8 decoding is swallowed and
   // falls through to the null return.
   try 
   {
if (id == 310)
{
byte[] buffer = { 100, 83, 80, 68, 83, 69, 94 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 130)
{
byte[] buffer = { -49, -5, -47, -25, -16, -12, -21, -31, -25 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 194)
{
byte[] buffer = { -113, -69, -111, -89, -80, -76, -85, -95, -89, -30, -17, -30, -113, -69, -106, -93, -79, -87 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 133)
{
byte[] buffer = { -60, -25, -22, -16, -15, -91, -15, -22, -91, -32, -3, -32, -26, -16, -15, -32, -91, -56, -4, -47, -28, -10, -18 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 246)
{
byte[] buffer = { -124, -109, -112, -124, -109, -123, -98 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 249)
{
byte[] buffer = { -117, -100, -97, -117, -100, -118, -111 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 197)
{
byte[] buffer = { -122, -92, -87, -87, -84, -85, -94, -27, -95, -86, -116, -85, -121, -92, -90, -82, -94, -73, -86, -80, -85, -95, -27, -78, -84, -79, -83, -84, -85, -27, -120, -68, -111, -92, -74, -82 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 346)
{
byte[] buffer = { 25, 50, 63, 57, 49, 122, 54, 59, 46, 63, 41, 46, 122, 60, 63, 59, 46, 47, 40, 63, 41, 122, 53, 60, 122 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}
if (id == 112)
{
byte[] buffer = { 61, 9, 35, 21, 2, 6, 25, 19, 21, 62, 17, 29, 21 };
for(int j = 0; j < buffer.length; j++) {
    buffer[j] ^= id;
}
return new String(buffer, "UTF-8");
}


           
   }  
   catch (Exception e) 
   {}
   return null;
}

 
}
