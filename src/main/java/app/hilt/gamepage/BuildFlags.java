/*
 * Static flag check whose isEnabled always returns true.
 */
package app.hilt.gamepage;

public abstract class BuildFlags {

    public static boolean isEnabled() {
        return true;
    }
}
