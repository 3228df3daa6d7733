/*
 * Maps notification event ids, which are numeric strings, to event types and their translated
 * display text; ids without a translation keep an empty text.
 */
package com.selvetia.app.model.enums

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The text is read from TranslationsPrefService once, when the enum class is first initialized, so
 * later translation changes do not reach these entries.
 */
enum class NotificationEventType(val id: String, val text: String = "") {
    /**
     * NONE is also the fallback for unknown ids.
     */
    NONE("0"),
    FULL_TIME_RESULT("1", TranslationsPrefService.sportTranslations.notificationFullTimeResult),
    HALF_TIME_RESULT("2", TranslationsPrefService.sportTranslations.notificationHalfTimeResult),
    GOALS("3", TranslationsPrefService.sportTranslations.notificationGoals),
    KICK_OFF("4", TranslationsPrefService.sportTranslations.notificationKickOff),
    RED_CARDS("5", TranslationsPrefService.sportTranslations.notificationRedCards),
    START_OF_MATCH("6", TranslationsPrefService.sportTranslations.notificationStartOfMatch),
    START_OF_HALF("7", TranslationsPrefService.sportTranslations.notificationStartOfHalf),
    STARTS_OF_QTR("8", TranslationsPrefService.sportTranslations.notificationStartsOfQtr),
    RESULT_OF_QTR("9", TranslationsPrefService.sportTranslations.notificationResultOfQtr),
    RESULT_OF_MATCH("10", TranslationsPrefService.sportTranslations.notificationResultOfMatch),
    POINT_BY_POINT_SCORE(
        "11",
        TranslationsPrefService.sportTranslations.notificationPointByPointScore
    ),
    FINAL_SCORE("12", TranslationsPrefService.sportTranslations.notificationFinalScore),
    GAME_RESULTS("13", TranslationsPrefService.sportTranslations.notificationGameResults),
    SET_RESULTS("14", TranslationsPrefService.sportTranslations.notificationSetResults),
    /**
     * This entry and several that follow have no text and use the default empty string.
     */
    RUN("15"),
    WINNING_RESULT("16"),
    SCORE_UPDATE("17"),
    START_OF_PLAY("18", TranslationsPrefService.sportTranslations.notificationStartOfPlay),
    PERIOD_RESULT("19"),
    POWER_PLAY("20"),
    WICKET("21"),
    MILESTONE("22"),
    OVER("23"),
    DELAY("24"),
    BEHIND("25"),
    END_OF_QUARTER_RESULT("26");

    companion object {
        fun getEventById(typeId: String): NotificationEventType {
            // Ids are compared as exact strings, so "01" or " 1" map to NONE rather than
            // FULL_TIME_RESULT; values() builds a new array on each call.
            return NotificationEventType.values().firstOrNull { it.id == typeId } ?: NONE
        }
    }
}
