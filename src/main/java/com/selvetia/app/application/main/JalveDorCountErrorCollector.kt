package com.selvetia.app.application.main

import com.selvetia.app.application.betslipnew.datamodels.JalveDorStakeCountErrorEntity
import com.selvetia.app.model.enums.JalveDorCountErrorType
import com.selvetia.app.model.enums.JalveDorCountErrorType.Companion.getErrorText
import com.selvetia.app.utils.ErrorInfo
import kotlinx.coroutines.flow.FlowCollector

class JalveDorCountErrorCollector(private val activity: MainActivity) :
    FlowCollector<JalveDorStakeCountErrorEntity> {
    override suspend fun emit(value: JalveDorStakeCountErrorEntity) {
        // NONE is ignored, so only real count errors reach the user. Every other type shows a
        // message with the text for that type and the error code 7.
        if (value.jalveDorCountErrorType != JalveDorCountErrorType.NONE) {
            activity.setAppBarListener(
                ErrorInfo.newBuilder()
                    .withMessage(
                        value.jalveDorCountErrorType.getErrorText(activity)
                    )
                    .setCode(7)
                    .build()
            )
        }
    }
}
