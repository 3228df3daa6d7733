package com.selvetia.app.application.main

import com.selvetia.app.application.betslipnew.datamodels.JalveDorStakeCountErrorEntity
import com.selvetia.app.model.enums.JalveDorCountErrorType
import com.selvetia.app.utils.ErrorInfo
import kotlinx.coroutines.flow.FlowCollector

class JalveDorCountErrorCollector(private val activity: MainActivity) :
    FlowCollector<JalveDorStakeCountErrorEntity> {
    override suspend fun emit(value: JalveDorStakeCountErrorEntity) {
        // NONE is ignored, so only real count errors reach the user. Every other type shows a
        // snackbar with the text for that type and a duration of 7.
        if (value.jalveDorCountErrorType != JalveDorCountErrorType.NONE) {
            getUserViewModelOf(activity).showErrorSnackbar(
                ErrorInfo.builder()
                    .message(
                        JalveDorCountErrorType.getErrorText(
                            value.jalveDorCountErrorType, activity
                        )
                    )
                    .duration(7)
                    .build()
            )
        }
    }
}
