package com.selvetia.app.application.betslipnew.datamodels

/**
 * Data class for transferring match data
 */
data class MatchDataTransfer(
    val sportId: Int = 0,
    val homeTeamScore: String = "",
    val awayTeamScore: String = "",
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val startDate: Long = 0,
    val matchComment: String = ""
)
