package app.jalvedor.api;

import kotlinx.coroutines.flow.Flow;

public interface JalvedorStateSource {
    /**
     * getStateFlow returns the stored favorite amounts.
     */
    Flow<double[]> getStateFlow();
}
