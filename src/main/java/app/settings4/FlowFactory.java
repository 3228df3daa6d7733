package app.settings4;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface FlowFactory {
    /**
     * Takes a raw List, so no element type is checked.
     */
    Flow createFlow(List list, boolean flag);
}
