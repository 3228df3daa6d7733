package app.util.internal;

public abstract class LockHolder {

    /** The single, global shared object. */
    private static final Object LOCK = new Object();

    /**
     * Every caller gets the same object, so synchronizing on it serializes all of them.
     */
    public static final Object getLock() {
        return LOCK;
    }
}
