/*
 * Names the error cases: a denial for each bet type, three pairing denials, and an inactive stake
 * or match.
 */
package com.selvetia.app.application.betslipnew.datamodels

enum class JalveDorErrorType {
    SingleDenied,
    MultiDenied,
    SystemDenied,
    PairingDeniedFirst,
    PairingDeniedMiddle,
    PairingDeniedLast,
    StakeInactiveError,
    MatchInactiveError
}
