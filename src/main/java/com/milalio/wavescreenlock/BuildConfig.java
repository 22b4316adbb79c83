package com.milalio.wavescreenlock;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
