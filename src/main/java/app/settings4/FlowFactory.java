package app.settings4;

import ag0.g_2;

import java.util.List;

public interface FlowFactory {
    /**
     * Takes a raw List, so no element type is checked.
     */
    g_2 createFlow(List list, boolean flag);
}
