package accesslimit;

import ag0.g_2;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ShowSheetAction {
    g_2 invoke();
}
