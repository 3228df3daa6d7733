/*
 * Holds two fixed int identifiers, both assigned once in the static initializer.
 */
package app.resources;

public abstract class DimenResources {
    public static final int secondary_banner_aspect_ratio;
    public static final int standard_banner_aspect_ratio;

    static {
        secondary_banner_aspect_ratio = 2131166067;
        standard_banner_aspect_ratio = 2131166072;
    }
}
