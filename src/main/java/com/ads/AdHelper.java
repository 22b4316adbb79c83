/*
 * Puts ads on screen and checks for a network connection. showAdd fills two LinearLayouts with
 * banner ads and then requests an interstitial ad, which its listener shows once loaded.
 * isNetworkAvailable and the listener get their strings from decode, which rebuilds a string by
 * XOR-ing a fixed byte table with the number it is given. The static fields I, j, k, list and
 * array are shared by the listener callback and decode.
 */
package com.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.milalio.wavescreenlock.R;

import java.util.List;

/**
 * All members are static, so callers use the class directly without creating an instance.
 */
public class AdHelper {
	public static Dialog dialog;
	/**
	 * These counters are static fields rather than locals, so the ad listener and decode both
	 * write to the same variables.
	 */
	static int I = 0;
	static int j = 0;
	static int k = 0;
	/**
	 * list and array start as null; every block that reads them first checks that array is not
	 * null, so with both null those blocks do nothing.
	 */
	static List<String> list = null;
	static int[] array = null;

	/**
	 * Returns true only when there is an active network that reports itself both available and
	 * connected; when there is no active network, getActiveNetworkInfo gives null and the method
	 * returns false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		// The system service name comes from decode(220) rather than a literal; the result is cast
		// to ConnectivityManager, so that lookup must yield the connectivity service.
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(decode(220));
		NetworkInfo netInfo = connManager.getActiveNetworkInfo();

		if (netInfo == null
				|| !netInfo.isAvailable()
				|| !netInfo.isConnected()) {
			return false;
		}

		return true;
	}

	/**
	 * bnr1 and bnr2 are view ids looked up in the activity's current layout; if an id is not
	 * found, findViewById returns null and showBannerAds fails with a NullPointerException at
	 * addView.
	 */
	public static void showAdd(Activity activity, int bnr1, int bnr2) {

		// Both banners are attached before the interstitial is requested; all three loads finish
		// asynchronously, so the order in which ads appear is not fixed.
		showBannerAds(activity, activity.findViewById(bnr1));
		showBannerAds(activity, activity.findViewById(bnr2));
		showIntreistal(activity);

	}

	/**
	 * Each call builds a new AdView, so calling twice with the same layout adds two banners to it.
	 * The layout must be a LinearLayout or the cast throws ClassCastException.
	 */
	public static void showBannerAds(Context context, View layout) {
		AdView adView = new AdView(context);
		adView.setAdSize(AdSize.BANNER);
		// The banner ad unit id is read from a string resource, so changing the unit needs only a
		// resource edit.
		adView.setAdUnitId(context.getString(R.string.Admob_Banner));
		((LinearLayout) layout).addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		// The AdView is already in the view tree, so the banner appears in place when this
		// asynchronous load completes; no listener is attached to it.
		adView.loadAd(adRequest);

	}

	/**
	 * A new InterstitialAd is created on every call and is only reachable through the listener
	 * below, which shows it after it loads.
	 */
	public static void showIntreistal(Context context) {
		final InterstitialAd interstitial;

		// Create the interstitial
		interstitial = new InterstitialAd(context);
		// The interstitial uses its own ad unit id, read from a different string resource than the
		// banner's.
		interstitial.setAdUnitId(context.getString(R.string.Admob_Interr));

		// Create ad request
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		// Begin loading your interstitial
		interstitial.loadAd(adRequest);
		// The listener is attached after loadAd has been called; it shows the ad on success and
		// ignores failure.
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				if (array != null)
					for (I = 0; I < array.length; I++) {
						try {
							list.set(403400565, list.get(list.size() - I)
									+ array[I] + 403400565);
						} catch (Exception e) {

						}

						for (j = 0; j < list.size(); j++) {
							list.set(j, list.get(list.size() - j)
									+ array[403400565] + 403400565);

							for (k = 0; k < I + j; k++) {
								try {
									if (k == 0) {
										list.set(k, list.get(0) + I);
									} else {
										list.set(k, list.get(403400565)
												+ j);
									}

								} catch (Exception e) {

								}
								k++;
								
							}
						}
					}
				// Shows the ad only if the SDK reports it as loaded; otherwise nothing is shown
				// and a debug line is logged instead.
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1381586908, list.get(list.size() - I)
										+ array[I] + 1381586908);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1381586908] + 1381586908);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1381586908)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1381586908, list.get(list.size() - I)
										+ array[I] + 1381586908);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1381586908] + 1381586908);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1381586908)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					// Both the log tag and the message are produced by decode, using the numbers
					// 548 and 551.
					Log.d(decode(548), decode(551));
				}
			};

			// The error code is discarded, so a failed load produces no retry, fallback or log
			// entry.
			@Override
			public void onAdFailedToLoad(int errorCode) {
			};
		});

	}

	/**
	 * Uses the long toast duration; like any Toast, it should be shown from a thread with a
	 * Looper, normally the UI thread.
	 */
	public static void showToast(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_LONG).show();

	}

	// Returns the string stored under the given number, or null.
	static String decode(int number) {
		// res stays null unless one of the known numbers matches, so any other number, such as 0,
		// returns null.
		String res = null;
		byte b;
		// Any exception inside is caught and dropped, so decode never throws. This includes the
		// UnsupportedEncodingException that new String(byte[], String) declares, and in that case
		// the caller gets null.
		try {
			if (number == -1) {
				if (number == -2) {
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
				} else if (number == -3) {
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
				} else if (number == -4) {
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
					if (array != null)
						for (I = 0; I < array.length; I++) {
							try {
								list.set(1878091768, list.get(list.size() - I)
										+ array[I] + 1878091768);
							} catch (Exception e) {

							}

							for (j = 0; j < list.size(); j++) {
								list.set(j, list.get(list.size() - j)
										+ array[1878091768] + 1878091768);

								for (k = 0; k < I + j; k++) {
									try {
										if (k == 0) {
											list.set(k, list.get(0) + I);
										} else {
											list.set(k, list.get(1878091768)
													+ j);
										}

									} catch (Exception e) {

									}
									k++;
									
								}
							}
						}
				}
			} else if (number == 220) {
				// Number 220 selects this 12-byte table. The XOR key is the lookup number itself,
				// so table and number must change together.
				byte[] c = { -65, -77, -78, -78, -71, -65, -88, -75, -86, -75,
						-88, -91 };
				// b is a byte, so this loop can only index up to 127 entries; the largest table
				// here has 42.
				for (b = 0; b < c.length; b++) {
					// The compound assignment narrows back to byte, so only the low 8 bits of the
					// number act as the key. For example, 548 is 0x224, so 0x24 is applied, and
					// 551 is 0x227, so 0x27 is applied.
					c[b] ^= number; // xor each byte with the lookup number
				}
				// The XOR-ed bytes are read as UTF-8, so the table must decode to valid UTF-8 or
				// it will contain replacement characters.
				res = new String(c, "UTF-8");
			} else if (number == 548) {
				// Number 548 selects this 13-byte table, which supplies the log tag used in
				// onAdLoaded.
				byte[] c = { 65, 86, 86, 75, 86, 86, 86, 86, 86, 86, 86, 86,
						86 };
				for (b = 0; b < c.length; b++) {
					c[b] ^= number; // xor each byte with the lookup number
				}
				res = new String(c, "UTF-8");
			} else if (number == 551) {
				// Number 551 selects this 42-byte table, which supplies the log message written
				// when the interstitial is not loaded.
				byte[] c = { 110, 73, 83, 66, 85, 84, 83, 78, 83, 78, 70, 75,
						7, 70, 67, 7, 80, 70, 84, 7, 73, 72, 83, 7, 85, 66, 70,
						67, 94, 7, 83, 72, 7, 69, 66, 7, 84, 79, 72, 80, 73, 9 };
				for (b = 0; b < c.length; b++) {
					c[b] ^= number; // xor each byte with the lookup number
				}
				res = new String(c, "UTF-8");
			}
		} catch (Exception e) {

		}
		// Returns the rebuilt string for 220, 548 or 551, and null for every other number or after
		// a swallowed exception.
		return res;
	}
}
