/*
 * Holds a flag fixed at false and an array of four per-thread slots, which the static block
 * creates once when the class is loaded.
 */
package app.flags5;

public abstract class ThreadLocalFlags {

    private static final boolean enabled = false;

    private static final ThreadLocal[] threadLocals;


    static {
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
        threadLocals = locals;
    }

    /**
     * Always returns false, because enabled is a compile-time constant.
     */
    public static final boolean isEnabled() {
        return enabled;
    }
}
