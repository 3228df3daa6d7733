/*
 * Mirrors Remote Config rollout state into Crashlytics user metadata. On each change every
 * assignment is converted field by field into a Crashlytics rollout record, the list is handed to
 * UserMetadata in one call, and a debug line is logged afterwards.
 */
package crashlytics

import com.google.firebase.crashlytics.internal.Logger as CrashlyticsLogger
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment as RolloutAssignmentMetadata
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

class RolloutsListener(
    private val userMetadata: UserMetadata,
) : RolloutsStateSubscriber {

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

        // The whole converted list goes over in one call, an empty list included when no
        // assignments remain.
        userMetadata.updateRolloutsState(metadataList)

        CrashlyticsLogger.getLogger().d("Updated Crashlytics Rollout State")
    }
}
