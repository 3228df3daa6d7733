package app.dravenor.model

/**
 * Status filter of the auto-bet statistics; type is the value sent to the history request.
 */
enum class StatisticsFilter(val type: Int) {
    ALL(0)
}
