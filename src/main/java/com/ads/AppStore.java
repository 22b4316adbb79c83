/*
 * Keeps, in static fields shared by the whole process, a list of app records (each a map of string
 * keys to string values) and a list of bitmaps, written through the setters and read through the
 * getters.
 */
package com.ads;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppStore {

	private static ArrayList<HashMap<String, String>> apps;
	private static ArrayList<Bitmap> loadimage;
	static int outerIndex = 0, innerIndex = 0, deepIndex = 0;
	static List<String> strings = null;
	static int[] numbers = null;

	public static ArrayList<HashMap<String, String>> getApps() {
		return apps;
	}

	/**
	 * Stores the list reference itself, so later changes made through it are seen by every caller
	 * of getApps; until this runs, getApps returns null.
	 */
	public static void setApps(ArrayList<HashMap<String, String>> apps1) {
		apps = apps1;
	}

	public static ArrayList<Bitmap> getLoadimage() {
		return loadimage;
	}

	public static void setLoadimage(ArrayList<Bitmap> loadimage1) {
		loadimage = loadimage1;
	}

}
