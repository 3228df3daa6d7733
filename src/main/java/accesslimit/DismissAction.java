package accesslimit;

import kotlinx.coroutines.flow.Flow;

/**
 * One method returning g_2, so a lambda can supply it.
 */
public interface DismissAction {
    Flow<?> invoke();
}
