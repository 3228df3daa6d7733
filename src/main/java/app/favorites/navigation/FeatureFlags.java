/*
 * Holds feature switches; search navigation is reported as enabled unconditionally.
 */
package app.favorites.navigation;

public abstract class FeatureFlags {
    
    public static boolean isSearchNavigationEnabled() {
        return true;
    }
}
