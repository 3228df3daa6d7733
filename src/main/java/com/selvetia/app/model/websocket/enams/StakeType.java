package com.selvetia.app.model.websocket.enams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ids 0–10 are consecutive. The rest are sparse and out of numeric order. The ids halved in
 * StakeUtils.calculateFactorUpdate (37, 687, …) are not listed here.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StakeType {
    int UNKNOWN = 0;
    int RESULT = 1;
    int HANDICAP = 2; // Handicap
    int TOTAL = 3; // Total
    int SET_MATCH = 4; // Set Match
    int CORRECT_SCORE = 5; // Correct Score
    int RESULT_OT = 6;
    int HALF_TIME = 7; // Half Time
    int PENALTIES = 8; // Penalties
    int PLAYER_SEND_OFF = 9; // Player Send Off
    int HANDICAP_OT = 10; // Handicap OT
    int WINNER = 80;
    int FIRST_TIME_EXTRA_HANDICAP = 312865; // 1st Time extra handicap
    int SECOND_TIME_EXTRA_HANDICAP = 380056; // 2nd Time extra handicap
    int EXTRA_TIME_HANDICAP = 312842; // Extra time Handicap
    int ASIAN_HANDICAP = 2532; // Asian Handicap
    int ASIAN_TOTAL = 2533; // Asian Total

}
