package restriction

import access.RestrictionStatusProvider
import app.restriction.AccessRestriction

/**
 * What the partner blocks for the player's location, as the restriction status provider reads it:
 * the brand settings' restriction type on the dynamics (CD) back end, the client settings' flags on
 * the universal (CU) one.
 */
class FetchAppRestrictionTypeUseCase(private val restrictionStatus: RestrictionStatusProvider) {

    suspend fun load(): AccessRestriction = restrictionStatus.getRestrictionStatus()
}
