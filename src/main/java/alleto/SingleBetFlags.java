/*
 * Feature switch that reports enabled on every call, unconditionally.
 */
package alleto;

public abstract class SingleBetFlags {

    public static boolean isEnabled() {
        return true;
    }
}
