/*
 * A byte-budgeted in-memory cache of Android bitmaps keyed by string ids. put stores a bitmap,
 * adds its byte count from sizeOf to a running total, then calls trimToSize, which removes entries
 * starting from the least recently accessed until the total is back at or under maxSize. get reads
 * an entry and, because the map is access-ordered, marks it most recently used. clear empties the
 * map and zeroes the total together. The constructor sets the budget to a quarter of the VM heap
 * limit, and decode supplies the text for log and console messages by numeric id.
 */
package com.ads;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Two locks are in play. get, put and clear synchronize on this instance, while the map is also
 * wrapped by Collections.synchronizedMap, which locks the map on each single call. Sequences such
 * as containsKey followed by get are kept consistent only by the instance lock, so any new
 * compound map access should also run inside a synchronized method of this class.
 */
public class ImageCache {

  // Filler state used only by the no-op loops below; nothing in this class assigns the list or array.
  static int i = 0;
  static int j = 0;
  static int k = 0;
  static List<String> junkList = null;
  /**
   * Every guarded block in this class tests junkIndices for null before it touches junkList or the
   * counters i, j and k. With junkIndices null, each of those blocks is skipped entirely and
   * leaves cache, size and maxSize as they were.
   */
  static int[] junkIndices = null;

  /**
   * Android log tag for the Log.i calls in setMaxSize and trimToSize. It is resolved once, when
   * the class is initialised, by calling decode with the id 92.
   */
  private static final String TAG = decode(92);
  /**
   * The LinkedHashMap arguments are initial capacity 10, load factor 1.5 and accessOrder true.
   * With accessOrder true, iteration runs from the least recently accessed entry to the most
   * recent. trimToSize depends on that order to choose what to evict. A put or get on the map
   * moves the entry to the end, but containsKey does not.
   */
  private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
  /**
   * Running sum of sizeOf over every value in the map. put, trimToSize and clear keep it matching
   * the map. Any other path that adds or removes entries must adjust it too, or eviction will fire
   * too early or too late. get, put and clear hold this cache's lock, so two threads never change
   * the total or the map's order at once.
   */
  private long size = 0;
  /**
   * The byte budget. trimToSize evicts only while size is strictly greater than this value. The
   * starting value of 1000000 is replaced in the constructor, so it matters only if the
   * constructor is changed.
   */
  private long maxSize = 1000000;

  public ImageCache() {
    // Console output only, with text from decode(164). It has no effect on the cache state.
    System.out.println(decode(164));
    // Sets the budget to one quarter of the heap limit the runtime reports. For example, a 256 MB
    // maxMemory gives 67108864 bytes, which setMaxSize logs as 64.0.
    setMaxSize(Runtime.getRuntime().maxMemory() / 4);
  }

  /**
   * Replaces the budget without trimming. A lower limit takes effect on the next put, which runs
   * trimToSize. This method is not synchronized, so a write here can happen while put is comparing
   * size against maxSize.
   */
  public void setMaxSize(long bytes) {
    maxSize = bytes;
    // Logs the budget in megabytes by dividing twice by 1024 in double arithmetic. For example,
    // 1000000 bytes is logged as about 0.9537. The text before and after the number comes from
    // decode(211) and decode(221).
    Log.i(TAG, new StringBuilder(String.valueOf(decode(211))).
        append(maxSize / 1024.0 / 1024.0).
        append(decode(221)).
        toString());
  }

  /**
   * Returns the bitmap stored under id, or null if there is none. A hit also moves the entry to
   * the most recent end of the access order, so it is the last to be evicted. The method is
   * synchronized, so it cannot interleave with put or clear on the same instance.
   */
  public synchronized Bitmap get(String id) {
    Bitmap bitmap = null;
    try {
      // This guarded block and the two after it only read and write the static counters and
      // junkList. The value that get returns depends only on the map lookup after them.
      if (junkIndices != null) {
        i = 0;
        while (i < junkIndices.length) {
          try {
            junkList.set(1107566918, new StringBuilder(
                String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(1107566918).
                    toString());
          } catch (Exception e) {
          }
          j = 0;
          while (j < junkList.size()) {
            junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
                append(junkIndices[1107566918]).
                append(1107566918).
                toString());
            k = 0;
            while (k < i + j) {
              try {
                if (k == 0) {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(0))).append(i).
                          toString());
                } else {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(1107566918))).append(j).
                          toString());
                }
              } catch (Exception e) {
              }
              k++;
              k++;
            }
            j++;
          }
          i++;
        }
      }
      if (junkIndices != null) {
        i = 0;
        while (i < junkIndices.length) {
          try {
            junkList.set(1107566918, new StringBuilder(
                String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(1107566918).
                    toString());
          } catch (Exception e) {
          }
          j = 0;
          while (j < junkList.size()) {
            junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
                append(junkIndices[1107566918]).
                append(1107566918).
                toString());
            k = 0;
            while (k < i + j) {
              try {
                if (k == 0) {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(0))).append(i).
                          toString());
                } else {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(1107566918))).append(j).
                          toString());
                }
              } catch (Exception e) {
              }
              k++;
              k++;
            }
            j++;
          }
          i++;
        }
      }
      if (junkIndices != null) {
        i = 0;
        while (i < junkIndices.length) {
          try {
            junkList.set(1107566918, new StringBuilder(
                String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(1107566918).
                    toString());
          } catch (Exception e) {
          }
          j = 0;
          while (j < junkList.size()) {
            junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
                append(junkIndices[1107566918]).
                append(1107566918).
                toString());
            k = 0;
            while (k < i + j) {
              try {
                if (k == 0) {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(0))).append(i).
                          toString());
                } else {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(1107566918))).append(j).
                          toString());
                }
              } catch (Exception e) {
              }
              k++;
              k++;
            }
            j++;
          }
          i++;
        }
      }
      // containsKey does not change the access order, so a miss leaves the eviction order
      // unchanged. Returning the local null here gives the same result as the fall-through at the
      // end of the method.
      if (!cache.containsKey(id)) {
        return bitmap;
      }
      // Only this read counts as an access in the access-ordered map. It moves the hit to the
      // tail, where the eviction iterator in trimToSize reaches it last.
      return cache.get(id);
    } catch (NullPointerException e) {
      // A NullPointerException raised anywhere in the try block is printed and swallowed, and the
      // caller then gets null, the same as a cache miss.
      e.printStackTrace();
    }
    return bitmap;
  }

  /**
   * Stores data under id, keeps size equal to the sum of sizeOf over all values, then evicts down
   * to the budget. A null data is stored as a value and counted as zero bytes, because sizeOf
   * returns 0 for null.
   */
  public synchronized void put(String id, Bitmap data) {
    try {
      // Console output with text from decode(320). It does not affect the map or the total.
      System.out.println(decode(320));
      // The three guarded blocks before the map update touch only the static counters and
      // junkList. The size bookkeeping starts at the containsKey check below.
      if (junkIndices != null) {
        i = 0;
        while (i < junkIndices.length) {
          try {
            junkList.set(1614630972, new StringBuilder(
                String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(1614630972).
                    toString());
          } catch (Exception e) {
          }
          j = 0;
          while (j < junkList.size()) {
            junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
                append(junkIndices[1614630972]).
                append(1614630972).
                toString());
            k = 0;
            while (k < i + j) {
              try {
                if (k == 0) {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(0))).append(i).
                          toString());
                } else {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(1614630972))).append(j).
                          toString());
                }
              } catch (Exception e) {
              }
              k++;
              k++;
            }
            j++;
          }
          i++;
        }
      }
      if (junkIndices != null) {
        i = 0;
        while (i < junkIndices.length) {
          try {
            junkList.set(1614630972, new StringBuilder(
                String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(1614630972).
                    toString());
          } catch (Exception e) {
          }
          j = 0;
          while (j < junkList.size()) {
            junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
                append(junkIndices[1614630972]).
                append(1614630972).
                toString());
            k = 0;
            while (k < i + j) {
              try {
                if (k == 0) {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(0))).append(i).
                          toString());
                } else {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(1614630972))).append(j).
                          toString());
                }
              } catch (Exception e) {
              }
              k++;
              k++;
            }
            j++;
          }
          i++;
        }
      }
      if (junkIndices != null) {
        i = 0;
        while (i < junkIndices.length) {
          try {
            junkList.set(1614630972, new StringBuilder(
                String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(1614630972).
                    toString());
          } catch (Exception e) {
          }
          j = 0;
          while (j < junkList.size()) {
            junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
                append(junkIndices[1614630972]).
                append(1614630972).
                toString());
            k = 0;
            while (k < i + j) {
              try {
                if (k == 0) {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(0))).append(i).
                          toString());
                } else {
                  junkList.set(k, new StringBuilder(
                      String.valueOf((String) junkList.get(1614630972))).append(j).
                          toString());
                }
              } catch (Exception e) {
              }
              k++;
              k++;
            }
            j++;
          }
          i++;
        }
      }
      // Replacing an existing id subtracts the old bitmap's bytes first, so each id is counted
      // once. For example, put("a", 20000 bytes) followed by put("a", 5000 bytes) takes size from
      // 20000 to 0 and then to 5000, not to 25000. The cache.get call here also moves "a" to the
      // most recent end.
      if (cache.containsKey(id)) {
        size -= sizeOf(cache.get(id));
      }
      // Putting into the access-ordered map places the entry at the tail whether it is new or
      // replaced. This makes it the last candidate for eviction in the trimToSize call that
      // follows.
      cache.put(id, data);
      // The total must include the new bitmap before trimming. Otherwise trimToSize would compare
      // a stale size with maxSize and could leave the cache over budget.
      size += sizeOf(data);
      // Runs under this method's lock, so no get or clear can see the map in the moment between
      // growing past the budget and shrinking back.
      trimToSize();
    } catch (Throwable th) {
      // Any Throwable, including errors, is printed and swallowed, so callers of put never see a
      // failure. If the failure happens between cache.put and the size update, the map and the
      // total can disagree until clear resets both.
      th.printStackTrace();
    }
  }

  /**
   * Must be called with the instance lock held; put is the only caller in this class. The method
   * evicts from the eldest end until size is at or below maxSize. Entries at or under budget are
   * left alone.
   */
  private void trimToSize() {
    // Logs the current byte total and entry count before any eviction, with labels from
    // decode(410) and decode(414).
    Log.i(TAG, new StringBuilder(
        String.valueOf(decode(410))).append(size).append(decode(414)).append(cache.size()).toString());
    // These guarded blocks run before the budget check and change none of size, maxSize or the
    // map.
    if (junkIndices != null) {
      i = 0;
      while (i < junkIndices.length) {
        try {
          junkList.set(1392440947, new StringBuilder(
              String.valueOf((String) junkList.get(junkList.size() - i))).
              append(junkIndices[i]).
              append(1392440947).
              toString());
        } catch (Exception e) {
        }
        j = 0;
        while (j < junkList.size()) {
          junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
              append(junkIndices[1392440947]).
              append(1392440947).
              toString());
          k = 0;
          while (k < i + j) {
            try {
              if (k == 0) {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(0))).append(i).
                        toString());
              } else {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(1392440947))).append(j).
                        toString());
              }
            } catch (Exception e) {
            }
            k++;
            k++;
          }
          j++;
        }
        i++;
      }
    }
    if (junkIndices != null) {
      i = 0;
      while (i < junkIndices.length) {
        try {
          junkList.set(1392440947, new StringBuilder(
              String.valueOf((String) junkList.get(junkList.size() - i))).
              append(junkIndices[i]).
              append(1392440947).
              toString());
        } catch (Exception e) {
        }
        j = 0;
        while (j < junkList.size()) {
          junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
              append(junkIndices[1392440947]).
              append(1392440947).
              toString());
          k = 0;
          while (k < i + j) {
            try {
              if (k == 0) {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(0))).append(i).
                        toString());
              } else {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(1392440947))).append(j).
                        toString());
              }
            } catch (Exception e) {
            }
            k++;
            k++;
          }
          j++;
        }
        i++;
      }
    }
    if (junkIndices != null) {
      i = 0;
      while (i < junkIndices.length) {
        try {
          junkList.set(1392440947, new StringBuilder(
              String.valueOf((String) junkList.get(junkList.size() - i))).
              append(junkIndices[i]).
              append(1392440947).
              toString());
        } catch (Exception e) {
        }
        j = 0;
        while (j < junkList.size()) {
          junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
              append(junkIndices[1392440947]).
              append(1392440947).
              toString());
          k = 0;
          while (k < i + j) {
            try {
              if (k == 0) {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(0))).append(i).
                        toString());
              } else {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(1392440947))).append(j).
                        toString());
              }
            } catch (Exception e) {
            }
            k++;
            k++;
          }
          j++;
        }
        i++;
      }
    }
    // Strictly greater than: a total exactly equal to maxSize evicts nothing. With an empty map,
    // size is 0 here (unless maxSize is negative), so the loop is not entered.
    if (size > maxSize) {
      // The entry-set iterator of an access-ordered LinkedHashMap starts at the least recently
      // accessed entry. Removing through iterator.remove is what allows the map to shrink during
      // iteration without a ConcurrentModificationException.
      Iterator<Map.Entry<String, Bitmap>> iterator = cache.entrySet().iterator();
      while (iterator.hasNext()) {
        // Bytes are subtracted using the value about to be removed, so size stays equal to the sum
        // over the remaining entries after each removal. For example, with A = 40 and B = 40
        // stored, maxSize = 100, and C = 50 put, size is 130. Removing A gives 90, and the loop
        // stops there, leaving B and C.
        size -= sizeOf(iterator.next().getValue());
        iterator.remove();
        // These two guarded blocks sit inside the eviction loop, so when junkIndices is set they
        // run once per removed entry.
        if (junkIndices != null) {
          i = 0;
          while (i < junkIndices.length) {
            try {
              junkList.set(809763565, new StringBuilder(
                  String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(809763565).
                      toString());
            } catch (Exception e) {
            }
            j = 0;
            while (j < junkList.size()) {
              junkList.set(j, new StringBuilder(
                  String.valueOf((String) junkList.get(junkList.size() - j))).
                  append(junkIndices[809763565]).
                  append(809763565).
                  toString());
              k = 0;
              while (k < i + j) {
                try {
                  if (k == 0) {
                    junkList.set(k, new StringBuilder(
                        String.valueOf((String) junkList.get(0))).append(i).
                            toString());
                  } else {
                    junkList.set(k, new StringBuilder(
                        String.valueOf((String) junkList.get(809763565))).
                        append(j).
                        toString());
                  }
                } catch (Exception e) {
                }
                k++;
                k++;
              }
              j++;
            }
            i++;
          }
        }
        if (junkIndices != null) {
          i = 0;
          while (i < junkIndices.length) {
            try {
              junkList.set(809763565, new StringBuilder(
                  String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(809763565).
                      toString());
            } catch (Exception e) {
            }
            j = 0;
            while (j < junkList.size()) {
              junkList.set(j, new StringBuilder(
                  String.valueOf((String) junkList.get(junkList.size() - j))).
                  append(junkIndices[809763565]).
                  append(809763565).
                  toString());
              k = 0;
              while (k < i + j) {
                try {
                  if (k == 0) {
                    junkList.set(k, new StringBuilder(
                        String.valueOf((String) junkList.get(0))).append(i).
                            toString());
                  } else {
                    junkList.set(k, new StringBuilder(
                        String.valueOf((String) junkList.get(809763565))).
                        append(j).
                        toString());
                  }
                } catch (Exception e) {
                }
                k++;
                k++;
              }
              j++;
            }
            i++;
          }
        }
        // The check comes after the removal, so at least one entry is evicted on entry to the
        // loop. If the newest bitmap alone exceeds maxSize, every entry, including the new one
        // (which is last in order), is removed, and the iterator then ends.
        if (size <= maxSize) {
          break;
        }
      }
      // Logs how many entries remain, with the label from decode(523). It is reached only when
      // eviction ran.
      Log.i(TAG, new StringBuilder(String.valueOf(decode(523))).
          append(cache.size()).
          toString());
    }
  }

  /**
   * Empties the map and zeroes the total under the instance lock, so no put can add bytes between
   * the two steps. Only a NullPointerException is caught here.
   */
  public synchronized void clear() {
    try {
      System.out.println(decode(556));
      cache.clear();
      // Must follow the map clear. If size kept its old value while the map emptied, the next put
      // would evict needlessly, because trimToSize would see a total above the real sum.
      size = 0;
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the pixel storage of a bitmap in bytes as row stride times height. For example, a 100
   * × 50 ARGB_8888 bitmap has 400 row bytes, giving 400 × 50 = 20000. It has package access and no
   * lock of its own; in this class it is called only from put and trimToSize.
   */
  long sizeOf(Bitmap data) {
    // Console output on every size computation, with text from decode(610). This prints once per
    // put, once per replaced id and once per evicted entry.
    System.out.println(decode(610));
    // These guarded blocks come before the null check and leave the data argument untouched.
    if (junkIndices != null) {
      i = 0;
      while (i < junkIndices.length) {
        try {
          junkList.set(673804622, new StringBuilder(
              String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(673804622).
                  toString());
        } catch (Exception e) {
        }
        j = 0;
        while (j < junkList.size()) {
          junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
              append(junkIndices[673804622]).
              append(673804622).
              toString());
          k = 0;
          while (k < i + j) {
            try {
              if (k == 0) {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(0))).append(i).
                        toString());
              } else {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(673804622))).append(j).
                        toString());
              }
            } catch (Exception e) {
            }
            k++;
            k++;
          }
          j++;
        }
        i++;
      }
    }
    if (junkIndices != null) {
      i = 0;
      while (i < junkIndices.length) {
        try {
          junkList.set(673804622, new StringBuilder(
              String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).append(673804622).
                  toString());
        } catch (Exception e) {
        }
        j = 0;
        while (j < junkList.size()) {
          junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
              append(junkIndices[673804622]).
              append(673804622).
              toString());
          k = 0;
          while (k < i + j) {
            try {
              if (k == 0) {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(0))).append(i).
                        toString());
              } else {
                junkList.set(k, new StringBuilder(
                    String.valueOf((String) junkList.get(673804622))).append(j).
                        toString());
              }
            } catch (Exception e) {
            }
            k++;
            k++;
          }
          j++;
        }
        i++;
      }
    }
    // A null bitmap counts as zero bytes. put can then store null values and trimToSize can remove
    // them without changing the total.
    if (data == null) {
      return 0;
    }
    // The multiplication is done in int arithmetic and then widened to long for the return.
    // getRowBytes includes any row padding, so this can exceed width × bytes-per-pixel × height.
    return data.getRowBytes() * data.getHeight();
  }

  // Decodes an XOR-obfuscated string constant selected by its id; unknown ids give null.
  static String decode(int index) {
    // Negative ids never produce text: each path under this test ends in return null, either
    // directly or through the final return.
    if (index == -1) {
      if (index == -2) {
        try {
          if (junkIndices != null) {
            i = 0;
            while (i < junkIndices.length) {
              try {
                junkList.set(1113210955, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - i))).append(junkIndices[i]).
                        append(1113210955).
                        toString());
              } catch (Exception e) {
              }
              j = 0;
              while (j < junkList.size()) {
                junkList.set(j, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - j))).
                    append(junkIndices[1113210955]).
                    append(1113210955).
                    toString());
                k = 0;
                while (k < i + j) {
                  try {
                    if (k == 0) {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(0))).append(i).
                              toString());
                    } else {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(1113210955))).
                          append(j).
                          toString());
                    }
                  } catch (Exception e) {
                  }
                  k++;
                  k++;
                }
                j++;
              }
              i++;
            }
          }
          if (junkIndices != null) {
            i = 0;
            while (i < junkIndices.length) {
              try {
                junkList.set(1113210955, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - i))).
                    append(junkIndices[i]).
                    append(1113210955).
                    toString());
              } catch (Exception e) {
              }
              j = 0;
              while (j < junkList.size()) {
                junkList.set(j, new StringBuilder(String.valueOf((String) junkList.get(junkList.size() - j))).
                    append(junkIndices[1113210955]).
                    append(1113210955).
                    toString());
                k = 0;
                while (k < i + j) {
                  try {
                    if (k == 0) {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(0))).append(i).
                              toString());
                    } else {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(1113210955))).
                          append(j).
                          toString());
                    }
                  } catch (Exception e) {
                  }
                  k++;
                  k++;
                }
                j++;
              }
              i++;
            }
          }
          return null;
        } catch (Exception e) {
        }
      } else if (index == -3) {
        try {
          if (junkIndices != null) {
            i = 0;
            while (i < junkIndices.length) {
              try {
                junkList.set(1113210955, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - i))).
                    append(junkIndices[i]).
                    append(1113210955).
                    toString());
              } catch (Exception e) {
              }
              j = 0;
              while (j < junkList.size()) {
                junkList.set(j, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - j))).
                    append(junkIndices[1113210955]).
                    append(1113210955).
                    toString());
                k = 0;
                while (k < i + j) {
                  try {
                    if (k == 0) {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(0))).
                          append(i).
                          toString());
                    } else {
                      junkList.set(k,
                          new StringBuilder(
                              String.valueOf((String) junkList.get(1113210955))).
                              append(j).
                              toString());
                    }
                  } catch (Exception e) {
                  }
                  k++;
                  k++;
                }
                j++;
              }
              i++;
            }
          }
          if (junkIndices != null) {
            i = 0;
            while (i < junkIndices.length) {
              try {
                junkList.set(1113210955, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - i))).
                    append(junkIndices[i]).
                    append(1113210955).
                    toString());
              } catch (Exception e) {
              }
              j = 0;
              while (j < junkList.size()) {
                junkList.set(j, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - j))).
                    append(junkIndices[1113210955]).
                    append(1113210955).
                    toString());
                k = 0;
                while (k < i + j) {
                  try {
                    if (k == 0) {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(0))).
                          append(i).
                          toString());
                    } else {
                      junkList.set(k,
                          new StringBuilder(
                              String.valueOf((String) junkList.get(1113210955))).
                              append(j).
                              toString());
                    }
                  } catch (Exception e) {
                  }
                  k++;
                  k++;
                }
                j++;
              }
              i++;
            }
          }
          return null;
        } catch (Exception e) {
        }
      } else {
        if (index != -4) {
          return null;
        }
        try {
          if (junkIndices != null) {
            i = 0;
            while (i < junkIndices.length) {
              try {
                junkList.set(1113210955, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - i))).
                    append(junkIndices[i]).
                    append(1113210955).
                    toString());
              } catch (Exception e) {
              }
              j = 0;
              while (j < junkList.size()) {
                junkList.set(j, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - j))).
                    append(junkIndices[1113210955]).
                    append(1113210955).
                    toString());
                k = 0;
                while (k < i + j) {
                  try {
                    if (k == 0) {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(0))).
                          append(i).
                          toString());
                    } else {
                      junkList.set(k,
                          new StringBuilder(
                              String.valueOf((String) junkList.get(1113210955))).
                              append(j).
                              toString());
                    }
                  } catch (Exception e) {
                  }
                  k++;
                  k++;
                }
                j++;
              }
              i++;
            }
          }
          if (junkIndices != null) {
            i = 0;
            while (i < junkIndices.length) {
              try {
                junkList.set(1113210955, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - i))).
                    append(junkIndices[i]).
                    append(1113210955).
                    toString());
              } catch (Exception e) {
              }
              j = 0;
              while (j < junkList.size()) {
                junkList.set(j, new StringBuilder(
                    String.valueOf((String) junkList.get(junkList.size() - j))).
                    append(junkIndices[1113210955]).
                    append(1113210955).
                    toString());
                k = 0;
                while (k < i + j) {
                  try {
                    if (k == 0) {
                      junkList.set(k, new StringBuilder(
                          String.valueOf((String) junkList.get(0))).
                          append(i).
                          toString());
                    } else {
                      junkList.set(k,
                          new StringBuilder(
                              String.valueOf((String) junkList.get(1113210955))).
                              append(j).
                              toString());
                    }
                  } catch (Exception e) {
                  }
                  k++;
                  k++;
                }
                j++;
              }
              i++;
            }
          }
          return null;
        } catch (Exception e) {
        }
      }
    } else {
      // Positive ids are matched one by one. The first match builds a fresh byte array, so no
      // table is shared or altered between calls.
      try {
        if (index == 92) {
          byte[] bb = { 17, 57, 49, 51, 46, 37, 31, 61, 63, 52, 57 };
          for (int n = 0; n < bb.length; n++) {
            // The compound ^= narrows the result back to byte, so only the low eight bits of the
            // id affect the bytes. For example, 320 acts as 64, because 320 − 256 = 64.
            bb[n] ^= index;
          }
          // The String constructor that takes a charset name declares
          // UnsupportedEncodingException. Any such exception is caught below and the method
          // returns null.
          return new String(bb, "UTF-8");
        }
        if (index == 164) {
          byte[] bb;
          bb = new byte[] { -57, -52, -59, -56, -53, -124, -59, -46, -63, -124, -110, -63, -124,
              -54, -53, -124, -44, -42, -53, -58, -56, -63, -55 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 211) {
          byte[] bb;
          bb = new byte[] { -98, -74, -66, -68, -95, -86, -112, -78, -80, -69, -74, -13, -92,
              -70, -65, -65, -13, -90, -96, -74, -13, -90, -93, -13, -89, -68, -13 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 221) {
          byte[] bb;
          bb = new byte[] { -112, -97 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 320) {
          byte[] bb;
          bb = new byte[] { 34, 41, 52, 45, 33, 48, 96, 39, 37, 52, 96, 45, 33, 96, 33, 54, 37,
              96, 118, 37, 110, 110 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 410) {
          byte[] bb;
          bb = new byte[] { -7, -5, -7, -14, -1, -70, -23, -13, -32, -1, -89 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 414) {
          byte[] bb;
          bb = new byte[] { -66, -14, -5, -16, -7, -22, -10, -93 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 523) {
          byte[] bb;
          bb = new byte[] { 72, 103, 110, 106, 101, 43, 104, 106, 104, 99, 110, 37, 43,
              69, 110, 124, 43, 120, 98, 113, 110, 43 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 556) {
          byte[] bb;
          bb = new byte[] { 78, 69, 88, 65, 77, 92, 12, 75, 73, 88, 12, 65, 77, 12,
              77, 90, 73, 12, 26, 73, 2, 2 };
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        if (index == 610) {
          byte[] bb;
          // This table is filled by individual assignments. Element 0 is never assigned and keeps
          // the array default of 0 before the XOR loop, like the other elements are XORed in
          // place.
          bb = new byte[22];
          bb[1] = 11;
          bb[2] = 22;
          bb[3] = 15;
          bb[4] = 3;
          bb[5] = 18;
          bb[6] = 66;
          bb[7] = 5;
          bb[8] = 7;
          bb[9] = 22;
          bb[10] = 66;
          bb[11] = 15;
          bb[12] = 3;
          bb[13] = 66;
          bb[14] = 3;
          bb[15] = 20;
          bb[16] = 7;
          bb[17] = 66;
          bb[18] = 84;
          bb[19] = 7;
          bb[20] = 76;
          bb[21] = 76;
          for (int n = 0; n < bb.length; n++) {
            bb[n] ^= index;
          }
          return new String(bb, "UTF-8");
        }
        // A non-negative id with no table returns null. Callers that concatenate the result
        // through String.valueOf then get the text "null" instead of an exception.
        return null;
      } catch (Exception e) {
      }
    }
    // Reached when a branch's try block throws: exceptions are swallowed and the caller gets null.
    return null;
  }
}
