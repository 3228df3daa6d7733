/*
 * Exposes a constant default timeout value of 5000 through a static getter.
 */
package text;

public abstract class DefaultTimeout {
    private static final int defaultTimeout = 5000;

    public static final int getDefaultTimeout() {
        return defaultTimeout;
    }
}
