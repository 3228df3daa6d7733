/*
 * Integer resource ids for the browser-actions context menu's width and padding dimensions.
 */
package app.res;

public abstract class BrowserActionsDimens {
    public static final int browser_actions_context_menu_max_width = 2131165329;
    public static final int browser_actions_context_menu_min_padding = 2131165330;
}
