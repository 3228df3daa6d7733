package registration;

import ag0.g_2;

public interface StringPairAction {
    /**
     * Both arguments are String, so swapping them still compiles; keep the order.
     */
    g_2 fetch(String first, String second);
}
