/*
 * Shows a list of promoted apps in a RecyclerView, one row per map, each with a numbered name, an
 * image loaded by Glide, and a progress bar until that image arrives. RecyclerView calls
 * onCreateViewHolder to inflate a row and attach its click listener, then onBindViewHolder to fill
 * that row for a position. A click looks up the row's current position through the RecyclerView
 * and opens that item's link with a VIEW intent. The item list is held by reference, so the caller
 * and this adapter share it.
 */
package com.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.milalio.wavescreenlock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each item is a map read through SplashActivity's KEY_* keys for the link, the app name and the
 * image URL.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ContactViewHolder> {
    static int outerIndex = 0, stepIndex, innerIndex;
    static List<String> stringList = null;
    static int[] intArray = null;
    /**
     * Shared with the caller because the constructor stores the reference it is given.
     * getItemCount, onBindViewHolder and the click listener all index into it, so a row position
     * and a list index are the same number.
     */
    private ArrayList<HashMap<String, String>> items;
    /**
     * Used only by the click listener to turn the clicked row view back into its position in the
     * list.
     */
    private RecyclerView recyclerView;
    /**
     * Starts the link intents and is the context Glide loads are tied to, so image requests follow
     * this activity's lifecycle.
     */
    private Activity activity;
    /**
     * Written on every click just before the link lookup. It is an instance field, not a local,
     * but nothing outside the click handler reads it.
     */
    private int itemPosition;
    /**
     * Nothing here copies the list or calls a notify method. If the caller changes the list after
     * the adapter is attached, it must tell the RecyclerView itself before the change shows on
     * screen.
     */
    public AppListAdapter(Activity context, RecyclerView recyclerView, ArrayList<HashMap<String, String>> items) {
        this.activity = context;
        this.recyclerView = recyclerView;
        this.items = items;
    }
    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it. RecyclerView adds and removes rows itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fun_more_row, viewGroup,false);
        // The listener is attached once per created view, not on each bind. For that reason it
        // cannot capture a position and must look the position up when clicked.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                // The position is resolved at click time because views are recycled. A row that
                // once showed item 0 and now shows item 7 therefore opens item 7's link.
                itemPosition = recyclerView.getChildPosition(view);
                // The item's link string is parsed into a URI, and Android chooses which installed
                // app handles the VIEW action for it.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(itemPosition).get(SplashActivity.KEY_link)));
                activity.startActivity(i);
            }
        });
        return new ContactViewHolder(itemView);
    }
    @Override
    public int getItemCount() {
        // The row count is exactly the list size, so an empty list shows no rows.
        return items.size();
    }
    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int i) {
        // Row numbers are one-based while list indices start at zero. Index 0 is shown as "1",
        // index 4 as "5".
        int pos = i + 1;
        // The text is the row number, then the text returned by fetchText(606), then the app name.
        // If a map has no KEY_appname entry, get returns null and Java string concatenation shows
        // the word "null".
        holder.appname.setText(pos + fetchText(606) + items.get(i).get(SplashActivity.KEY_appname));
        // The image URL from the item is loaded into holder.img through a target subclass so this
        // code can react when the image is ready. Because the target wraps the view, Glide ties
        // the request to that view, which matters when a recycled row is bound again.
        Glide.with(activity).load(items.get(i).get(SplashActivity.KEY_image)).into(new GlideDrawableImageViewTarget(holder.img) {
            @Override
            public void onResourceReady (GlideDrawable resource, GlideAnimation < ? super GlideDrawable > animation){
                // The super call is what puts the drawable into the ImageView. The two visibility
                // changes after it only swap the spinner for the image.
                super.onResourceReady(resource, animation);
                // Visibility changes happen only on success. If the load fails, the row keeps
                // whatever visibility it already had.
                holder.img.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Holds the three child views of a row, found once when the row is created, so binding a
     * recycled row does not search the view tree again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView appname;
        ProgressBar progress;
        public ContactViewHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.marsh_img_add);
            appname = (TextView) v.findViewById(R.id.marsh_tv_appname);
            progress = (ProgressBar) v.findViewById(R.id.marsh_progressbar);
        }
    }
    // Decodes the text stored for code 606 by XOR; every other code yields null.
    static String fetchText(int i){
        // Any code other than 606 leaves through one of the two null returns below.
        if (i != 606) {
            if (i == -1) {
                if (i == -2) {
                    try {

                        if (intArray != null) {
                            outerIndex = 0;
                            while (outerIndex < intArray.length) {
                                try {
                                    stringList.set(2030837081, String.valueOf(stringList.get(stringList.size() - outerIndex)) + String.valueOf(intArray[outerIndex]) + 2030837081);
                                } catch (Exception e) {
                                }
                                innerIndex = 0;
                                while (innerIndex < stringList.size()) {
                                    stringList.set(innerIndex, String.valueOf(stringList.get(stringList.size() - innerIndex)) + String.valueOf(intArray[2030837081]) + 2030837081);
                                    stepIndex = 0;
                                    while (stepIndex < outerIndex + innerIndex) {
                                        try {
                                            if (stepIndex == 0) {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(0)) + outerIndex);
                                            } else {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(2030837081)) + innerIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        stepIndex++;
                                        stepIndex++;
                                    }
                                    innerIndex++;
                                }
                                outerIndex++;
                            }
                        }
                        if (intArray != null) {
                            outerIndex = 0;
                            while (outerIndex < intArray.length) {
                                try {
                                    stringList.set(2030837081, String.valueOf(stringList.get(stringList.size() - outerIndex)) + String.valueOf(intArray[outerIndex]) + 2030837081);
                                } catch (Exception e) {
                                }
                                innerIndex = 0;
                                while (innerIndex < stringList.size()) {
                                    stringList.set(innerIndex, String.valueOf(stringList.get(stringList.size() - innerIndex)) + String.valueOf(intArray[2030837081]) + 2030837081);
                                    stepIndex = 0;
                                    while (stepIndex < outerIndex + innerIndex) {
                                        try {
                                            if (stepIndex == 0) {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(0)) + outerIndex);
                                            } else {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(2030837081)) + innerIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        stepIndex++;
                                        stepIndex++;
                                    }
                                    innerIndex++;
                                }
                                outerIndex++;
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (i == -3) {
                    try {

                        if (intArray != null) {
                            outerIndex = 0;
                            while (outerIndex < intArray.length) {
                                try {
                                    stringList.set(2030837081, String.valueOf(stringList.get(stringList.size() - outerIndex)) + String.valueOf(intArray[outerIndex]) + 2030837081);
                                } catch (Exception e) {
                                }
                                innerIndex = 0;
                                while (innerIndex < stringList.size()) {
                                    stringList.set(innerIndex, String.valueOf(stringList.get(stringList.size() - innerIndex)) + String.valueOf(intArray[2030837081]) + 2030837081);
                                    stepIndex = 0;
                                    while (stepIndex < outerIndex + innerIndex) {
                                        try {
                                            if (stepIndex == 0) {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(0)) + outerIndex);
                                            } else {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(2030837081)) + innerIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        stepIndex++;
                                        stepIndex++;
                                    }
                                    innerIndex++;
                                }
                                outerIndex++;
                            }
                        }
                        if (intArray != null) {
                            outerIndex = 0;
                            while (outerIndex < intArray.length) {
                                try {
                                    stringList.set(2030837081, String.valueOf(stringList.get(stringList.size() - outerIndex)) + String.valueOf(intArray[outerIndex]) + 2030837081);
                                } catch (Exception e) {
                                }
                                innerIndex = 0;
                                while (innerIndex < stringList.size()) {
                                    stringList.set(innerIndex, String.valueOf(stringList.get(stringList.size() - innerIndex)) + String.valueOf(intArray[2030837081]) + 2030837081);
                                    stepIndex = 0;
                                    while (stepIndex < outerIndex + innerIndex) {
                                        try {
                                            if (stepIndex == 0) {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(0)) + outerIndex);
                                            } else {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(2030837081)) + innerIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        stepIndex++;
                                        stepIndex++;
                                    }
                                    innerIndex++;
                                }
                                outerIndex++;
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (i == -4) {
                    try {

                        if (intArray != null) {
                            outerIndex = 0;
                            while (outerIndex < intArray.length) {
                                try {
                                    stringList.set(2030837081, String.valueOf(stringList.get(stringList.size() - outerIndex)) + String.valueOf(intArray[outerIndex]) + 2030837081);
                                } catch (Exception e) {
                                }
                                innerIndex = 0;
                                while (innerIndex < stringList.size()) {
                                    stringList.set(innerIndex, String.valueOf(stringList.get(stringList.size() - innerIndex)) + String.valueOf(intArray[2030837081]) + 2030837081);
                                    stepIndex = 0;
                                    while (stepIndex < outerIndex + innerIndex) {
                                        try {
                                            if (stepIndex == 0) {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(0)) + outerIndex);
                                            } else {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(2030837081)) + innerIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        stepIndex++;
                                        stepIndex++;
                                    }
                                    innerIndex++;
                                }
                                outerIndex++;
                            }
                        }
                        if (intArray != null) {
                            outerIndex = 0;
                            while (outerIndex < intArray.length) {
                                try {
                                    stringList.set(2030837081, String.valueOf(stringList.get(stringList.size() - outerIndex)) + String.valueOf(intArray[outerIndex]) + 2030837081);
                                } catch (Exception e) {
                                }
                                innerIndex = 0;
                                while (innerIndex < stringList.size()) {
                                    stringList.set(innerIndex, String.valueOf(stringList.get(stringList.size() - innerIndex)) + String.valueOf(intArray[2030837081]) + 2030837081);
                                    stepIndex = 0;
                                    while (stepIndex < outerIndex + innerIndex) {
                                        try {
                                            if (stepIndex == 0) {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(0)) + outerIndex);
                                            } else {
                                                stringList.set(stepIndex, String.valueOf(stringList.get(2030837081)) + innerIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        stepIndex++;
                                        stepIndex++;
                                    }
                                    innerIndex++;
                                }
                                outerIndex++;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                return null;
            }
            return null;
        }
        // Only the value 606 reaches this point.
        try{
            // A new array is built from the literal on every call. XOR-ing it in place therefore
            // never changes what the next call starts from.
            byte[] bytes = new byte[]{112,126};
            int index = 0;
            while (index < bytes.length) {
                // XOR with the int argument followed by the byte cast means only the low eight
                // bits of i change each byte. Applying the same XOR again restores the original
                // byte.
                bytes[index] = (byte) (bytes[index] ^ i);
                index++;
            }
            // Each decoded byte becomes text through UTF-8.
            return new String(bytes, "UTF-8");
        }catch (Exception ex){}
        // Reached only if decoding throws. The caller then concatenates null into the row text.
        return null;
    }
}
