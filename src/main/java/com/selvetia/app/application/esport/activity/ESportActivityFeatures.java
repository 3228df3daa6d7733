package com.selvetia.app.application.esport.activity;

/**
 * Feature flag for ESportActivity.
 */
public abstract class ESportActivityFeatures {
    /**
     * Always returns true, so every check on this flag passes.
     */
    public static boolean isEnabled() {
        return true;
    }
}
