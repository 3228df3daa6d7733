package registration;

import df0.b_2;

public interface SuspendProcessAction {
    /**
     * Result is typed Object; callers decide what came back by a runtime check.
     */
    Object process(b_2 continuation);
}
