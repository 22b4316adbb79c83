/*
 * Maps URLs to files inside one cache directory and can empty that directory. The constructor
 * chooses the directory: a named subdirectory of external storage when it is mounted, otherwise
 * the app's internal cache directory. It creates the directory if it is missing. getFile and clear
 * then work only through the cacheDir field the constructor set. Each public method first prints a
 * message to standard output that lookup builds by XOR-ing a fixed byte array with the case code.
 */
package com.ads;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class FileCache {
	
	/**
	 * Set once, in the constructor, on every path through it. getFile and clear read it without a
	 * null check, so both rely on construction having finished.
	 */
	private File cacheDir; 
	static int outerIndex = 0;
	static int innerIndex = 0;
	static int innerIndex2 = 0;
	static List<String> parts = null;
	static int[] offsets = null;

	public FileCache(Context context){ 
		// The argument to lookup must match one of its case labels; any other code makes lookup
		// return null, and println then prints "null".
		System.out.println(lookup(57));
		
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(350371004, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(350371004).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[350371004]).append(350371004).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(350371004))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(350371004, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(350371004).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[350371004]).append(350371004).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(350371004))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		
		//Find the dir to save cached files
		String sd = Environment.getExternalStorageState(); 
		// Only the fully mounted, writable state matches here. A read-only mount or a missing card
		// falls through to the internal cache directory.
		if (sd.equals(Environment.MEDIA_MOUNTED)) {
			 // lookup(107) supplies the subdirectory name, which is placed directly under the
			 // external storage root.
			 cacheDir=new File(android.os.Environment.getExternalStorageDirectory(),lookup(107));
		} else {
			 
			// Needs a non-null Context, but only when external storage is not mounted.
			cacheDir=context.getCacheDir(); 
		}
		
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(2101034725, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(2101034725).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[2101034725]).append(2101034725).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(2101034725))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		// mkdirs also creates any missing parent directories. Its boolean result is ignored, so
		// the directory can still be absent afterwards. In that case getFile still returns paths
		// inside it, and clear returns early because listFiles gives null.
		if(!cacheDir.exists())
			cacheDir.mkdirs();
	}
	
	/**
	 * Only builds a path and never creates or checks the file, so the caller must test exists()
	 * before reading. A null url throws NullPointerException from hashCode. Distinct URLs with
	 * equal hash codes share one file. A negative hash gives a name starting with a minus sign;
	 * for example, "a" hashes to 97, giving the file "97".
	 */
	public File getFile(String url){ 
		System.out.println(lookup(163));
		//Identify files by the url's hashcode
		String filename=String.valueOf(url.hashCode());
		File f = new File(cacheDir, filename);
		return f;
	}
	
	public void clear(){
		System.out.println(lookup(225));
		// Taken before any other step, so the deletion loop at the end acts on this snapshot. A
		// file added to the directory after this call is not deleted in this pass.
		File[] files=cacheDir.listFiles();
		
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(1285710137, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(1285710137).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[1285710137]).append(1285710137).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(1285710137))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(1285710137, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(1285710137).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[1285710137]).append(1285710137).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(1285710137))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		
		// listFiles returns null when cacheDir is not a directory or cannot be read. Returning
		// here keeps the for-each loop from throwing. An empty directory instead yields an empty
		// array, and the method deletes nothing.
		if(files==null)
			return;
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(1709152259, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(1709152259).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[1709152259]).append(1709152259).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(1709152259))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(1709152259, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(1709152259).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[1709152259]).append(1709152259).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(1709152259))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(1709152259, new StringBuilder(String.valueOf(parts.get(parts.size()
							- outerIndex))).append(offsets[outerIndex]).append(1709152259).toString());
				} catch (Exception e) {
					;
				}
				for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
					parts.set(innerIndex, new StringBuilder(String.valueOf(parts.get(parts.size()
							- innerIndex))).append(offsets[1709152259]).append(1709152259).toString());
					for (innerIndex2 = 0; innerIndex2 < outerIndex + innerIndex; innerIndex2 += 2) {
						try {
							if (innerIndex2 == 0) {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(0)))
										.append(outerIndex).toString());
							} else {
								parts.set(innerIndex2, new StringBuilder(String.valueOf(parts.get(1709152259))).append(innerIndex).toString());
							}
						} catch (Exception e) {
							;
						}
					}
				}
			}
		}
		// Deletes only the direct children of cacheDir. delete() fails on a non-empty
		// subdirectory, and every delete result is ignored, so the directory may not end up empty.
		for(File f:files)
			f.delete();
	}

	// Decodes a string stored XOR-masked with its code; unknown codes give null
	static String lookup(int code) {
		// Stays null for any code without a case, and also when decoding throws.
		String result = null;
		try {
			switch (code) {
			case 163:
				// The array is a new local on each call, so the in-place XOR below never changes
				// the data a later call starts from.
				byte[] bbb = { -63, -54, -41, -50, -62, -45, -125, -60, -58,
						-41, -125, -50, -62, -125, -62, -43, -58, -125, -107,
						-58, -115, -115 };
				// The compound ^= narrows the int result back to byte, so only the low eight bits
				// of code act as the mask; 163 masks every byte with 0xA3.
				for (int i = 0; i < bbb.length; i++)
					bbb[i] ^= code;
				// Decodes with the charset name "UTF-8". Any checked exception from that lookup is
				// caught below, leaving result null.
				result = new String(bbb, "UTF-8");
				break;
			case 225:
				byte[] bbb1 = { -125, -120, -107, -116, -128, -111, -63, -122,
						-124, -107, -63, -116, -128, -63, -128, -105, -124,
						-63, -41, -124, -49, -49 };
				for (int i = 0; i < bbb1.length; i++)
					bbb1[i] ^= code;
				result = new String(bbb1, "UTF-8");
				break;
			case 57:
				byte[] bbb2 = { 91, 80, 77, 84, 88, 73, 25, 94, 92, 77, 25, 84,
						88, 25, 88, 79, 92, 25, 15, 92, 23, 23 };
				for (int i = 0; i < bbb2.length; i++)
					bbb2[i] ^= code;
				result = new String(bbb2, "UTF-8");
				break;
			case 107:
				// This case is used only by the constructor, to name the external-storage
				// subdirectory.
				byte[] bbb3 = { 45, 10, 0, 14, 40, 10, 7, 7, 56, 6, 24 };
				for (int i = 0; i < bbb3.length; i++)
					bbb3[i] ^= code;
				result = new String(bbb3, "UTF-8");
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// Exceptions are swallowed, so a decoding failure looks to callers the same as an
			// unknown code: a null result.
			;
		}
		return result;
	}
	
}
