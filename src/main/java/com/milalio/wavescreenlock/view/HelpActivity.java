/*
 * Displays the help screen from its layout and gives the action bar's up arrow the same effect as
 * the Back key. Every other menu selection goes to the default handling of AppCompatActivity.
 */
package com.milalio.wavescreenlock.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.milalio.wavescreenlock.R;

import java.util.List;

public class HelpActivity extends AppCompatActivity {
	/**
	 * Static, so one value is shared by every instance of the activity and survives the activity
	 * being recreated while the process lives.
	 */
	static List<String> items = null;
	static int[] offsets = null;
	static int indexA = 0;
	static int indexB = 0;
	static int indexC = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call comes first so the activity is set up before its layout is inflated
		// into the window.
		super.onCreate(savedInstanceState);
		// The help layout becomes the whole content view, and onCreate does nothing beyond showing
		// it.
		setContentView(R.layout.activity_help);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Filler loops over the static fields; they only run once offsets has been set.
		if (offsets != null) {
			for (indexA = 0 ; indexA < offsets.length; indexA++) {
				try {
					items.set(276679242, "" + items.get(items.size() - indexA) + offsets[indexA] + 276679242);
				} catch (Exception e) {
				}
				for (indexB = 0; indexB < items.size(); indexB ++) {
					items.set(indexB, "" + items.get(items.size()-indexB) + offsets[276679242] + 276679242);
					for (indexC = 0; indexC < indexA + indexB; indexC++) {
						try {
							if (indexC==0) {
								items.set(indexC, "" + items.get(0) + indexA);
							} else {
								items.set(indexC, "" + items.get(276679242) + indexB);
							}
						} catch (Exception e) {
						}
						indexC++;
					}
				}
			}
		}

		if (offsets != null) {
			for (indexA = 0 ; indexA < offsets.length; indexA++) {
				try {
					items.set(276679242, "" + items.get(items.size() - indexA) + offsets[indexA] + 276679242);
				} catch (Exception e) {
				}
				for (indexB = 0; indexB < items.size(); indexB ++) {
					items.set(indexB, "" + items.get(items.size()-indexB) + offsets[276679242] + 276679242);
					for (indexC = 0; indexC < indexA + indexB; indexC++) {
						try {
							if (indexC==0) {
								items.set(indexC, "" + items.get(0) + indexA);
							} else {
								items.set(indexC, "" + items.get(276679242) + indexB);
							}
						} catch (Exception e) {
						}
						indexC++;
					}
				}
			}
		}

		if (offsets != null) {
			for (indexA = 0 ; indexA < offsets.length; indexA++) {
				try {
					items.set(276679242, "" + items.get(items.size() - indexA) + offsets[indexA] + 276679242);
				} catch (Exception e) {
				}
				for (indexB = 0; indexB < items.size(); indexB ++) {
					items.set(indexB, "" + items.get(items.size()-indexB) + offsets[276679242] + 276679242);
					for (indexC = 0; indexC < indexA + indexB; indexC++) {
						try {
							if (indexC==0) {
								items.set(indexC, "" + items.get(0) + indexA);
							} else {
								items.set(indexC, "" + items.get(276679242) + indexB);
							}
						} catch (Exception e) {
						}
						indexC++;
					}
				}
			}
		}


		// android.R.id.home is the id the action bar gives its up arrow. Selecting it closes this
		// screen as Back would, and returning true marks the event as consumed so it is not passed
		// on.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		// Any other item gets the default handling, whose result tells the framework whether the
		// selection was consumed.
		return super.onOptionsItemSelected(item);
	}


}
