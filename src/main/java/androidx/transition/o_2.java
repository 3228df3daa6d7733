/*
 * Groups integer identifier constants for the transition package in one abstract holder that has
 * only static final fields and no behavior.
 */
package androidx.transition;

public abstract class o_2 {

    /**
     * Each value is a compile-time constant, so code reading these fields gets the number inlined
     * rather than looked up at run time.
     */
    public static final int ghost_view = 2131297114;
    public static final int ghost_view_holder = 2131297115;
    public static final int parent_matrix = 2131297645;
    public static final int save_non_transition_alpha = 2131297797;
    public static final int save_overlay_view = 2131297798;
    public static final int transition_clip = 2131298247;
    public static final int transition_current_scene = 2131298248;
    public static final int transition_image_transform = 2131298249;
    public static final int transition_layout_save = 2131298250;
    public static final int transition_pause_alpha = 2131298251;
    public static final int transition_position = 2131298252;
    public static final int transition_scene_layoutid_cache = 2131298253;
    public static final int transition_transform = 2131298254;

}
