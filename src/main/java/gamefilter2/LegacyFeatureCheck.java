/*
 * Legacy feature switch whose isEnabled check is hard-wired to return true.
 */
package gamefilter2;

public abstract class LegacyFeatureCheck {
    public static boolean isEnabled() {
        return true;
    }
}
