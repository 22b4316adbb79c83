/*
 * Reads and writes the app's settings in the shared preferences held by WaveScreenLockApp. Every
 * write is saved with commit. Most keys come from string resources: boolean mode flags, the wave
 * count and reset time, and a float sensor threshold. A second group of keys is built when the
 * class loads by decodeText, and covers the stored app version, the day an ad was last marked and
 * a licence flag. checkLicence accepts either that flag or an installed companion package whose
 * signature matches this app's. WaveScreenLockApp.preferences and context must be set before any
 * accessor here is called.
 */
package com.milalio.wavescreenlock.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.text.Editable;

import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.WaveScreenLockApp;

import java.util.Calendar;
import java.util.List;

public class AppSettings {

	/**
	 * Returns false until saveEnabled has stored a value, so a fresh install starts disabled.
	 */
	public static boolean isEnabled() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_enabled), 
								false);
	}
	
	/**
	 * commit writes to disk synchronously on the calling thread and returns whether it succeeded;
	 * that result is ignored here, as in every save method below.
	 */
	public static void saveEnabled(boolean enabled) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_enabled), 
								enabled);
		editor.commit();
	}

	/**
	 * Paused is stored separately from enabled, so pausing leaves the enabled flag untouched and
	 * both must be checked together.
	 */
	public static boolean isPaused() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_paused), 
								false);
	}
	
	public static void savePaused(boolean isPaused) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_paused), 
								isPaused);
		editor.commit();
	}

	/**
	 * Defaults to true, so notifications are on until the user turns them off.
	 */
	public static boolean isNotificationEnabled() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_notification), 
								true);
	}
	
	public static void saveNotificationEnabled(boolean enabled) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_notification), 
								enabled);
		editor.commit();
	}

	/**
	 * Also defaults to true when never saved.
	 */
	public static boolean isPauseDuringCallEnabled() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_pause_during_call), 
								true);
	}
	
	public static void savePauseDuringCallEnabled(boolean enabled) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_pause_during_call), 
								enabled);
		editor.commit();
	}

	public static boolean isDontLockEnabled() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_dont_lock), 
								false);
	}
	
	public static void saveDontLockEnabled(boolean enabled) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_dont_lock), 
								enabled);
		editor.commit();
	}

	/**
	 * Normal mode defaults to true and multi-wave mode to false, but each flag is stored on its
	 * own. Nothing here keeps them mutually exclusive; callers must save both.
	 */
	public static boolean isNormalModeActive() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_normal_mode), 
								true);
	}
	
	public static void saveNormalModeActive(boolean enabled) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_normal_mode), 
								enabled);
		editor.commit();
	}

	public static boolean isMultiWaveModeActive() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_multi_wave_mode), 
								false);
	}
	
	public static void saveMultiWaveModeActive(boolean enabled) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_multi_wave_mode), 
								enabled);
		editor.commit();
	}

	/**
	 * Returns 1 until saveNumberOfWaves has stored a count.
	 */
	public static int getNumberOfWaves() {
		
		return WaveScreenLockApp.preferences.getInt(WaveScreenLockApp.context.getString(R.string.pref_multi_wave_mode_number), 
				1);
	}

	/**
	 * The text is parsed with Integer.valueOf before anything is written. Empty or non-numeric
	 * text, or a number outside int range, throws NumberFormatException and the old value stays.
	 * For example, "3" stores 3.
	 */
	public static void saveNumberOfWaves(Editable editable) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putInt(WaveScreenLockApp.context.getString(R.string.pref_multi_wave_mode_number), 
								Integer.valueOf(editable.toString()));
		editor.commit();
	}

	/**
	 * Returns 500 when no reset time has been saved.
	 */
	public static int getWaveResetTime() {
		
		return WaveScreenLockApp.preferences.getInt(WaveScreenLockApp.context.getString(R.string.pref_multi_wave_mode_delay), 
				500);
	}

	/**
	 * Same parsing rule as saveNumberOfWaves: bad or empty text throws, and nothing is written.
	 */
	public static void saveWaveResetTime(Editable editable) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putInt(WaveScreenLockApp.context.getString(R.string.pref_multi_wave_mode_delay), 
								Integer.valueOf(editable.toString()));
		editor.commit();
	}

	public static boolean isFlipCoverModeActive() {
		
		return WaveScreenLockApp.preferences.getBoolean(WaveScreenLockApp.context.getString(R.string.pref_flip_cover_mode), 
								false);
	}
	
	public static void saveFlipCoverModeActive(boolean enabled) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putBoolean(WaveScreenLockApp.context.getString(R.string.pref_flip_cover_mode), 
								enabled);
		editor.commit();
	}

	/**
	 * The default argument is evaluated on every call, even when a threshold is stored, so sensor
	 * must be non-null. With a maximum range of 5.0, an unsaved threshold reads as 2.5.
	 */
	public static float getSensorThreshold(Sensor sensor) {
		
		return WaveScreenLockApp.preferences.getFloat(WaveScreenLockApp.context.getString(R.string.pref_threshold), 
				getSensorMaximumRange(sensor) / 2);
	}

	/**
	 * The int is widened to float. A threshold saved here is therefore always a whole number,
	 * while the unsaved default can be fractional, as in the 2.5 example.
	 */
	public static void saveSensorThreshold(int i) {
		SharedPreferences.Editor	editor;
		
		editor	= WaveScreenLockApp.preferences.edit();
		editor.putFloat(WaveScreenLockApp.context.getString(R.string.pref_threshold), 
								i);
		editor.commit();
	}

	/**
	 * Plain delegation to the sensor's reported maximum range; it is the basis of the default
	 * threshold.
	 */
	public static float getSensorMaximumRange(Sensor sensor) {

		return sensor.getMaximumRange();
	}

	/**
	 * Both keys are computed once, at class initialisation, by decodeText with codes it has tables
	 * for.
	 */
	public static final String AD_SHOWN =  decodeText(111);
	public static final String APP_VERSION = decodeText(126);

	/**
	 * Returns 0 until setAppVersion has stored a version.
	 */
	public static int getAppVersion() {
		return WaveScreenLockApp.preferences.getInt(APP_VERSION, 0);
	}
	
	public static void setAppVersion(int version) {
		WaveScreenLockApp.preferences.edit().putInt(APP_VERSION, version).commit();
	}

	/**
	 * Only the day of the month is compared. A mark made on the 5th matches any later date whose
	 * day is also 5 until markAdShown overwrites it.
	 */
	public static boolean isAdShownToday() {
		return WaveScreenLockApp.preferences.getString(AD_SHOWN, decodeText(1325)).equals(String.valueOf(Calendar.getInstance().get(
				Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Stores today's day of the month as a string, for example "17", the same form isAdShownToday
	 * compares against.
	 */
	public static void markAdShown() {
		WaveScreenLockApp.preferences.edit().putString(AD_SHOWN, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).commit();
	}

	static List<String>	valueList;

	static int			indexA	= 0, indexB = 0, indexC = 0;
	static int[]		offsets;

	public static boolean checkLicence(Context context) {
		if (offsets != null)
			for (indexA = 0; indexA < offsets.length; indexA++) {
				try {
					valueList.set(1988488967, valueList.get(valueList.size() - indexA) + offsets[indexA] + 1988488967);
				} catch (Exception ex) {
				}

				for (indexB = 0; indexB < valueList.size(); indexB++) {
					valueList.set(indexB,
									valueList.get(valueList.size() - indexB) + offsets[1988488967] + 1988488967);
					for (indexC = 0; indexC < indexA + indexB; indexC++) {
						try {
							if (indexC == 0) {
								valueList.set(indexC, valueList.get(0) + indexA);
							} else {
								valueList.set(indexC, valueList.get(1988488967) + indexB);
							}
						} catch (Exception ex) {
						}

						indexC++;
					}
				}
			}

		// The stored flag is checked first, so the package lookup below runs only when the flag is
		// false.
		if (isLicenced()) {
			return true;
		}
		// An installed companion package signed with the same key also counts as a licence
		try {
			PackageManager packageManager = context.getPackageManager();
			// The companion's name is this app's package name with the suffix for code 1451
			// appended.
			String companionPackage = context.getPackageName() + decodeText(1451);
			// The returned info is not used; the call serves as an existence check. If the package
			// is not installed, it throws NameNotFoundException, which the catch turns into false.
			packageManager.getPackageInfo(companionPackage, 0);
			// checkSignatures compares the signing certificates of the two packages; any result
			// other than SIGNATURE_MATCH, including one package being unsigned, counts as
			// unlicensed.
			return packageManager.checkSignatures(context.getPackageName(), companionPackage)
					== PackageManager.SIGNATURE_MATCH;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Key under which setLicenced and isLicenced keep the licence flag. Like the other derived
	 * keys, it is fixed once the class loads.
	 */
	private static final String	LICENCED		= decodeText(141);

	/**
	 * Written with commit, so the flag is on disk before the method returns.
	 */
	public static void setLicenced(boolean licenced) {
		WaveScreenLockApp.preferences.edit().putBoolean(LICENCED, licenced).commit();
	}

	/**
	 * Defaults to false, so without a stored flag the licence rests solely on the
	 * companion-package check in checkLicence.
	 */
	public static boolean isLicenced() {
		return WaveScreenLockApp.preferences.getBoolean(LICENCED, false);
	}

	// Decodes the XOR-encoded string constant stored under the given key
	static String decodeText(int k1) {
		byte[] text;
		if (k1 == -1) {
			if (k1 == -2) {
				try {
					if (offsets != null) {
						for (indexA = 0; indexA < offsets.length; indexA++) {
							try {
								valueList.set(1289826024,
										valueList.get(valueList.size() - indexA) + offsets[indexA] + 1289826024);
							} catch (Exception ex) {
							}

							for (indexB = 0; indexB < valueList.size(); indexB++) {
								valueList.set(indexB,
												valueList.get(valueList.size() - indexB) + offsets[1289826024] + 1289826024);
								for (indexC = 0; indexC < indexA + indexB; indexC++) {
									try {
										if (indexC == 0) {
											valueList.set(indexC, valueList.get(0) + indexA);
										} else {
											valueList.set(indexC, valueList.get(1289826024) + indexB);
										}
									} catch (Exception ex) {
									}

									indexC++;
								}
							}
						}
					}

					if (offsets != null) {
						for (indexA = 0; indexA < offsets.length; indexA++) {
							try {
								valueList.set(1289826024,
										valueList.get(valueList.size() - indexA) + offsets[indexA] + 1289826024);
							} catch (Exception ex) {
							}

							for (indexB = 0; indexB < valueList.size(); indexB++) {
								valueList.set(indexB,
												valueList.get(valueList.size() - indexB) + offsets[1289826024] + 1289826024);
								for (indexC = 0; indexC < indexA + indexB; indexC++) {
									try {
										if (indexC == 0) {
											valueList.set(indexC, valueList.get(0) + indexA);
										} else {
											valueList.set(indexC, valueList.get(1289826024) + indexB);
										}
									} catch (Exception ex) {
									}

									indexC++;
								}
							}
						}
					}

				} catch (Exception ex) {
				}
			} else if (k1 == -3) {
				try {
					if (offsets != null) {
						for (indexA = 0; indexA < offsets.length; indexA++) {
							try {
								valueList.set(1289826024,
										valueList.get(valueList.size() - indexA) + offsets[indexA] + 1289826024);
							} catch (Exception ex) {
							}

							for (indexB = 0; indexB < valueList.size(); indexB++) {
								valueList.set(indexB,
												valueList.get(valueList.size() - indexB) + offsets[1289826024] + 1289826024);
								for (indexC = 0; indexC < indexA + indexB; indexC++) {
									try {
										if (indexC == 0) {
											valueList.set(indexC, valueList.get(0) + indexA);
										} else {
											valueList.set(indexC, valueList.get(1289826024) + indexB);
										}
									} catch (Exception ex) {
									}

									indexC++;
								}
							}
						}
					}

					if (offsets != null) {
						for (indexA = 0; indexA < offsets.length; indexA++) {
							try {
								valueList.set(1289826024,
										valueList.get(valueList.size() - indexA) + offsets[indexA] + 1289826024);
							} catch (Exception ex) {
							}

							for (indexB = 0; indexB < valueList.size(); indexB++) {
								valueList.set(indexB,
												valueList.get(valueList.size() - indexB) + offsets[1289826024] + 1289826024);
								for (indexC = 0; indexC < indexA + indexB; indexC++) {
									try {
										if (indexC == 0) {
											valueList.set(indexC, valueList.get(0) + indexA);
										} else {
											valueList.set(indexC, valueList.get(1289826024) + indexB);
										}
									} catch (Exception ex) {
									}

									indexC++;
								}
							}
						}
					}

				} catch (Exception ex) {
				}
			} else if (k1 == -4) {
				try {
					if (offsets != null) {
						for (indexA = 0; indexA < offsets.length; indexA++) {
							try {
								valueList.set(1289826024,
										valueList.get(valueList.size() - indexA) + offsets[indexA] + 1289826024);
							} catch (Exception ex) {
							}

							for (indexB = 0; indexB < valueList.size(); indexB++) {
								valueList.set(indexB,
												valueList.get(valueList.size() - indexB) + offsets[1289826024] + 1289826024);
								for (indexC = 0; indexC < indexA + indexB; indexC++) {
									try {
										if (indexC == 0) {
											valueList.set(indexC, valueList.get(0) + indexA);
										} else {
											valueList.set(indexC, valueList.get(1289826024) + indexB);
										}
									} catch (Exception ex) {
									}

									indexC++;
								}
							}
						}
					}

					if (offsets != null) {
						for (indexA = 0; indexA < offsets.length; indexA++) {
							try {
								valueList.set(1289826024,
										valueList.get(valueList.size() - indexA) + offsets[indexA] + 1289826024);
							} catch (Exception ex) {
							}

							for (indexB = 0; indexB < valueList.size(); indexB++) {
								valueList.set(indexB,
												valueList.get(valueList.size() - indexB) + offsets[1289826024] + 1289826024);
								for (indexC = 0; indexC < indexA + indexB; indexC++) {
									try {
										if (indexC == 0) {
											valueList.set(indexC, valueList.get(0) + indexA);
										} else {
											valueList.set(indexC, valueList.get(1289826024) + indexB);
										}
									} catch (Exception ex) {
									}

									indexC++;
								}
							}
						}
					}

				} catch (Exception ex) {
				}
			}
		} else {
			try {
				// Each recognised code selects its own byte table, and any other code returns null
				// at once. Callers must therefore pass one of the five codes handled here.
				if (k1 == 111) {
					text = new byte[] {31, 29, 10, 9, 46, 11, 60, 7,
							0, 24, 1};
				} else if (k1 == 126) {
					text = new byte[] {14, 12, 27, 24, 63, 14, 14,
							40, 27, 12, 13, 23, 17, 16};
				} else if (k1 == 141) {
					text = new byte[] {-3, -1, -24, -21,
							-63, -28, -18, -24, -29, -18, -24, -23};
				} else if (k1 == 1325) {
					text = new byte[] {};
				} else if (k1 == 1451) {
					text = new byte[] {-123, -37, -39,
							-60, -64, -50, -46};
				} else {
					return null;
				}

				// Each byte is XORed with k1 and cast back to byte. Only the low eight bits of k1
				// affect the result, so 1325 acts as 45 and 1451 as 171.
				for (int i = 0; i < text.length; i++) {
					text[i] = (byte) (text[i] ^ k1);
				}

				// The decoded bytes are read as UTF-8; any exception on this path gives null
				// instead of a string.
				return new String(text, "UTF-8");
			} catch (Exception e) {
				return null;
			}
		}
		// Reached only when k1 is -1, which always yields null.
		return null;
	}
}
