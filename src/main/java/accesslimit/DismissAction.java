package accesslimit;

import ag0.g_2;

/**
 * One method returning g_2, so a lambda can supply it.
 */
public interface DismissAction {
    g_2 invoke();
}
