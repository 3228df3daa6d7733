package app.dravenor.repository;

import flows.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a Flow driven by pollingInterval. The unit of the interval is left to implementations.
 */
public interface PollingFlowSource {
    @NotNull
    Flow pollingFlow(long pollingInterval);
}
