/*
 * Holds integer identifiers for animation resources as compile-time constants; there is no
 * behavior or state beyond these fixed values.
 */
package app.common;

/**
 * Declared abstract with only static members, so callers read the constants directly rather than
 * creating an instance.
 */
public abstract class AnimRes {

    public static final int anim_bottom_top = 2130771980;
    public static final int anim_disappear_top = 2130771981;
    public static final int enter_bottom = 2130771998;
    public static final int enter_left = 2130771999;
    public static final int enter_right = 2130772000;
    public static final int enter_top = 2130772001;
    public static final int exit_bottom = 2130772002;
    public static final int exit_left = 2130772003;
    public static final int exit_right = 2130772004;
    public static final int exit_top = 2130772005;
    public static final int rotate_anim = 2130772026;
    public static final int slide_in_from_left = 2130772027;
    public static final int slide_in_from_right = 2130772028;
    public static final int slide_out_to_left = 2130772029;
    public static final int slide_out_to_right = 2130772030;

}
