package app.pelrenix

import kotlinx.coroutines.flow.Flow

/** Applies (playerApprove) or resets a pending limit of a limitation type and period. */
interface LimitSettingsSource {
    suspend fun fetchLimits(limitationType: Int, periodType: Int, playerApprove: Boolean): Flow<*>
}
