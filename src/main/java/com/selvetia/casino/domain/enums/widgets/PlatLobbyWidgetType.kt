/*
 * Names lobby widget kinds; entries carry no code beyond their declaration order.
 */
package com.selvetia.casino.domain.enums.widgets

enum class PlatLobbyWidgetType {
    None,
    DailySelvaBex,
    MonthlySelvaBex,
    MySelvaBex,
    MostLiked,
    AmusnetJackpot,
    PragmaticJackpot,
    SkillGamesJackpot
}
