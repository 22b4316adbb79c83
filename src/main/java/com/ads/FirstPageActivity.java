/*
 * Shows a start screen with an auto-scrolling pager of fragments, one page per entry in
 * AppStore.getApps(), with a circle indicator bound to the pager and five clickable views.
 * onCreate builds the adapter, pager and indicator and registers the activity as the click
 * listener for all five views, so every tap lands in onClick, which switches on the view id. The
 * rate and share actions build their intents from strings that decode produces by XOR-ing a fixed
 * byte array chosen by id, and decode returns null for ids it does not know. The static pager
 * field is set in onCreate and cleared in onDestroy.
 */
package com.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Toast;

import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.view.WaveLockActivity;

import java.util.List;

public class FirstPageActivity extends ActionBarActivity implements View.OnClickListener {
	private AppPagerAdapter adapter;
	private fun_CirclePageIndicator indicator;
	/**
	 * Public and static, so code outside this activity can reach the pager; it is replaced on
	 * every onCreate and cleared in onDestroy.
	 */
	public static fun_AutoScrollViewPager pager;
	/**
	 * Default shared preferences, fetched in onCreate each time the activity is created.
	 */
	SharedPreferences prefs;

	/**
	 * Static flag, shared by all instances; onClick sets it to false just before opening
	 * WaveLockActivity from imageView1.
	 */
	public static boolean ES_GUARDADO = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_activity_firstpage);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The adapter is created before setAdapter below; the pager asks it for the page count,
		// which it reads from AppStore on every call.
		adapter = new AppPagerAdapter(getSupportFragmentManager());
		pager = (fun_AutoScrollViewPager) findViewById(R.id.fun_pager);
		pager.setAdapter(adapter);
		indicator = (fun_CirclePageIndicator) findViewById(R.id.fun_indicator);
		// The indicator is bound to the same pager instance that the static field now holds.
		indicator.setViewPager(pager);
		// Auto-scroll starts only after the adapter and indicator are attached to the pager.
		pager.startAutoScroll();

		// All five views share this activity as their listener and onClick tells them apart by id,
		// so a new button needs both a registration here and a case there.
		findViewById(R.id.imageView1).setOnClickListener(this);
		findViewById(R.id.more_apps).setOnClickListener(this);
		findViewById(R.id.share_us).setOnClickListener(this);
		findViewById(R.id.rate_us).setOnClickListener(this);
		findViewById(R.id.imageView2).setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		// The static pager would otherwise keep this activity's views alive after it is gone.
		pager = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Page adapter for the pager; FragmentStatePagerAdapter keeps only nearby fragments alive and
	 * saves the state of the others, so a page is rebuilt through getItem when the user scrolls
	 * back to it.
	 */
	private class AppPagerAdapter extends FragmentStatePagerAdapter {
		public AppPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			// The fragment receives only its position; getCount bounds that position to the range
			// from 0 to the list size minus one.
			return fun_TestFragment.create(i);
		}

		@Override
		public int getCount() {
			// Read again each time the pager refreshes its count; an empty list gives a pager with
			// no pages.
			return AppStore.getApps().size();
		}

	}

	static List<String> list = null;
	static int[] data = null;
	static int k;
	static int inner;
	static int outer;

	@Override
	public void onClick(View v) {

		// list shuffling; does nothing while data is null
		if(data != null)
			for (outer = 0; outer < data.length; outer++) {
				try {

					list.set(
							311637258,
							list.get(list.size() - outer)
									+ data[outer] + 311637258);
				} catch (Exception e) {
				}
				for (inner = 0; inner < list.size(); inner++) {
					list.set(inner, list.get(list.size() - inner)
							+ data[311637258] + 311637258);
					for (k = 0; k < outer + inner; k += 2) {
						try {
							if (k == 0) {
								list.set(k, list.get(0x0) + (outer));
							} else {
								list.set(k, list.get(311637258) + (inner));
							}
						} catch (Exception e) {
						}
					}
				}
			}
	
		if(data != null)
			for (outer = 0; outer < data.length; outer++) {
				try {

					list.set(
							311637258,
							list.get(list.size() - outer)
									+ data[outer] + 311637258);
				} catch (Exception e) {
				}
				for (inner = 0; inner < list.size(); inner++) {
					list.set(inner, list.get(list.size() - inner)
							+ data[311637258] + 311637258);
					for (k = 0; k < outer + inner; k += 2) {
						try {
							if (k == 0) {
								list.set(k, list.get(0x0) + (outer));
							} else {
								list.set(k, list.get(311637258) + (inner));
							}
						} catch (Exception e) {
						}
					}
				}
			}

		// Dispatch on the id of the tapped view; an id with no case matches nothing and the tap
		// does nothing.
		switch (v.getId()) {
		case R.id.imageView1:
			ES_GUARDADO = false;
			// Opens WaveLockActivity on top of this one; this activity is not finished here.
			Intent i = new Intent(this, WaveLockActivity.class);
			startActivity(i);
			break;
		case R.id.rate_us:
			String appPackageName = getPackageName(); // package name of the app
			try {
				// The package name is appended to the string decode returns for id 795; if no
				// installed activity can handle that URI, startActivity throws
				// ActivityNotFoundException and the same package name is tried with the string for
				// id 837.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(decode(795) + appPackageName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(decode(837) + appPackageName)));
			}
			break;
		case R.id.more_apps:
			// Reuses i, declared under the imageView1 case; all cases share one switch block
			// scope, so assigning it here is allowed even when that case did not run.
			i = new Intent(this, MoreAppsActivity.class);
			startActivity(i);
			break;
		case R.id.share_us:
			// A short toast with the text for id 630 is shown before the share chooser opens.
			Toast.makeText(getApplicationContext(), decode(630),
					Toast.LENGTH_SHORT).show();
			// Any exception while building or starting the share intent is caught and ignored, so
			// a failed share leaves only the toast on screen.
			try {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType(decode(667));
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, decode(680));
				String shareText = decode(690);
				// The shared text is three parts joined in order: the string for 690, the string
				// for 701, then this app's package name.
				shareText = shareText + decode(701) + getPackageName();
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				// createChooser wraps the send intent so the user picks the target app on each
				// share, with the chooser title taken from id 732.
				startActivity(Intent.createChooser(sendIntent, decode(732)));
			} catch (Exception e) {
			}
			break;
		case R.id.imageView2:
			// Same share flow as share_us but with ids 877 to 942, no toast and no try block, so
			// an exception from startActivity here is not caught in this method.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType(decode(877));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, decode(890));
			String shareText = decode(900);
			shareText = shareText + decode(911) + getPackageName();
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			startActivity(Intent.createChooser(sendIntent, decode(942)));
			break;
		}

	}

	// returns the string stored under the given id, XOR-ed with the id itself
	static String decode(int id) {
		// Only id -1 enters this branch; with -1 the tests for -2 and -3 are false and the test id
		// != -4 is true, so decode(-1) returns null there.
		if (id == -1) {
			if (id == -2) {
				try {
					if(data != null)
						for (outer = 0; outer < data.length; outer++) {
							try {
								list.set(1704705314,
										list.get(list.size() - outer)
												+ data[outer] + 1704705314);
							} catch (Exception e) {
							}
							for (inner = 0; inner < list.size(); inner++) {
								list.set(inner, list.get(list.size() - inner)
										+ data[1704705314] + 1704705314);
								for (k = 0; k < outer + inner; k += 2) {
									try {
										if (k == 0) {
											list.set(k, list.get(0x0) + (outer));
										} else {
											list.set(k, list.get(1704705314) + (inner));
										}
									} catch (Exception e) {
									}
								}
							}
						}

					if(data != null)
						for (outer = 0; outer < data.length; outer++) {
							try {
								list.set(1704705314,
										list.get(list.size() - outer)
												+ data[outer] + 1704705314);
							} catch (Exception e) {
							}
							for (inner = 0; inner < list.size(); inner++) {
								list.set(inner, list.get(list.size() - inner)
										+ data[1704705314] + 1704705314);
								for (k = 0; k < outer + inner; k += 2) {
									try {
										if (k == 0) {
											list.set(k, list.get(0x0) + (outer));
										} else {
											list.set(k, list.get(1704705314) + (inner));
										}
									} catch (Exception e) {
									}
								}
							}
						}
					return null;
				} catch (Exception e) {
				}
			} else if (id == -3) {
				try {
					if(data != null)
						for (outer = 0; outer < data.length; outer++) {
							try {
								list.set(1704705314,
										list.get(list.size() - outer)
												+ data[outer] + 1704705314);
							} catch (Exception e) {
							}
							for (inner = 0; inner < list.size(); inner++) {
								list.set(inner, list.get(list.size() - inner)
										+ data[1704705314] + 1704705314);
								for (k = 0; k < outer + inner; k += 2) {
									try {
										if (k == 0) {
											list.set(k, list.get(0x0) + (outer));
										} else {
											list.set(k, list.get(1704705314) + (inner));
										}
									} catch (Exception e) {
									}
								}
							}
						}

					if(data != null)
						for (outer = 0; outer < data.length; outer++) {
							try {
								list.set(1704705314,
										list.get(list.size() - outer)
												+ data[outer] + 1704705314);
							} catch (Exception e) {
							}
							for (inner = 0; inner < list.size(); inner++) {
								list.set(inner, list.get(list.size() - inner)
										+ data[1704705314] + 1704705314);
								for (k = 0; k < outer + inner; k += 2) {
									try {
										if (k == 0) {
											list.set(k, list.get(0x0) + (outer));
										} else {
											list.set(k, list.get(1704705314) + (inner));
										}
									} catch (Exception e) {
									}
								}
							}
						}
					return null;
				} catch (Exception e) {
				}
			} else {
				if (id != -4) {
					return null;
				}
				try {
					if(data != null)
						for (outer = 0; outer < data.length; outer++) {
							try {
								list.set(1704705314,
										list.get(list.size() - outer)
												+ data[outer] + 1704705314);
							} catch (Exception e) {
							}
							for (inner = 0; inner < list.size(); inner++) {
								list.set(inner, list.get(list.size() - inner)
										+ data[1704705314] + 1704705314);
								for (k = 0; k < outer + inner; k += 2) {
									try {
										if (k == 0) {
											list.set(k, list.get(0x0) + (outer));
										} else {
											list.set(k, list.get(1704705314) + (inner));
										}
									} catch (Exception e) {
									}
								}
							}
						}

					if(data != null)
						for (outer = 0; outer < data.length; outer++) {
							try {
								list.set(1704705314,
										list.get(list.size() - outer)
												+ data[outer] + 1704705314);
							} catch (Exception e) {
							}
							for (inner = 0; inner < list.size(); inner++) {
								list.set(inner, list.get(list.size() - inner)
										+ data[1704705314] + 1704705314);
								for (k = 0; k < outer + inner; k += 2) {
									try {
										if (k == 0) {
											list.set(k, list.get(0x0) + (outer));
										} else {
											list.set(k, list.get(1704705314) + (inner));
										}
									} catch (Exception e) {
									}
								}
							}
						}
					return null;
				} catch (Exception e) {
				}
			}
		} else {
			// Each known id selects its own byte array, which is XOR-ed in place with the id and
			// read as UTF-8; the array is built anew on every call, so repeated calls with the
			// same id give equal strings.
			try {
				if (id == 630) {
					byte[] bytes = { 37, 19, 26, 19, 21, 2, 86, 55, 6, 6, 26,
							31, 21, 23, 2, 31, 25, 24 };
					for (int j = 0; j < bytes.length; j++) {
						// The compound XOR narrows the result back to byte, so only the low eight
						// bits of the id count: 630 is 2 * 256 + 118, so each byte here is XOR-ed
						// with 118.
						bytes[j] ^= id;
					}
					// The String constructor that takes a charset name declares
					// UnsupportedEncodingException; the surrounding catch swallows it like any
					// other exception, and the method then returns null at the end.
					return new String(bytes, "UTF-8");
				}
				if (id == 667) {
					byte[] bytes = { -17, -2, -29, -17, -76, -21, -9, -6, -14,
							-11 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 680) {
					byte[] bytes = new byte[0];
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 690) {
					byte[] bytes = { -72, -2, -41, -58, -110, -33, -41, -110,
							-64, -41, -47, -35, -33, -33, -41, -36, -42, -110,
							-53, -35, -57, -110, -58, -38, -37, -63, -110, -45,
							-62, -62, -34, -37, -47, -45, -58, -37, -35, -36,
							-72, -72 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 701) {
					byte[] bytes = { -43, -55, -55, -51, -50, -121, -110, -110,
							-51, -47, -36, -60, -109, -38, -46, -46, -38, -47,
							-40, -109, -34, -46, -48, -110, -50, -55, -46, -49,
							-40, -110, -36, -51, -51, -50, -110, -39, -40, -55,
							-36, -44, -47, -50, -126, -44, -39, -128 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 732) {
					byte[] bytes = { -113, -76, -67, -82, -71, -4, -99, -84,
							-84 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 795) {
					byte[] bytes = { 118, 122, 105, 112, 126, 111, 33, 52, 52,
							127, 126, 111, 122, 114, 119, 104, 36, 114, 127,
							38 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 837) {
					byte[] bytes = { 45, 49, 49, 53, 127, 106, 106, 53, 41,
							36, 60, 107, 34, 42, 42, 34, 41, 32, 107, 38, 42,
							40, 106, 54, 49, 42, 55, 32, 106, 36, 53, 53, 54,
							106, 33, 32, 49, 36, 44, 41, 54, 122, 44, 33,
							120 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 877) {
					byte[] bytes = { 25, 8, 21, 25, 66, 29, 1, 12, 4, 3 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 890) {
					byte[] bytes = new byte[0];
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 900) {
					byte[] bytes = { -114, -56, -31, -16, -92, -23, -31, -92,
							-10, -31, -25, -21, -23, -23, -31, -22, -32, -92,
							-3, -21, -15, -92, -16, -20, -19, -9, -92, -27,
							-12, -12, -24, -19, -25, -27, -16, -19, -21, -22,
							-114, -114 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 911) {
					byte[] bytes = { -25, -5, -5, -1, -4, -75, -96, -96, -1,
							-29, -18, -10, -95, -24, -32, -32, -24, -29, -22,
							-95, -20, -32, -30, -96, -4, -5, -32, -3, -22, -96,
							-18, -1, -1, -4, -96, -21, -22, -5, -18, -26, -29,
							-4, -80, -26, -21, -78 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				if (id == 942) {
					byte[] bytes = { -3, -58, -49, -36, -53, -114, -17, -34,
							-34 };
					for (int j = 0; j < bytes.length; j++) {
						bytes[j] ^= id;
					}
					return new String(bytes, "UTF-8");
				}
				// A non-negative id without an array of its own returns null here.
				return null;
			} catch (Exception e) {
			}
		}
		// Reached only after an exception has been caught in one of the branches above.
		return null;

	}
}
