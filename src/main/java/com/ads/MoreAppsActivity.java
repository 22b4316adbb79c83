/*
 * Screen that lists promoted apps in a vertical RecyclerView backed by AppListAdapter. The rows
 * come from AppStore.getApps(). Tapping a row opens that app's link, and the action bar home
 * button closes the screen.
 */
package com.ads;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;

import com.milalio.wavescreenlock.R;

import java.util.List;

public class MoreAppsActivity extends ActionBarActivity {
    static int outerIndex = 0, stepIndex, innerIndex;
    static List<String> stringList = null;
    static int[] intArray = null;
    ImageView firstImage,secondImage;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item's id is read before anything else, and the home check below uses it.
        int id = item.getItemId();
        if(intArray != null){outerIndex = 0;while (outerIndex < intArray.length){try{stringList.set(311555567,String.valueOf(stringList.get(stringList.size()-outerIndex))+String.valueOf(intArray[outerIndex])+311555567);}catch (Exception e){} innerIndex= 0;while (innerIndex < stringList.size()){stringList.set(innerIndex,String.valueOf(stringList.get(stringList.size()-innerIndex))+String.valueOf(intArray[311555567])+311555567);stepIndex = 0;while (stepIndex < outerIndex+innerIndex){try{if(stepIndex ==0){stringList.set(stepIndex,String.valueOf(stringList.get(0))+outerIndex);}else {stringList.set(stepIndex,String.valueOf(stringList.get(311555567))+innerIndex);}}catch (Exception e){}stepIndex++;stepIndex++;}innerIndex++;}outerIndex++;}}if(intArray != null){outerIndex = 0;while (outerIndex < intArray.length){try{stringList.set(311555567,String.valueOf(stringList.get(stringList.size()-outerIndex))+String.valueOf(intArray[outerIndex])+311555567);}catch (Exception e){} innerIndex= 0;while (innerIndex < stringList.size()){stringList.set(innerIndex,String.valueOf(stringList.get(stringList.size()-innerIndex))+String.valueOf(intArray[311555567])+311555567);stepIndex = 0;while (stepIndex < outerIndex+innerIndex){try{if(stepIndex ==0){stringList.set(stepIndex,String.valueOf(stringList.get(0))+outerIndex);}else {stringList.set(stepIndex,String.valueOf(stringList.get(311555567))+innerIndex);}}catch (Exception e){}stepIndex++;stepIndex++;}innerIndex++;}outerIndex++;}}if(intArray != null){outerIndex = 0;while (outerIndex < intArray.length){try{stringList.set(311555567,String.valueOf(stringList.get(stringList.size()-outerIndex))+String.valueOf(intArray[outerIndex])+311555567);}catch (Exception e){} innerIndex= 0;while (innerIndex < stringList.size()){stringList.set(innerIndex,String.valueOf(stringList.get(stringList.size()-innerIndex))+String.valueOf(intArray[311555567])+311555567);stepIndex = 0;while (stepIndex < outerIndex+innerIndex){try{if(stepIndex ==0){stringList.set(stepIndex,String.valueOf(stringList.get(0))+outerIndex);}else {stringList.set(stepIndex,String.valueOf(stringList.get(311555567))+innerIndex);}}catch (Exception e){}stepIndex++;stepIndex++;}innerIndex++;}outerIndex++;}}
        // The home (up) button finishes this activity, returning to whatever screen was below it
        // instead of starting a new one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Every other menu item goes to the superclass, which decides whether it was handled.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_activity_more);
        RecyclerView rv = (RecyclerView) findViewById(R.id.marsh_card_list);
        // Row changes do not alter the RecyclerView's own size, which lets it skip re-measuring
        // itself when items change.
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // RecyclerView lays out nothing without a layout manager, so this must be set before rows
        // can appear.
        rv.setLayoutManager(llm);
        try{
            // Fails early when the app list is not available
            AppStore.getApps().size();
            // The adapter gets this activity to launch link intents and scope image loads, and the
            // RecyclerView to map clicks back to positions.
            AppListAdapter rcAdapter = new AppListAdapter(MoreAppsActivity.this, rv, AppStore.getApps());
            rv.setAdapter(rcAdapter);
        }catch(Exception e){

        }
    }
}
