package com.galraro.bassbooster.rone;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
