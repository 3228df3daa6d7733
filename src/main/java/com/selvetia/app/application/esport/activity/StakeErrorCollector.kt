/*
 * Turns stake count error emissions into user-facing errors. Each type other than NONE is posted
 * to the user view model as an ErrorInfo with code 7 and the text from getErrorText.
 */
package com.selvetia.app.application.esport.activity

import com.selvetia.app.application.betslipnew.datamodels.JalveDorStakeCountErrorEntity
import com.selvetia.app.model.enums.JalveDorCountErrorType
import com.selvetia.app.model.enums.JalveDorCountErrorType.Companion.getErrorText
import com.selvetia.app.utils.ErrorInfo
import kotlinx.coroutines.flow.FlowCollector

class StakeErrorCollector(
    private val activity: ESportActivity
) : FlowCollector<JalveDorStakeCountErrorEntity> {
    override suspend fun emit(value: JalveDorStakeCountErrorEntity) {
        showStakeError(value)
    }

    private fun showStakeError(entity: JalveDorStakeCountErrorEntity) {
        // NONE emissions post nothing. Every other type posts one error per emission, including
        // repeats of the same type.
        if (entity.jalveDorCountErrorType != JalveDorCountErrorType.NONE) {
            ESportActivity.userViewModelOf(activity).postError(
                ErrorInfo.newBuilder()
                    .setDescription(
                        entity.jalveDorCountErrorType.getErrorText(activity)
                    )
                    .setCode(7).build()
            )
        }
    }
}
