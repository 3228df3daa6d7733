package registration;

import df0.b_2;

public interface SuspendResumeAction {
    /**
     * Returns plain Object, so callers must test or cast the result.
     */
    Object resume(b_2 continuation);
}
