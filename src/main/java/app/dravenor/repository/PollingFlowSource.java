/*
 * Supplies a Flow of strings for a given polling interval.
 */
package app.dravenor.repository;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface PollingFlowSource {
    @NotNull
    Flow<String> pollingFlow(long pollingInterval);
}
