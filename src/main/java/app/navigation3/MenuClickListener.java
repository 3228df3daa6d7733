/*
 * Menu click callback, plus a static helper that sets an omitted flag argument to false before
 * delegating.
 */
package app.navigation3;

import com.selvetia.casino.routing.MenuData;

public interface MenuClickListener {
    void onMenuClick(MenuData menuData, boolean flag);

    // Applies the default argument values for the parameters whose bits are set in mask.
    public abstract class MenuClickListenerDefaults {
        public static void onMenuClick$default(MenuClickListener menuClickListener, MenuData menuData, boolean flag, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onMenuClick");
            }
            // Only bit 2 is tested, so mask 2 turns a call with flag true into
            // onMenuClick(menuData, false). menuData is always passed on unchanged.
            if ((mask & 2) != 0) {
                flag = false;
            }
            menuClickListener.onMenuClick(menuData, flag);
        }
    }
}
