/*
 * Groups the timeout period options with the timeout reason options.
 */
package app.timeout

data class TimeOutPeriodsEntity(
    val timeoutItemPeriods: List<TimeoutItemPeriodEntity>,
    val timeoutReasons: List<TimeOutReasonEntity>,
)
