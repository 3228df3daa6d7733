package accesslimit;

import kotlinx.coroutines.flow.Flow;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ShowSheetAction {
    Flow<?> invoke();
}
