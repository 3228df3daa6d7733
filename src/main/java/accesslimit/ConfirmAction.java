package accesslimit;

import kotlinx.coroutines.flow.Flow;

/**
 * A lambda can implement this, since it declares one method.
 */
public interface ConfirmAction {
    Flow<?> invoke();
}
