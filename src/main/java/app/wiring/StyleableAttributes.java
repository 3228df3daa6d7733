/*
 * Pairs integer tables with index constants. Each int[] holds the entries for one view, and each
 * constant named View_attr gives the position of that attribute in the array named View. Index
 * constants count up from zero in the alphabetical order of their attribute names, and every array
 * is sorted in ascending numeric order, so the last index of a table is its length minus one.
 * Nothing here reads or checks these values, so the two halves stay consistent only if they are
 * edited together.
 */
package app.wiring;

public abstract class StyleableAttributes {
    /**
     * The BubbleSeekBar_ constants run without gaps from 0 to 0x22 (34), matching the 35 entries
     * of the BubbleSeekBar array. After the android_ entry, the names follow alphabetical order.
     * The long run of hex zeros does not widen the type; each literal is still an int.
     */
    public static final int BubbleSeekBar_android_enabled = 0x0000000000000000;

    public static final int BubbleSeekBar_bsb_always_show_bubble = 0x0000000000000001;

    public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 0x0000000000000002;

    public static final int BubbleSeekBar_bsb_anim_duration = 0x0000000000000003;

    public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 0x0000000000000004;

    public static final int BubbleSeekBar_bsb_bubble_color = 0x0000000000000005;

    public static final int BubbleSeekBar_bsb_bubble_text_color = 0x0000000000000006;

    public static final int BubbleSeekBar_bsb_bubble_text_size = 0x0000000000000007;

    public static final int BubbleSeekBar_bsb_hide_bubble = 0x0000000000000008;

    public static final int BubbleSeekBar_bsb_is_float_type = 0x0000000000000009;

    public static final int BubbleSeekBar_bsb_max = 0x000000000000000a;

    public static final int BubbleSeekBar_bsb_min = 0x000000000000000b;

    public static final int BubbleSeekBar_bsb_progress = 0x000000000000000c;

    public static final int BubbleSeekBar_bsb_rtl = 0x000000000000000d;

    public static final int BubbleSeekBar_bsb_second_track_color = 0x000000000000000e;

    public static final int BubbleSeekBar_bsb_second_track_size = 0x000000000000000f;

    public static final int BubbleSeekBar_bsb_section_count = 0x0000000000000010;

    public static final int BubbleSeekBar_bsb_section_text_color = 0x0000000000000011;

    public static final int BubbleSeekBar_bsb_section_text_interval = 0x0000000000000012;

    public static final int BubbleSeekBar_bsb_section_text_position = 0x0000000000000013;

    public static final int BubbleSeekBar_bsb_section_text_size = 0x0000000000000014;

    public static final int BubbleSeekBar_bsb_seek_by_section = 0x0000000000000015;

    public static final int BubbleSeekBar_bsb_seek_step_section = 0x0000000000000016;

    public static final int BubbleSeekBar_bsb_show_progress_in_float = 0x0000000000000017;

    public static final int BubbleSeekBar_bsb_show_section_mark = 0x0000000000000018;

    public static final int BubbleSeekBar_bsb_show_section_text = 0x0000000000000019;

    public static final int BubbleSeekBar_bsb_show_thumb_text = 0x000000000000001a;

    public static final int BubbleSeekBar_bsb_thumb_color = 0x000000000000001b;

    public static final int BubbleSeekBar_bsb_thumb_radius = 0x000000000000001c;

    public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 0x000000000000001d;

    public static final int BubbleSeekBar_bsb_thumb_text_color = 0x000000000000001e;

    public static final int BubbleSeekBar_bsb_thumb_text_size = 0x000000000000001f;

    public static final int BubbleSeekBar_bsb_touch_to_seek = 0x0000000000000020;

    public static final int BubbleSeekBar_bsb_track_color = 0x0000000000000021;

    /**
     * 0x22 is 34, the highest index and the last of the 35 entries in BubbleSeekBar; an entry
     * appended to that array would take 0x23.
     */
    public static final int BubbleSeekBar_bsb_track_size = 0x0000000000000022;

    /**
     * Indices restart at zero for each view, so CustomCheckbox_checked and
     * BubbleSeekBar_android_enabled share the value 0 but address different arrays. Reading one
     * table with another view's index gives the wrong slot or an out-of-range position.
     */
    public static final int CustomCheckbox_checked = 0x0000000000000000;

    public static final int CustomPlayerView_playerLayoutId = 0x0000000000000000;

    /**
     * CustomTextInputLayout_ indices run from 0 to 9 for the ten entries of the
     * CustomTextInputLayout array.
     */
    public static final int CustomTextInputLayout_actionNext = 0x0000000000000000;

    public static final int CustomTextInputLayout_allowChars = 0x0000000000000001;

    public static final int CustomTextInputLayout_enabled = 0x0000000000000002;

    public static final int CustomTextInputLayout_endIconDrawable = 0x0000000000000003;

    public static final int CustomTextInputLayout_errorText = 0x0000000000000004;

    public static final int CustomTextInputLayout_hint = 0x0000000000000005;

    public static final int CustomTextInputLayout_inputType = 0x0000000000000006;

    public static final int CustomTextInputLayout_maxLength = 0x0000000000000007;

    public static final int CustomTextInputLayout_passwordToggleEnabled = 0x0000000000000008;

    public static final int CustomTextInputLayout_passwordToggleTint = 0x0000000000000009;

    public static final int DetailStakeView_marketName = 0x0000000000000000;

    public static final int JackPotNumberView_isFirstItem = 0x0000000000000000;

    public static final int LiveInfoCustomView_liveInfoLayoutId = 0x0000000000000000;

    /**
     * Indices 0 and 1 match the two-element LoadingContainerView array.
     */
    public static final int LoadingContainerView_auto_start = 0x0000000000000000;

    public static final int LoadingContainerView_hide_content = 0x0000000000000001;

    public static final int MainAppBar_toolbarType = 0x0000000000000000;

    /**
     * RangeCalendarView_ indices 0 through 6 cover the seven entries of its array.
     */
    public static final int RangeCalendarView_backgroundColor = 0x0000000000000000;

    public static final int RangeCalendarView_firstMonday = 0x0000000000000001;

    public static final int RangeCalendarView_headerColor = 0x0000000000000002;

    public static final int RangeCalendarView_headerTextColor = 0x0000000000000003;

    public static final int RangeCalendarView_selectedColor = 0x0000000000000004;

    public static final int RangeCalendarView_selectedTextColor = 0x0000000000000005;

    public static final int RangeCalendarView_textColor = 0x0000000000000006;

    public static final int ResultsDateFilterView_pageType = 0x0000000000000000;

    public static final int StakeText_factor = 0x0000000000000000;

    public static final int StakeText_oddSelected = 0x0000000000000001;

    /**
     * SwipeLayout_ indices 0 through 6 match the seven entries of the SwipeLayout array, in
     * alphabetical name order.
     */
    public static final int SwipeLayout_bottomEdgeSwipeOffset = 0x0000000000000000;

    public static final int SwipeLayout_clickToClose = 0x0000000000000001;

    public static final int SwipeLayout_drag_edge = 0x0000000000000002;

    public static final int SwipeLayout_leftEdgeSwipeOffset = 0x0000000000000003;

    public static final int SwipeLayout_rightEdgeSwipeOffset = 0x0000000000000004;

    public static final int SwipeLayout_show_mode = 0x0000000000000005;

    public static final int SwipeLayout_topEdgeSwipeOffset = 0x0000000000000006;

    /**
     * Position k holds the entry read through index k. For example, BubbleSeekBar_bsb_max is 0x0a,
     * so BubbleSeekBar[BubbleSeekBar_bsb_max] is the entry at position 10, 0x7f04009f.
     */
    public static final int[] BubbleSeekBar = { 0x0101000e, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009b, 0x7f04009c, 0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0, 0x7f0400a1, 0x7f0400a2, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae, 0x7f0400af, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7 };

    /**
     * Single-entry arrays such as this one are read only at index 0.
     */
    public static final int[] CustomCheckbox = { 0x7f0400e2 };

    public static final int[] CustomPlayerView = { 0x7f04040b };

    public static final int[] CustomTextInputLayout = { 0x7f040022, 0x7f040033, 0x7f0401e0, 0x7f0401e3, 0x7f0401f5, 0x7f040274, 0x7f04029b, 0x7f04038e, 0x7f0403fb, 0x7f0403fc };

    public static final int[] DetailStakeView = { 0x7f040358 };

    public static final int[] JackPotNumberView = { 0x7f04029d };

    public static final int[] LiveInfoCustomView = { 0x7f040337 };

    public static final int[] LoadingContainerView = { 0x7f040050, 0x7f040273 };

    public static final int[] MainAppBar = { 0x7f04055f };

    /**
     * RangeCalendarView[RangeCalendarView_textColor] reads position 6, the last entry, 0x7f040517.
     */
    public static final int[] RangeCalendarView = { 0x7f040053, 0x7f04021e, 0x7f040266, 0x7f040268, 0x7f04044b, 0x7f04044c, 0x7f040517 };

    public static final int[] ResultsDateFilterView = { 0x7f0403f5 };

    public static final int[] StakeText = { 0x7f040215, 0x7f0403e1 };

    /**
     * SwipeLayout[SwipeLayout_show_mode] reads position 5, the entry 0x7f04047e.
     */
    public static final int[] SwipeLayout = { 0x7f040084, 0x7f04010d, 0x7f0401c4, 0x7f040320, 0x7f040435, 0x7f04047e, 0x7f040564 };

}
