/*
 * Builds one carousel page that shows the image loaded for app index position. A tap opens the
 * link of that same app. The index travels in the fragment's arguments, so both lists in AppStore
 * must already hold an entry at it when the view is created.
 */
package com.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milalio.wavescreenlock.R;

/**
 * One carousel page of FirstPageActivity: app i's image from AppStore. A tap opens that app's link.
 */
public class fun_TestFragment extends Fragment {

	private static final String ARG_POSITION = "position";

	private int position;

	/**
	 * The index goes into the arguments Bundle and not a constructor, because the system recreates
	 * fragments with the no-argument constructor and restores only their arguments.
	 */
	public static fun_TestFragment create(int position) {
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_POSITION, position);
		fun_TestFragment fragment = new fun_TestFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fun_carousel_item, container, false);
		ImageView imageView = (ImageView) rootView.findViewById(R.id.fun_img_tatto);
		// The bitmap is already loaded by the time the page is built, so the progress bar is
		// hidden at once.
		Bitmap bitmap = AppStore.getLoadimage().get(position);
		imageView.setImageBitmap(bitmap);
		rootView.findViewById(R.id.fun_progressBar).setVisibility(View.GONE);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(AppStore.getApps().get(position).get(SplashActivity.KEY_link))));
			}
		});
		return rootView;
	}
}
