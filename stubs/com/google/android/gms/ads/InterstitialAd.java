// Stand-in for the Google ad SDK's InterstitialAd (ad services are not rebuilt here): loadAd reports
// onAdLoaded on the main looper, and show() puts a plain placeholder dialog over the activity.
// Nothing is fetched.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Always reports a load on the next main-looper turn, while the real SDK fetches the ad
        // and may fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText("Interstitial ad");
        text.setPadding(48, 48, 48, 48);
        dialog.setContentView(text);
        dialog.show();
        loaded = false;
    }
}
