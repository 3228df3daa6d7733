package accesslimit;

import ag0.g_2;

/**
 * A lambda can implement this, since it declares one method.
 */
public interface ConfirmAction {
    g_2 invoke();
}
