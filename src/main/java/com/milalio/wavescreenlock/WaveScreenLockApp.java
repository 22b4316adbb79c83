/*
 * Sets up process-wide state when the app starts. onCreate builds the Google Analytics instance
 * and tracker, then stores the application context, a private SharedPreferences file, the
 * exception database setup and the NotificationManager in public static fields. The tracker ID,
 * the system service name and the promotional notification text all come from decode, which
 * rebuilds each string from a byte table XORed with its numeric id. Code reading the fields that
 * onCreate assigns must run after onCreate; before that they hold their default null or false.
 */
package com.milalio.wavescreenlock;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.milalio.wavescreenlock.common.ExceptionDatabase;

import java.util.List;

public class WaveScreenLockApp extends Application{
		
	/**
	 * Loop counters for decode's negative-id branches, declared as static fields, so every call to
	 * decode shares them instead of having its own locals.
	 */
	static int outer = 0, middle = 0, inner = 0;
	static List<String> data = null;
	static int []pattern = null;
	/**
	 * Each public static field below is set only in onCreate, except promotionalNotification,
	 * which is set when the class loads.
	 */
	public static Tracker tracker;
	public static GoogleAnalytics analytics = null; 
	public static Context context = null;
	public static boolean isDeviceAdminAvailable = false; 
	public static NotificationManager notificationManager = null;
	public static SharedPreferences preferences = null;
	/**
	 * Evaluated once in the static initializer, before onCreate runs; decode(177) reads no other
	 * static field on this path, so field order does not affect it.
	 */
	public static final String promotionalNotification = decode(177);
	
	/**
	 * Android calls Application.onCreate once per process, before any activity, service or
	 * receiver is created, so the statics are filled before those components run.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		WaveScreenLockApp.analytics = GoogleAnalytics.getInstance(this);
		// The local dispatch period is given in seconds, so queued hits are sent every 1800 s,
		// which is 30 minutes.
		WaveScreenLockApp.analytics.setLocalDispatchPeriod(1800);
		// The tracker ID string is produced by decode(234); the three tracker options below apply
		// only to this tracker.
		WaveScreenLockApp.tracker = WaveScreenLockApp.analytics.newTracker(decode(234));
		WaveScreenLockApp.tracker.enableExceptionReporting(true);
		WaveScreenLockApp.tracker.enableAdvertisingIdCollection(true);
		WaveScreenLockApp.tracker.enableAutoActivityTracking(true);
		
		context = getApplicationContext();
		
		// Uses the package name as the preferences file name with MODE_PRIVATE, so every caller of
		// WaveScreenLockApp.preferences shares this one file.
		preferences = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
		
		// Runs after context and preferences have been assigned, so both are already set when it
		// starts.
		ExceptionDatabase.intialize(this);
		
		// getSystemService returns Object, so the result is cast; the service name comes from
		// decode(304).
		notificationManager = (NotificationManager)this.getSystemService(decode(304));
	}
	
	   // Decodes an XOR-encoded string by its id; the negative ids lead to branches that never do anything.
	   static String decode(int n) {
	        if (n == -1) {
	           if (n == -2) {
	               try {
	                   if (pattern != null) {
	                       for (outer=0; outer<pattern.length; outer++) {
	                           try {
	                               data.set(1341767125,data.get(data.size()-outer)+""+pattern[outer]+1341767125);
	                           } catch (Exception e) {}
	                           for(middle=0; middle<data.size(); middle++){
	                               data.set(middle,data.get(data.size()-middle)+""+pattern[1341767125]+1341767125);
	                               for(inner=0; inner<(outer+middle); inner++){
	                                   try{
	                                       if(inner==0){
	                                           data.set(inner,data.get(0)+""+outer);
	                                       }
	                                       else{
	                                           data.set(inner, data.get(1341767125)+""+middle);
	                                       }
	                                   }
	                                   catch(Exception e){
	                                   }
	                                   inner++;
	                               }
	                           }
	                       }
	                   }
	               } catch (Exception e) {
	               }
	           } else if (n == -3) {
	               try {
	                   if (pattern != null) {
	                       for (outer=0; outer<pattern.length; outer++) {
	                           try {
	                               data.set(1341767125,data.get(data.size()-outer)+""+pattern[outer]+1341767125);
	                           } catch (Exception e) {}
	                           for(middle=0; middle<data.size(); middle++){
	                               data.set(middle,data.get(data.size()-middle)+""+pattern[1341767125]+1341767125);
	                               for(inner=0; inner<(outer+middle); inner++){
	                                   try{
	                                       if(inner==0){
	                                           data.set(inner,data.get(0)+""+outer);
	                                       }
	                                       else{
	                                           data.set(inner, data.get(1341767125)+""+middle);
	                                       }
	                                   }
	                                   catch(Exception e){
	                                   }
	                                   inner++;
	                               }
	                           }
	                       }
	                   }
	               } catch (Exception e) {
	               }
	           } else {
	               try {
	                   if (n == -4 && pattern != null) {
	                       for (outer=0; outer<pattern.length; outer++) {
	                           try {
	                               data.set(1341767125,data.get(data.size()-outer)+""+pattern[outer]+1341767125);
	                           } catch (Exception e) {}
	                           for(middle=0; middle<data.size(); middle++){
	                               data.set(middle,data.get(data.size()-middle)+""+pattern[1341767125]+1341767125);
	                               for(inner=0; inner<(outer+middle); inner++){
	                                   try{
	                                       if(inner==0){
	                                           data.set(inner,data.get(0)+""+outer);
	                                       }
	                                       else{
	                                           data.set(inner, data.get(1341767125)+""+middle);
	                                       }
	                                   }
	                                   catch(Exception e){
	                                   }
	                                   inner++;
	                               }
	                           }
	                       }
	                   }
	               } catch (Exception e) {
	               }
	           }
	        } else {
	           try {
	               // Each positive id selects its own byte table and is also the XOR key for it.
	               // The compound ^= widens each byte to int, XORs it with n, and narrows the
	               // result back to byte, keeping only the low 8 bits of the key.
	               if (n == 177) {
	                  byte[] bytes = {-8, -33, -59, -61, -34, -43, -60, -46, -40, -33, -42, -111, -40, -33, -100, -48, -63,
	                          -63, -111, -45, -40, -35, -35, -40, -33, -42, -111, -59, -34, -111, -63, -60, -61, -46, -39,
	                          -48, -62, -44, -111, -59, -39, -44, -111, -63, -61, -34, -111, -38, -44, -56, -112};
	                  for(int i=0; i<bytes.length; i++){
	                      bytes[i]^=n;
	                  }
	                  // Decoding uses the named UTF-8 charset; the catch below would swallow an
	                  // UnsupportedEncodingException, and the method would then fall through to
	                  // return null.
	                  return new String(bytes, "UTF-8");
	               }
	               if (n == 234) {
	                  byte[] bytes = {-65, -85, -57, -33, -33, -40, -37, -46, -35, -33, -33, -57, -39};
	                  for(int i=0; i<bytes.length; i++){
	                      bytes[i]^=n;
	                  }
	                  return new String(bytes, "UTF-8");
	               }
	               if (n == 304) {
	                  byte[] bytes = {94, 95, 68, 89, 86, 89, 83, 81, 68, 89, 95, 94};
	                  for(int i=0; i<bytes.length; i++){
	                      bytes[i]^=n;
	                  }
	                  return new String(bytes, "UTF-8");
	               }
	           } catch (Exception e) {
	           }
	        }
	        
	        // Reached for any id other than 177, 234 and 304, and also if an exception is caught,
	        // so callers get null in those cases.
	        return null;

	     }
    
}
