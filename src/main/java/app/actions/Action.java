package app.actions;

import ag0.g_2;

public interface Action {
        /**
         * Takes no arguments and returns an ag0.g_2 on each call.
         */
        g_2 invoke();
}
