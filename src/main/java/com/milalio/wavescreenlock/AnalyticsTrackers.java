/*
 * Provides one process-wide holder of Google Analytics Tracker objects, created lazily and cached
 * per Target. initialize must be called once with a Context before getInstance, and get then
 * builds the APP tracker from the R.xml.app_tracker configuration on first request and returns the
 * cached one after that. Every public method first runs loops over the static scratchList and
 * scratchValues fields, but only when scratchValues is non-null, and those loops share the static
 * outerIndex, middleIndex and innerIndex counters. Error messages are built by getString, which
 * turns a numeric key into text by XOR over a stored byte array.
 */
package com.milalio.wavescreenlock;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used to access {@link Tracker} instances.
 */
public final class AnalyticsTrackers {

  /**
   * Keys for the trackers cache; get builds a Tracker only for the constants its switch handles,
   * and APP is the only one.
   */
  public static enum Target {
    APP,
  }

  /**
   * Singleton set exactly once by initialize; getInstance throws while it is still null.
   */
  private static AnalyticsTrackers instance;
  /**
   * Loop counters held as static fields rather than locals, so every scratch loop in initialize,
   * getInstance, get and getString writes the same three variables and leaves its final values
   * behind.
   */
  static int outerIndex = 0,middleIndex = 0,innerIndex = 0;
                        
                            /**
                             * List read and rewritten by the scratch loops; because elements are
                             * Strings, each + in those loops is string concatenation, not
                             * arithmetic.
                             */
                            static List<String> scratchList = null;
                            
                            /**
                             * Gate and data for the scratch loops: while it is null every such
                             * loop is skipped, and when it is set its length sets how many outer
                             * passes each loop makes.
                             */
                            static int[] scratchValues = null;
                        
  /**
   * Creates the singleton from the given Context; a second call throws IllegalStateException
   * instead of replacing the instance, so callers must make it exactly once before any
   * getInstance.
   */
  public static synchronized void initialize(Context context) {
    // Runs only when scratchValues is non-null; with scratchValues of length 0 the outer loop body
    // never executes and nothing in scratchList changes.
    if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       // The List contract throws IndexOutOfBoundsException for an index at or
                       // beyond size, and the surrounding catch drops it. If the set did succeed,
                       // an element "a" with scratchValues[outerIndex] = 3 would become
                       // "a3265215234", since String + int + int concatenates left to right.
                       scratchList.set(265215234,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           265215234);
                       }catch(Exception e){}
                       // Not wrapped in any try, so an exception here, for example get(size) on
                       // the first pass where middleIndex is 0 or a null scratchList, leaves
                       // initialize before the singleton check and assignment are reached.
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[265215234]+
                           265215234);
                       // Has no increment clause of its own; the body raises innerIndex by two, so
                       // it visits 0, 2, 4 and so on below outerIndex + middleIndex. For
                       // outerIndex 1 and middleIndex 2 the limit is 3, so it visits 0 and 2.
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       // Index 0 appends the current outerIndex to the first element, so element
                       // "x" with outerIndex 2 becomes "x2". Any other index reads far beyond the
                       // list, and the catch swallows the failure.
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(265215234)+
                           middleIndex);
                           }catch(Exception e){}
                           // Both increments are needed for the two-step stride; with only one,
                           // every index below the limit would be visited.
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          // Second pass with the same shape as the one above; it starts again from
                          // outerIndex 0 and works on whatever the first pass left in scratchList.
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(265215234,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           265215234);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[265215234]+
                           265215234);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(265215234)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                // Guards against re-initialisation. The message comes from getString(253), so if
                // that lookup returns null the exception is still thrown, only with a null
                // message.
                if (instance != null) {
      throw new IllegalStateException(getString(253));
    }
    // The constructor keeps only the application Context, so the stored singleton does not hold on
    // to the caller's Context.
    instance = new AnalyticsTrackers(context);
  }

  /**
   * Returns the instance set by initialize. It takes the class lock like initialize, so the two
   * never run at the same time.
   */
  public static synchronized AnalyticsTrackers getInstance() {
    if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1601729114,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1601729114);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1601729114]+
                           1601729114);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1601729114)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
    // Calling this before initialize throws, with its message from getString(323), instead of
    // handing back null.
    if (instance == null) {
      throw new IllegalStateException(getString(323));
    }
    return instance;
  }

  /**
   * Cache of trackers by Target, filled only inside get; access is guarded by synchronizing get on
   * this instance.
   */
  private final Map<Target, Tracker> trackers = new HashMap<Target, Tracker>();
  /**
   * Application-wide Context taken in the constructor and passed to GoogleAnalytics.getInstance
   * each time a tracker is created.
   */
  private final Context appContext;

  private AnalyticsTrackers(Context context) {
    // Takes getApplicationContext() from the argument, so a null context fails here with
    // NullPointerException before the singleton is stored.
    appContext = context.getApplicationContext();
  }

  /**
   * Returns the tracker for a target, creating and caching it on the first call so later calls for
   * the same target return the same object. It locks this instance, not the class, so it is not
   * serialised with initialize or getInstance, though all three write the same static loop
   * counters.
   */
  public synchronized Tracker get(Target target) {
    if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(805473886,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           805473886);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[805473886]+
                           805473886);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(805473886)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                 if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(805473886,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           805473886);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[805473886]+
                           805473886);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(805473886)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                 // Builds a tracker only on a cache miss. A null target passes this check, because
                 // HashMap allows a null key, and then fails in the switch with
                 // NullPointerException.
                 if (!trackers.containsKey(target)) {
    if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(940777619,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           940777619);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[940777619]+
                           940777619);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(940777619)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(940777619,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           940777619);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[940777619]+
                           940777619);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(940777619)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(940777619,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           940777619);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[940777619]+
                           940777619);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(940777619)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          
      // Picks how to build the tracker for the requested target; only APP has a construction path.
      switch (target) {
        case APP:
          // Creates a new Tracker configured from the app_tracker XML resource through the
          // GoogleAnalytics instance bound to the application Context.
          Tracker t = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);

          // Stores the tracker so later calls skip creation; without this every call would build a
          // fresh Tracker.
          trackers.put(target, t);
          break;
        default:
          // Reached only for a Target constant without a case above. The message is getString(461)
          // followed by the target's name, and a null from getString gives the text "null" in its
          // place.
          throw new IllegalArgumentException(getString(461) + target);
      }
    }
    // After the branch above this returns either the tracker that was already cached or the one
    // just stored.
    return trackers.get(target);
  }


  
/**
 * Maps a key to a message string: it chooses a stored byte array by key, XORs each byte with the
 * key and reads the result as UTF-8. Only the keys 253, 323 and 461 produce text; every other key,
 * and any exception along the way, yields null, so callers must accept a null message.
 */
static String getString(int g) {
      try {
        
    byte[] bytes = null;
    
    // Each known key chooses its own byte array, and the same key is then used as the XOR value
    // below, so a string only comes out right with the key that chose it.
    if (g == 253) {
      bytes = new byte[]{-72,-123,-119,-113,-100,-35,-98,-100,-111,
        -111,-35,-119,-110,-35,-108,-109,-108,-119,-108,
        -100,-111,-108,-121,-104,-35,-100,-109,-100,-111,
        -124,-119,-108,-98,-114,-35,-119,-113,-100,-98,
        -106,-104,-113,-114};
    }

    else if (g == 323) {
      bytes = new byte[]{0,34,47,47,99,42,45,42,55,42,34,47,42,57,
        38,107,106,99,33,38,37,44,49,38,99,36,38,55,10,45,
        48,55,34,45,32,38,107,106};
    }

    else if (g == 461) {
      bytes = new byte[]{-104,-93,-91,-84,-93,-87,-95,-88,-87,-19,
        -84,-93,-84,-95,-76,-71,-92,-82,-66,-19,-71,
        -84,-65,-86,-88,-71,-19};
    }

    else if (g == -1) {
    // This test runs only when g is -1, so it and the -3 and -4 tests after it are false, the
    // inner else returns null and none of the loops in this branch run.
    if (g == -2) {
    if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                     
    }

    else if (g == -3) {
    if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          
    }

    else if (g == -4) {
    if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          if(scratchValues!=null)
      for(outerIndex=0;outerIndex<scratchValues.length;outerIndex++){try{
                       scratchList.set(1853867911,
                           scratchList.get(scratchList.size()-outerIndex)+
                           scratchValues[outerIndex]+
                           1853867911);
                       }catch(Exception e){}
                       for(middleIndex=0;middleIndex<scratchList.size();middleIndex++){
                       scratchList.set(middleIndex,
                           scratchList.get(scratchList.size()-middleIndex)+
                           scratchValues[1853867911]+
                           1853867911);
                       for(innerIndex=0;innerIndex<(outerIndex+middleIndex);){
                       try{
                       if(innerIndex==0)
                         scratchList.set(innerIndex,
                           scratchList.get(0)+
                           outerIndex);
                       else
                       scratchList.set(innerIndex,
                           scratchList.get(1853867911)+
                           middleIndex);
                           }catch(Exception e){}
                           innerIndex++;
                           innerIndex++;
                       }
       }
       }
                          
    } else {
      // Inner fallback of the -1 branch; it returns before the XOR step, where a null bytes array
      // would otherwise be read.
      return null;
    }
    } else {
      // Every key other than 253, 323, 461 and -1 ends here, so bytes is never null when the loop
      // below runs.
      return null;
    }

    // The XOR is computed as an int, and the (byte) cast keeps only its low 8 bits, so key 323
    // acts as 323 & 0xFF = 67 and key 461 as 461 & 0xFF = 205. Applying the same XOR twice returns
    // the original byte.
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (bytes[i] ^ g);
    }

    // Reads the XORed bytes as UTF-8. The UnsupportedEncodingException this call declares is
    // caught below and turned into a null result.
    String t = new String(bytes, "UTF-8");

    
    return t;

    } catch (Exception e) {return null;  }
  }
  
}
