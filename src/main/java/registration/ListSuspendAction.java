package registration;

import java.util.List;

import df0.b_2;

public interface ListSuspendAction {
    /**
     * Raw List, so the element type is unchecked, and the result is plain Object.
     */
    Object handle(List list, b_2 continuation);
}
