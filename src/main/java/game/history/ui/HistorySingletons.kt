/*
 * Exposes the history details screen content through one shared object.
 */
package game.history.ui

internal object HistorySingletons {

    val historyScreenContent = HistoryScreenContent

}
