/*
 * Declares one suspend call that sends CheckReferencePayload items and returns a Result2 holding a
 * list of ReferenceConflictItem.
 */
package app.jalvedor.api

import app.network.result.Result2
import com.selvetia.app.model.rest.data.request.bet.CheckReferencePayload
import com.selvetia.app.model.rest.data.response.bet.ReferenceConflictItem

interface BetSubmitter {
    /**
     * simpleBets holds one reference payload per stake.
     */
    suspend fun placeBets(simpleBets: List<CheckReferencePayload>): Result2<List<ReferenceConflictItem>>
}
