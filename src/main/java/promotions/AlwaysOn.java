/*
 * Offers one static check that returns true on every call.
 */
package promotions;

public abstract class AlwaysOn {
    public static boolean isOn() {
        return true;
    }
}
