/*
 * Holds integer identifiers for two background resources as constants.
 */
package app.common;

public abstract class BackgroundRes {
    public static final int background_blue = 2131820544;
    public static final int background_colorful = 2131820545;
}
