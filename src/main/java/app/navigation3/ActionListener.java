/*
 * Navigation callbacks that either act on a NavigateAction or turn a path into one, each with an
 * optional NavController. Static helpers fill omitted trailing arguments with null and then
 * delegate to the listener. Passing a non-null handler to a helper always throws
 * UnsupportedOperationException.
 */
package app.navigation3;

import androidx.navigation.NavController;

import com.selvetia.casino.domain.enums.NavigateAction;

public interface ActionListener {
    void onActionEvent(NavigateAction navigateAction, String value, NavController navController);

    NavigateAction resolveAction(String path, String gameId, NavController tempNavController);

    // Applies the default argument values for the parameters whose bits are set in mask.
    public abstract class ActionListenerDefaults {
        /**
         * Bit 1 is never tested, so path always passes through. Mask 6 sends null for both gameId
         * and navController, and mask 2 sends null for gameId only.
         */
        public static NavigateAction resolveAction$default(ActionListener actionListener, String path, String gameId, NavController navController, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onActionEvent");
            }
            if ((mask & 2) != 0) {
                gameId = null;
            }
            if ((mask & 4) != 0) {
                navController = null;
            }
            return actionListener.resolveAction(path, gameId, navController);
        }

        /**
         * Works like the resolver helper: bit 2 clears value and bit 4 clears navController, while
         * navigateAction is passed on unchanged.
         */
        public static void onActionEvent$default(ActionListener actionListener, NavigateAction navigateAction, String value, NavController navController, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onActionEvent");
            }
            if ((mask & 2) != 0) {
                value = null;
            }
            if ((mask & 4) != 0) {
                navController = null;
            }
            actionListener.onActionEvent(navigateAction, value, navController);
        }
    }
}
