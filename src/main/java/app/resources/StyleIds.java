/*
 * Holds five compile-time int constants read as StyleIds fields; declaration order differs from
 * value order, and the dark and light dialog-style values sit one apart.
 */
package app.resources;

public abstract class StyleIds {
    public final static int AlertDialogTheme                             = 2131951619;
    public final static int FullScreenDialog                             = 2131951945;
    public final static int MaterialDarkDialogStyle                      = 2131951984;
    public final static int MaterialLightDialogStyle                     = 2131951985;
    public final static int CustomShapeAppearanceBottomSheetDialog       = 2131951928;
}
