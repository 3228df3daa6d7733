package app.jalvedor.reference

import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.bet.ReferenceConflictItem
import kotlinx.coroutines.flow.Flow

/**
 * Checks the bet slip's selections for pairs that cannot be combined.
 */
interface ReferenceChecker {
    fun checkReferences(items: List<JalveDorItem>): Flow<ResponseData<List<ReferenceConflictItem>>>
}
