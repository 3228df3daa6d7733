package crashlytics

import events2.RolloutAssignmentMetadata
import events2.UserMetadata
import rollouts.RolloutAssignment
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

class RolloutsListener(
    private val userMetadata: UserMetadata,
) : RolloutsStateListener {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val metadataList = rolloutsState.rolloutAssignments.map { assignment: RolloutAssignment ->
            RolloutAssignmentMetadata.create(
                assignment.rolloutId,
                assignment.parameterKey,
                assignment.parameterValue,
                assignment.variantId,
                assignment.templateVersion,
            )
        }

        userMetadata.updateRolloutAssignments(metadataList)

        CrashlyticsLogger.getLogger().debug("Updated Crashlytics Rollout State")
    }
}
