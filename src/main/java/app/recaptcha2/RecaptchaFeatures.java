/*
 * Declares EXECUTE and INIT Feature descriptors, each at version 1, and groups them in FEATURES.
 */
package app.recaptcha2;

import com.google.android.gms.common.Feature;

public abstract class RecaptchaFeatures {
    public static final Feature[] FEATURES;
    public static final Feature EXECUTE_FEATURE;
    public static final Feature INIT_FEATURE;

    static {
        EXECUTE_FEATURE = new Feature("EXECUTE",1L);
        INIT_FEATURE = new Feature("INIT",1L);
        // Built last so both entries are already non-null.
        FEATURES = new Feature[]{RecaptchaFeatures.EXECUTE_FEATURE, RecaptchaFeatures.INIT_FEATURE};
    }
}
