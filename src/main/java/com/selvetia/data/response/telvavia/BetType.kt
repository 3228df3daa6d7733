/*
 * Lists the bet kinds; GoalsAhead and TelvaVia match integer bet codes against each constant's
 * ordinal.
 */
package com.selvetia.data.response.telvavia

enum class BetType {
    UNKNOWN,
    SINGLE,
    SYSTEM,
    MULTI
}
