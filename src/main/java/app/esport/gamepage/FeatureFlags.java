/*
 * Static flag check whose isEnabled always returns true.
 */
package app.esport.gamepage;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
