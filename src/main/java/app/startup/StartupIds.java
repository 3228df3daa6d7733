/*
 * Holds one integer identifier constant, assigned once in the static initializer.
 */
package app.startup;

public abstract class StartupIds {
    public static final int androidx_startup;

    static {
        androidx_startup = 2131886115;
    }
}
