package app.jalvedor.api;

import flows.DataFlow;

public interface JalvedorStateSource {
    /**
     * getStateFlow returns a DataFlow whose element type is not declared.
     */
    DataFlow getStateFlow();
}
