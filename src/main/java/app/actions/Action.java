package app.actions;

import kotlinx.coroutines.flow.Flow;

public interface Action {
        /**
         * Takes no arguments and returns a Flow on each call.
         */
        Flow<?> invoke();
}
