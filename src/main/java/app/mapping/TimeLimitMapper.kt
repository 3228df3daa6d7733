/*
 * Turns a time-limit response into a map from limit period to display entity, holding only the
 * periods that the constructor enables and the response supplies. toEntities converts the optional
 * brand period type into a ScheduleType once. It then checks day, week, month and year in that
 * order and copies each present block into an entity. Every entity shares that schedule type, the
 * response's calendar-base flag and the operatorLimitOn setting. A period that is disabled or
 * absent simply has no key and is never stored as null.
 */
package app.mapping

import app.format.formatIsoDateTimeDefault
import app.mapper.Mapper
import app.schedule.ScheduleType
import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.enums.BrandPeriodTypeResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDTimeLimitsResponse

/**
 * Each limit flag gates one period. The year needs two flags, yearLimitHidden false and
 * limit1YearOn true, so with the defaults it is never mapped. Leaving periodType null gives every
 * entity a null brandPeriodType.
 */
class TimeLimitMapper (
    private val yearLimitHidden: Boolean = true,
    private val limit1DayOn: Boolean = true,
    private val limit7DaysOn: Boolean = true,
    private val limit30DaysOn: Boolean = true,
    private val limit1YearOn: Boolean = true,
    private val operatorLimitOn: Boolean = false,
    private val periodType: BrandPeriodTypeResponse? = null,
) : Mapper<CDTimeLimitsResponse, Map<RGLimitTimeType, RGTimeLimitEntity>> {

    override fun map(response: CDTimeLimitsResponse) = toEntities(response)

    /**
     * With the default flags, a response holding all four blocks gives three entries: Day, Week
     * and Month. Passing yearLimitHidden = false adds Year. A response with no blocks gives an
     * empty map.
     */
    fun toEntities(from: CDTimeLimitsResponse): Map<RGLimitTimeType, RGTimeLimitEntity> {
        // mutableMapOf keeps insertion order, so iterating the result visits periods from shortest
        // to longest.
        val map = mutableMapOf<RGLimitTimeType, RGTimeLimitEntity>()

        // Each brand period value maps to the ScheduleType of the same name. The conversion runs
        // once and is reused for every entry.
        val scheduleType: ScheduleType? =
            when (periodType) {
                BrandPeriodTypeResponse.None -> {
                    ScheduleType.None
                }

                BrandPeriodTypeResponse.CalendarBase -> {
                    ScheduleType.CalendarBase
                }

                BrandPeriodTypeResponse.Periodic -> {
                    ScheduleType.Periodic
                }

                BrandPeriodTypeResponse.LastTriggered -> {
                    ScheduleType.LastTriggered
                }

                else -> {
                    // Reached when periodType is null, which is the constructor default, or holds
                    // a value not listed above.
                    null
                }
            }

        if (limit1DayOn) {
            from.limit1Day?.let {
                // Current, operator and pending values are read independently, so an entity can
                // hold a pending limit with no current one. The approval flags default to false
                // when their block is missing. isCalendarBase is true only when the response flag
                // is exactly true.
                map[RGLimitTimeType.Day] =
                    RGTimeLimitEntity(
                        timeType = RGLimitTimeType.Day,
                        currentUpdateDate = formatIsoDateTimeDefault(it.current?.updatedDate),
                        pendingApplyDate = formatIsoDateTimeDefault(it.pendingApplyDate),
                        pendingUpdateDate = formatIsoDateTimeDefault(it.pending?.updatedDate),
                        currentLimit = it.current?.playLimit,
                        operatorLimit = it.operator?.playLimit,
                        newLimit = it.pending?.playLimit,
                        isCalendarBase = from.isCalendarBase == true,
                        currentRequestPlayerApproval = it.current?.requestPlayerApproval ?: false,
                        pendingRequestPlayerApproval = it.pending?.requestPlayerApproval ?: false,
                        brandPeriodType = scheduleType,
                        isPlayerApprovalEnabled = operatorLimitOn
                    )
            }
        }
        if (limit7DaysOn) {
            from.limit7Days?.let {

                // Uses the same field mapping as the day entry, read from limit7Days and keyed
                // Week.
                map[RGLimitTimeType.Week] =
                    RGTimeLimitEntity(
                        timeType = RGLimitTimeType.Week,
                        currentUpdateDate = formatIsoDateTimeDefault(it.current?.updatedDate),
                        pendingApplyDate = formatIsoDateTimeDefault(it.pendingApplyDate),
                        pendingUpdateDate = formatIsoDateTimeDefault(it.pending?.updatedDate),
                        currentLimit = it.current?.playLimit,
                        operatorLimit = it.operator?.playLimit,
                        newLimit = it.pending?.playLimit,
                        isCalendarBase = from.isCalendarBase == true,
                        currentRequestPlayerApproval = it.current?.requestPlayerApproval ?: false,
                        pendingRequestPlayerApproval = it.pending?.requestPlayerApproval ?: false,
                        brandPeriodType = scheduleType,
                        isPlayerApprovalEnabled = operatorLimitOn
                    )
            }
        }
        if (limit30DaysOn) {
            from.limit30Days?.let {
                // Uses the same field mapping again, read from limit30Days and keyed Month.
                map[RGLimitTimeType.Month] =
                    RGTimeLimitEntity(
                        timeType = RGLimitTimeType.Month,
                        currentUpdateDate = formatIsoDateTimeDefault(it.current?.updatedDate),
                        pendingApplyDate = formatIsoDateTimeDefault(it.pendingApplyDate),
                        pendingUpdateDate = formatIsoDateTimeDefault(it.pending?.updatedDate),
                        currentLimit = it.current?.playLimit,
                        operatorLimit = it.operator?.playLimit,
                        newLimit = it.pending?.playLimit,
                        isCalendarBase = from.isCalendarBase == true,
                        currentRequestPlayerApproval = it.current?.requestPlayerApproval ?: false,
                        pendingRequestPlayerApproval = it.pending?.requestPlayerApproval ?: false,
                        brandPeriodType = scheduleType,
                        isPlayerApprovalEnabled = operatorLimitOn
                    )
            }
        }
        // While yearLimitHidden is true, this block is skipped whatever limit1YearOn says.
        if (!yearLimitHidden && limit1YearOn) {
            from.limit1Year?.let {
                map[RGLimitTimeType.Year] =
                    RGTimeLimitEntity(
                        timeType = RGLimitTimeType.Year,
                        currentUpdateDate = formatIsoDateTimeDefault(it.current?.updatedDate),
                        pendingApplyDate = formatIsoDateTimeDefault(it.pendingApplyDate),
                        pendingUpdateDate = formatIsoDateTimeDefault(it.pending?.updatedDate),
                        currentLimit = it.current?.playLimit,
                        operatorLimit = it.operator?.playLimit,
                        newLimit = it.pending?.playLimit,
                        isCalendarBase = from.isCalendarBase == true,
                        currentRequestPlayerApproval = it.current?.requestPlayerApproval ?: false,
                        pendingRequestPlayerApproval = it.pending?.requestPlayerApproval ?: false,
                        brandPeriodType = scheduleType,
                        isPlayerApprovalEnabled = operatorLimitOn
                    )
            }
        }
        // The caller receives the mutable map through the read-only Map type.
        return map
    }
}
