package app.jalvedor.api;

import flows.DataFlow;

public interface StateFlowProvider {
    /**
     * invoke supplies a DataFlow with no declared element type or parameters.
     */
    DataFlow invoke();
}
