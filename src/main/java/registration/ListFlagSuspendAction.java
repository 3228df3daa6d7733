package registration;

import java.util.List;

import df0.b_2;

public interface ListFlagSuspendAction {
    /**
     * Same shape as ListSuspendAction plus a boolean; raw List elements are unchecked.
     */
    Object handleWithFlag(List list, boolean flag, b_2 continuation);
}
