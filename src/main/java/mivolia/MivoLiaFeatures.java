/*
 * Feature switch whose isEnabled always returns true.
 */
package mivolia;

public abstract class MivoLiaFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
