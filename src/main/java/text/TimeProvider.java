/*
 * Returns the current wall-clock time in milliseconds since the epoch.
 */
package text;

public abstract class TimeProvider {
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
