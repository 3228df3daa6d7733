/*
 * Feature switch whose isEnabled check is hard-wired to return true.
 */
package app.config;

public abstract class AppConfig {

    public static boolean isEnabled() {
        return true;
    }
}
