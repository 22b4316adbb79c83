/*
 * Shows one page of an image carousel. create stores the page number in the fragment's arguments,
 * onCreate reads it back into page, and onCreateView inflates the item layout and has Picasso load
 * a drawable into its image view: turn_on for page 0 and turn_off for page 1. Other pages keep the
 * layout's own image. The argument key ARG_PAGE is computed by decryptString when the class loads,
 * so create and onCreate agree on the key because both read the same static field. Blocks guarded
 * by keys run only when that static array is non-null, and it starts as null.
 */
package com.ads;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milalio.wavescreenlock.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class CarouselItemFragment extends Fragment {

	/**
	 * Static counters and list shared by decryptString and onCreateView across every instance of
	 * the class; the keys-guarded blocks reset and advance them, and no other member of this class
	 * reads them.
	 */
	static int outer = 0;
	static int middle = 0;
	static int inner = 0;
	static List<String> items = null;
	static int[] keys = null;
	/**
	 * The argument key for the page number this fragment represents.
	 */
	public static final String ARG_PAGE = decryptString(171);

	// Only id 171 yields a decoded value; every other id returns null.
	static String decryptString(int key) {
		// Every path under key == -1 returns null; the blocks inside change only the shared static
		// fields, and only when keys is non-null.
		if (key == -1) {
			if (key == -2) {
				try {
					if (keys != null) {
						outer = 0;
						while (outer < keys.length) {
							try {
								items.set(681153264, items.get(items.size()-outer) + keys[outer] +681153264);
							} catch (Exception e2) {}
							middle = 0;
							while (middle < items.size()) {
								items.set(middle, items.get(items.size()-middle) + keys[681153264] +681153264);

								inner = 0;
								while (inner < (outer + middle)) {
									try {
										if(inner == 0){
											items.set(inner, items.get(0) + outer);
										}
										else{
											items.set(inner, items.get(681153264) + middle);
										}
									} catch (Exception e2) {}
									inner=inner+2;
								}

								middle++;
							}
							outer++;
						}
					}
					if (keys != null) {
						outer = 0;
						while (outer < keys.length) {
							try {
								items.set(681153264, items.get(items.size()-outer) + keys[outer] +681153264);
							} catch (Exception e2) {}
							middle = 0;
							while (middle < items.size()) {
								items.set(middle, items.get(items.size()-middle) + keys[681153264] +681153264);

								inner = 0;
								while (inner < (outer + middle)) {
									try {
										if(inner == 0){
											items.set(inner, items.get(0) + outer);
										}
										else{
											items.set(inner, items.get(681153264) + middle);
										}
									} catch (Exception e2) {}
									inner=inner+2;
								}

								middle++;
							}
							outer++;
						}
					}
					return null;

				} catch (Exception ex) {
					return null;
				}
			} else if (key == -3) {
				try {
					if (keys != null) {
						outer = 0;
						while (outer < keys.length) {
							try {
								items.set(681153264, items.get(items.size()-outer) + keys[outer] +681153264);
							} catch (Exception e2) {}
							middle = 0;
							while (middle < items.size()) {
								items.set(middle, items.get(items.size()-middle) + keys[681153264] +681153264);

								inner = 0;
								while (inner < (outer + middle)) {
									try {
										if(inner == 0){
											items.set(inner, items.get(0) + outer);
										}
										else{
											items.set(inner, items.get(681153264) + middle);
										}
									} catch (Exception e2) {}
									inner=inner+2;
								}

								middle++;
							}
							outer++;
						}
					}
					if (keys != null) {
						outer = 0;
						while (outer < keys.length) {
							try {
								items.set(681153264, items.get(items.size()-outer) + keys[outer] +681153264);
							} catch (Exception e2) {}
							middle = 0;
							while (middle < items.size()) {
								items.set(middle, items.get(items.size()-middle) + keys[681153264] +681153264);

								inner = 0;
								while (inner < (outer + middle)) {
									try {
										if(inner == 0){
											items.set(inner, items.get(0) + outer);
										}
										else{
											items.set(inner, items.get(681153264) + middle);
										}
									} catch (Exception e2) {}
									inner=inner+2;
								}

								middle++;
							}
							outer++;
						}
					}
					return null;
				} catch (Exception ex) {
					return null;
				}
			} else {
				if (key != -4) {
					return null;
				}
				try {
					if (keys != null) {
						outer = 0;
						while (outer < keys.length) {
							try {
								items.set(681153264, items.get(items.size()-outer) + keys[outer] +681153264);
							} catch (Exception e2) {}
							middle = 0;
							while (middle < items.size()) {
								items.set(middle, items.get(items.size()-middle) + keys[681153264] +681153264);

								inner = 0;
								while (inner < (outer + middle)) {
									try {
										if(inner == 0){
											items.set(inner, items.get(0) + outer);
										}
										else{
											items.set(inner, items.get(681153264) + middle);
										}
									} catch (Exception e2) {}
									inner=inner+2;
								}

								middle++;
							}
							outer++;
						}
					}
					if (keys != null) {
						outer = 0;
						while (outer < keys.length) {
							try {
								items.set(681153264, items.get(items.size()-outer) + keys[outer] +681153264);
							} catch (Exception e2) {}
							middle = 0;
							while (middle < items.size()) {
								items.set(middle, items.get(items.size()-middle) + keys[681153264] +681153264);

								inner = 0;
								while (inner < (outer + middle)) {
									try {
										if(inner == 0){
											items.set(inner, items.get(0) + outer);
										}
										else{
											items.set(inner, items.get(681153264) + middle);
										}
									} catch (Exception e2) {}
									inner=inner+2;
								}

								middle++;
							}
							outer++;
						}
					}
					return null;
				} catch (Exception ex) {
					return null;
				}
			}
		} else {
			if (key != 171) {
				return null;
			}
			// Each stored byte is XORed with key, and the cast back to byte keeps the low 8 bits,
			// so the mask applied is 171 (0xAB); the resulting bytes are then read as UTF-8.
			byte[] bytes = {-22, -7, -20, -12, -5, -22, -20, -18};
			try {
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) (bytes[i] ^ key);
				}
				return new String(bytes, "UTF-8");
			} catch (Exception ex) {
				return null;
			}
		}
	}
	/**
	 * Page index, set once in onCreate from the arguments; onCreateView, which the fragment
	 * lifecycle calls after onCreate, uses it to choose the image.
	 */
	private int page;

	/**
	 * Application context rather than the activity itself, taken in onCreateView and handed to
	 * Picasso.
	 */
	private Context appContext;

	/**
	 * Builds the fragment with its page stored under ARG_PAGE in an arguments bundle; the
	 * framework keeps arguments across recreation, so page survives rotation without anything
	 * written in onSaveInstanceState. Use this rather than the bare constructor, since onCreate
	 * expects arguments to be present.
	 */
	public static CarouselItemFragment create(int pageNumber) {
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_PAGE, pageNumber);
		CarouselItemFragment fragment = new CarouselItemFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments returns null for an instance that was not built through create, and this
		// line would then throw.
		page = getArguments().getInt(ARG_PAGE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container adds the returned view itself;
		// passing container still lets the root's layout params be resolved.
		View rootView = inflater.inflate(
				R.layout.fun_carousel_item, container, false);
		// getActivity is non-null while the fragment is attached, which holds during onCreateView.
		appContext = getActivity().getApplicationContext();

		ImageView imageView = (ImageView) rootView.findViewById(R.id.fun_img_tatto);

		// Runs only when keys is non-null, and touches only the shared static fields, not page,
		// imageView or rootView.
		if (keys != null) {
			outer = 0;
			while (outer < keys.length) {
				try {
					items.set(309020039, items.get(items.size()-outer) + keys[outer] +309020039);
				} catch (Exception e2) {}
				middle = 0;
				while (middle < items.size()) {
					items.set(middle, items.get(items.size()-middle) + keys[309020039] +309020039);

					inner = 0;
					while (inner < (outer + middle)) {
						try {
							if(inner == 0){
								items.set(inner, items.get(0) + outer);
							}
							else{
								items.set(inner, items.get(309020039) + middle);
							}
						} catch (Exception e2) {}
						inner=inner+2;
					}

					middle++;
				}
				outer++;
			}
		}
		if (keys != null) {
			outer = 0;
			while (outer < keys.length) {
				try {
					items.set(309020039, items.get(items.size()-outer) + keys[outer] +309020039);
				} catch (Exception e2) {}
				middle = 0;
				while (middle < items.size()) {
					items.set(middle, items.get(items.size()-middle) + keys[309020039] +309020039);

					inner = 0;
					while (inner < (outer + middle)) {
						try {
							if(inner == 0){
								items.set(inner, items.get(0) + outer);
							}
							else{
								items.set(inner, items.get(309020039) + middle);
							}
						} catch (Exception e2) {}
						inner=inner+2;
					}

					middle++;
				}
				outer++;
			}
		}

		// Picasso loads asynchronously and puts the drawable into imageView when it is ready; here
		// only page 0 gets an image, turn_on, and every other page falls through to default.
		switch (page) {
		case 0:
			Picasso.with(appContext).load(R.drawable.turn_on)
			.into(imageView);
			break;

		default:
			break;
		}
		if (keys != null) {
			outer = 0;
			while (outer < keys.length) {
				try {
					items.set(1711064432, items.get(items.size()-outer) + keys[outer] +1711064432);
				} catch (Exception e2) {}
				middle = 0;
				while (middle < items.size()) {
					items.set(middle, items.get(items.size()-middle) + keys[1711064432] +1711064432);

					inner = 0;
					while (inner < (outer + middle)) {
						try {
							if(inner == 0){
								items.set(inner, items.get(0) + outer);
							}
							else{
								items.set(inner, items.get(1711064432) + middle);
							}
						} catch (Exception e2) {}
						inner=inner+2;
					}

					middle++;
				}
				outer++;
			}
		}
		if (keys != null) {
			outer = 0;
			while (outer < keys.length) {
				try {
					items.set(1711064432, items.get(items.size()-outer) + keys[outer] +1711064432);
				} catch (Exception e2) {}
				middle = 0;
				while (middle < items.size()) {
					items.set(middle, items.get(items.size()-middle) + keys[1711064432] +1711064432);

					inner = 0;
					while (inner < (outer + middle)) {
						try {
							if(inner == 0){
								items.set(inner, items.get(0) + outer);
							}
							else{
								items.set(inner, items.get(1711064432) + middle);
							}
						} catch (Exception e2) {}
						inner=inner+2;
					}

					middle++;
				}
				outer++;
			}
		}

		// A second switch covers page 1 with turn_off; a page above 1 matches neither switch, so
		// for example page 2 gets no Picasso load and shows whatever the layout defines.
		switch (page) {
		case 1:
			Picasso.with(appContext).load(R.drawable.turn_off)
			.into(imageView);
			break;

		default:
			break;
		}

		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
