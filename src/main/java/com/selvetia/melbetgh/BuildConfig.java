package com.selvetia.melbetgh;

/**
 * The app's build constants, as the Android build would generate them for this package.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
