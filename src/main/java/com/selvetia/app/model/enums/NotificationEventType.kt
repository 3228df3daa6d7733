package com.selvetia.app.model.enums

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Each text is read from TranslationsPrefService only once, when the enum class is first loaded.
 * Translations loaded or changed later are not picked up. Entries given no text keep "".
 */
enum class NotificationEventType(val id: String, val text: String = "") {
    NONE("0"),
    FULL_TIME_RESULT("1", TranslationsPrefService.getSportTranslations().notificationFullTimeResult),
    HALF_TIME_RESULT("2", TranslationsPrefService.getSportTranslations().notificationHalfTimeResult),
    GOALS("3", TranslationsPrefService.getSportTranslations().notificationGoals),
    KICK_OFF("4", TranslationsPrefService.getSportTranslations().notificationKickOff),
    RED_CARDS("5", TranslationsPrefService.getSportTranslations().notificationRedCards),
    START_OF_MATCH("6", TranslationsPrefService.getSportTranslations().notificationStartOfMatch),
    START_OF_HALF("7", TranslationsPrefService.getSportTranslations().notificationStartOfHalf),
    STARTS_OF_QTR("8", TranslationsPrefService.getSportTranslations().notificationStartsOfQtr),
    RESULT_OF_QTR("9", TranslationsPrefService.getSportTranslations().notificationResultOfQtr),
    RESULT_OF_MATCH("10", TranslationsPrefService.getSportTranslations().notificationResultOfMatch),
    POINT_BY_POINT_SCORE(
        "11",
        TranslationsPrefService.getSportTranslations().notificationPointByPointScore
    ),
    FINAL_SCORE("12", TranslationsPrefService.getSportTranslations().notificationFinalScore),
    GAME_RESULTS("13", TranslationsPrefService.getSportTranslations().notificationGameResults),
    SET_RESULTS("14", TranslationsPrefService.getSportTranslations().notificationSetResults),
    RUN("15"),
    WINNING_RESULT("16"),
    SCORE_UPDATE("17"),
    START_OF_PLAY("18", TranslationsPrefService.getSportTranslations().notificationStartOfPlay),
    PERIOD_RESULT("19"),
    POWER_PLAY("20"),
    WICKET("21"),
    MILESTONE("22"),
    OVER("23"),
    DELAY("24"),
    BEHIND("25"),
    END_OF_QUARTER_RESULT("26");

    companion object {
        /**
         * Ids are compared as exact strings, so "01" does not match "1". Any id without a match
         * returns NONE.
         */
        fun getEventById(typeId: String): NotificationEventType {
            return NotificationEventType.values().firstOrNull { it.id == typeId } ?: NONE
        }
    }
}
