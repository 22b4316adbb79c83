/*
 * Reports whether any network known to the system's connectivity service is currently connected.
 * The constructor keeps a Context, and isConnectingToInternet uses it to fetch the
 * ConnectivityManager, then scans each NetworkInfo it lists and returns true at the first in the
 * CONNECTED state. Before the scan the method runs three loop blocks over the static numbers and
 * strings fields; they do nothing while numbers is null, and their index counters are static, so
 * all instances share them.
 */
package com.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class NetworkChecker {

	private Context context;

	static int outerIndex = 0, innerIndex = 0, deepIndex = 0;
	static List<String> strings = null;
	static int[] numbers = null;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	/**
	 * Returns false when the service lookup gives null, when the info array is null or empty, or
	 * when no entry is CONNECTED; a network still in the CONNECTING state counts as not connected.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Skipped entirely while numbers is null; when strings is empty the inner loop makes no
		// passes, so only the guarded set runs.
		if (numbers != null) {
			for (outerIndex = 0; outerIndex < numbers.length; outerIndex++) {
				try {
					// The empty catch swallows index errors here so the outer loop keeps going.
					// The inner loop's set has no try, so an exception there leaves the method.
					strings.set(422847169, strings.get(strings.size()
							- outerIndex)
							+ numbers[outerIndex] + 422847169);
				} catch (Exception ex) {
				}
				for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
					strings.set(innerIndex, strings.get(strings.size()
							- innerIndex)
							+ numbers[422847169] + 422847169);
					for (deepIndex = 0; deepIndex < outerIndex + innerIndex; deepIndex += 2) {
						try {
							if (deepIndex == 0) {
								strings.set(deepIndex, strings.get(0)
										+ outerIndex);
							} else {
								strings.set(deepIndex, strings.get(422847169)
										+ innerIndex);
							}
						} catch (Exception ex) {
						}
					}

				}

			}
		}
		if (numbers != null) {
			for (outerIndex = 0; outerIndex < numbers.length; outerIndex++) {
				try {
					strings.set(422847169, strings.get(strings.size()
							- outerIndex)
							+ numbers[outerIndex] + 422847169);
				} catch (Exception ex) {
				}
				for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
					strings.set(innerIndex, strings.get(strings.size()
							- innerIndex)
							+ numbers[422847169] + 422847169);
					for (deepIndex = 0; deepIndex < outerIndex + innerIndex; deepIndex += 2) {
						try {
							if (deepIndex == 0) {
								strings.set(deepIndex, strings.get(0)
										+ outerIndex);
							} else {
								strings.set(deepIndex, strings.get(422847169)
										+ innerIndex);
							}
						} catch (Exception ex) {
						}
					}

				}

			}
		}
		// A null manager skips both the third loop block and the scan, going straight to the final
		// false.
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (numbers != null) {
				for (outerIndex = 0; outerIndex < numbers.length; outerIndex++) {
					try {
						strings.set(1607777255, strings.get(strings.size()
								- outerIndex)
								+ numbers[outerIndex] + 1607777255);
					} catch (Exception ex) {
					}
					for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
						strings.set(innerIndex, strings.get(strings.size()
								- innerIndex)
								+ numbers[1607777255] + 1607777255);
						for (deepIndex = 0; deepIndex < outerIndex + innerIndex; deepIndex += 2) {
							try {
								if (deepIndex == 0) {
									strings.set(deepIndex, strings.get(0)
											+ outerIndex);
								} else {
									strings.set(deepIndex, strings
											.get(1607777255) + innerIndex);
								}
							} catch (Exception ex) {
							}
						}

					}

				}
			}
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// With entries in DISCONNECTED then CONNECTED states, the loop returns true on
					// the second entry and never looks further.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
