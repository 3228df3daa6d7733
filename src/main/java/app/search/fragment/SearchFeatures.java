/*
 * isEnabled returns true unconditionally; no state or configuration is read.
 */
package app.search.fragment;

public abstract class SearchFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
