package com.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily alarm that SplashActivity schedules and starts NotifyService.
 */
public class StartServiceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The alarm's own intent is not passed on; NotifyService gets a plain intent without
		// extras.
		context.startService(new Intent(context, NotifyService.class));
	}
}
