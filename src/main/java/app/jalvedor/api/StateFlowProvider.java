package app.jalvedor.api;

import kotlinx.coroutines.flow.Flow;

public interface StateFlowProvider {
    /**
     * invoke supplies a Flow with no declared element type or parameters.
     */
    Flow invoke();
}
