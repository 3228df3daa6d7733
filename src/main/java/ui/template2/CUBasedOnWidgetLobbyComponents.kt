package ui.template2

import app.casino.selvabex.CUBasedOnWidgetSelvaBex
import app.casino.selvabex.SelvaBex
import app.templates.gamecategories.GameCategories
import app.templates.gamecategories.TemplateCUBasedOnWidgetGameCategories
import config.AppConfigHolder
import jackpot.ui.DefaultRelumJackpot
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import jackpot.ui.TemplateCUBasedOnWidgetDirectJackpot

/**
 * The lobby components that the widget-based CU lobby draws with, as the CU widget-based template
 * of this package chooses them (its Relum jackpots are the default template's), read through the
 * holder of the template in force.
 */
private object CUBasedOnWidgetLobbyComponents {
    val selvaBex: SelvaBex by lazy { CUBasedOnWidgetSelvaBex() }
    val gameCategories: GameCategories by lazy { TemplateCUBasedOnWidgetGameCategories() }
    val lobbyDirectJackpots: LobbyDirectJackpots by lazy { TemplateCUBasedOnWidgetDirectJackpot() }
    val relumJackpots: RelumJackpots by lazy { DefaultRelumJackpot() }
}

fun AppConfigHolder.selvaBex(): SelvaBex = CUBasedOnWidgetLobbyComponents.selvaBex

fun AppConfigHolder.gameCategories(): GameCategories = CUBasedOnWidgetLobbyComponents.gameCategories

fun AppConfigHolder.lobbyDirectJackpots(): LobbyDirectJackpots = CUBasedOnWidgetLobbyComponents.lobbyDirectJackpots

fun AppConfigHolder.relumJackpots(): RelumJackpots = CUBasedOnWidgetLobbyComponents.relumJackpots
