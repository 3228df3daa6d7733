/*
 * Pairs whether a stake may be added with an error type, defaulting to allowed with NONE.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.selvetia.app.model.enums.JalveDorCountErrorType

data class JalveDorStakeCountErrorEntity(
    val stakeCanBeAdded: Boolean = true,
    val jalveDorCountErrorType: JalveDorCountErrorType = JalveDorCountErrorType.NONE
)
