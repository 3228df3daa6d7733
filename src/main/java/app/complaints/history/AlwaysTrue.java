/*
 * Offers one static check that returns true on every call.
 */
package app.complaints.history;

public abstract class AlwaysTrue {
    public static boolean isTrue() {
        return true;
    }
}
