/*
 * Converts access-limit data between server responses, the domain entities the screens edit, save
 * requests, and UI menu rows. Responses become entities by matching raw type codes against
 * AccessLimitType and WeekDay and by parsing ISO dates into Calendars. Specific ranges are held in
 * a Compose mutable state list. Saving reverses this: it sends only the section that matches the
 * chosen limit type, with dates as UTC ISO strings and times as hours. The UI helpers build
 * BetLimitOption and RichDataSettingsEntity rows whose ids come from enum ordinals or list
 * positions and whose routes open the matching edit screen.
 */
package app.mapper

import androidx.compose.runtime.toMutableStateList
import app.format.convertDateFormat
import app.format.formatShortDateCal
import app.format.formatUtcIsoCalendar
import app.format.parseIsoToCalendar
import app.menu2.BetLimitOption
import app.menu2.MenuItemState
import app.menu2.RichDataSettingsEntity
import app.util4.toCalendar
import app.util4.currentCalendar
import app.util4.nullIfEmpty
import com.selvetia.app.ui.components.dialogs.DateTime
import com.selvetia.app.ui.components.dialogs.Time
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitRepetitiveDayEntity
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitSpecificDateRangeEntity
import com.selvetia.casino.domain.enums.WeekDay
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitDateType
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitType
import com.selvetia.casino.routing.AccessLimitRoute
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.access.limit.SaveAccessLimitRequest
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitOverviewResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitPendingResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitRepetitiveData
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.RepetitiveItem
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.SpecificRangesItem
import obrovik.AccessLimitDataEntity
import obrovik.AccessLimitOverviewEntity
import obrovik.AccessLimitRepetitiveEntity

// ==================== Response -> Model ====================

/**
 * Maps pending access limit response to domain model.
 */
fun AccessLimitPendingResponse.toPendingAccessLimit(): AccessLimitDataEntity {
    // A null pending block leaves the type, repetitive and specific ranges all null, but the apply
    // date is still converted. A type code that matches no AccessLimitType entry also gives a null
    // type.
    return AccessLimitDataEntity(
        accessLimitType = pending?.type
            ?.let { AccessLimitType.entries.firstOrNull { type -> type.type == it } },
        repetitive = pending?.repetitive?.toRepetitiveModel(),
        specificDateLimits = pending?.specificRanges
            ?.mapIndexed { i, item -> item.toSpecificDateRangeEntity(i) }
            ?.toMutableStateList(),
        accessLimitDate = convertDateFormat(pendingApplyDate),
    )
}

/**
 * Maps current access limit response to domain model.
 */
fun AccessLimitResponse.toAccessLimit(): AccessLimitDataEntity {
    // Unlike the pending mapping, accessLimitDate takes the repetitive endDate string as received,
    // without convertDateFormat, and it is null when there is no repetitive block. Range ids are
    // list positions, so three ranges get ids 0, 1 and 2.
    return AccessLimitDataEntity(
        accessLimitType = AccessLimitType.entries.firstOrNull { it.type == this.type },
        repetitive = repetitive?.toRepetitiveModel(),
        specificDateLimits = specificRanges
            ?.mapIndexed { i, item -> item.toSpecificDateRangeEntity(i) }
            ?.toMutableStateList(),
        accessLimitDate = repetitive?.endDate
    )
}

/**
 * Maps overview response to domain model.
 */
fun AccessLimitOverviewResponse.toAccessLimitOverview(): AccessLimitOverviewEntity {
    // The current and pending types are looked up the same way, so either one is null when its
    // code is missing or unknown.
    return AccessLimitOverviewEntity(
        accessLimitType = AccessLimitType.entries.firstOrNull { it.type == this.type },
        accessLimitPendingType = AccessLimitType.entries.firstOrNull { it.type == this.pendingType },
        hasRepetitive = this.hasRepetitive,
        hasSpecificDates = this.hasSpecificRanges,
        pendingApplyDate = convertDateFormat(this.pendingApplyDate),
    )
}


/**
 * Items without a dayType are dropped first, which keeps the `!!` from throwing. associate keeps
 * the last item when two share a day. A null or empty endDate means NoEndDate, and endDate
 * is null whenever parsing fails.
 */
private fun AccessLimitRepetitiveData.toRepetitiveModel(): AccessLimitRepetitiveEntity =
    AccessLimitRepetitiveEntity(
        repetitiveLimits = this.items
            ?.filter { it.dayType != null }
            ?.associate { WeekDay.valueByType(it.dayType!!) to it.toRepetitiveDayEntity() },
        dateType = if (endDate.isNullOrEmpty()) AccessLimitDateType.NoEndDate else AccessLimitDateType.EndDate,
        endDateText = convertDateFormat(endDate),
        endDate = parseIsoToCalendar(endDate)?.timeInMillis
    )

/**
 * A missing dayType, or one that valueByType cannot resolve, gives WeekDay.None. Each time is
 * present only when its source field is non-null.
 */
private fun RepetitiveItem.toRepetitiveDayEntity(): AccessLimitRepetitiveDayEntity =
    AccessLimitRepetitiveDayEntity(
        weekDay = this.dayType?.let { WeekDay.valueByType(it) ?: WeekDay.None } ?: WeekDay.None,
        startTime = this.timeTo?.let { Time(it.toInt()) },
        endTime = this.timeFrom?.let { Time(it.toInt()) },
        inactiveAllDay = this.isFullDay
    )

/**
 * The id is the item's position in the response list. A date that parseIsoToCalendar cannot read
 * falls back to currentCalendar(), so the entity always has both dates.
 */
private fun SpecificRangesItem.toSpecificDateRangeEntity(id: Int): AccessLimitSpecificDateRangeEntity =
    AccessLimitSpecificDateRangeEntity(
        id = id,
        dateFrom = DateTime(
            date = parseIsoToCalendar(this.dateFrom) ?: currentCalendar(),
            time = Time(this.timeFrom)
        ),
        dateTo = DateTime(
            date = parseIsoToCalendar(this.dateTo) ?: currentCalendar(),
            time = Time(this.timeTo)
        )
    )

/**
 * Only SpecificDates and Repetitive have a screen to open. Any other type, or null, gives no
 * route, so their menu rows carry none.
 */
fun AccessLimitType?.toRoute(): AccessLimitRoute? = when (this) {
    AccessLimitType.SpecificDates -> AccessLimitRoute.AccessLimitSpecificDatesRoute
    AccessLimitType.Repetitive -> AccessLimitRoute.AccessLimitRepetitiveRoute
    else -> null
}

// ==================== Model -> Request ====================

/**
 * Builds request object from domain model and the given id.
 */
fun AccessLimitDataEntity.toSaveAccessLimitRequest(id: Long?): SaveAccessLimitRequest {
    // Only the section that matches the selected type is sent. A Repetitive limit that also holds
    // two specific ranges sends specificRanges as null. A null type sends neither section and a
    // null type code.
    val repetitive = if (accessLimitType == AccessLimitType.Repetitive) {
        repetitive?.toRepetitiveData()
    } else {
        null
    }

    val specificRanges = if (accessLimitType == AccessLimitType.SpecificDates) {
        specificDateLimits?.map { it.toSpecificRangesItem() }
    } else {
        null
    }

    // type is the raw code of accessLimitType, and playerId is the id passed in, which may be
    // null.
    return SaveAccessLimitRequest(
        password = password,
        type = accessLimitType?.type,
        repetitive = repetitive,
        specificRanges = specificRanges,
        playerId = id
    )
}

/**
 * The stored endDate millis go back through a Calendar to a UTC ISO string, and null stays null.
 * Days whose isEnabled is false are left out, and the remaining list goes through nullIfEmpty.
 */
private fun AccessLimitRepetitiveEntity.toRepetitiveData(): AccessLimitRepetitiveData =
    AccessLimitRepetitiveData(
        endDate = endDate?.toCalendar()?.formatUtcIsoCalendar(),
        items = repetitiveLimits?.entries?.filter { it.value.isEnabled }?.map { (_, limit) -> limit.toRepetitiveItem() }
            .nullIfEmpty()
    )

/**
 * dayType is written as the WeekDay ordinal, and each time is reduced to its hour, or null when
 * unset.
 */
private fun AccessLimitRepetitiveDayEntity.toRepetitiveItem() =
    RepetitiveItem(
        dayType = weekDay.ordinal,
        isFullDay = isInactiveAllDay,
        timeTo = startTime?.hour,
        timeFrom = endTime?.hour
    )

/**
 * The OrDefault accessors are used, so both ends are always filled. Dates go out as UTC ISO
 * strings and times as their hour.
 */
private fun AccessLimitSpecificDateRangeEntity.toSpecificRangesItem() =
    SpecificRangesItem(
        dateFrom = this.dateFromOrDefault.date.formatUtcIsoCalendar(),
        dateTo = this.dateToOrDefault.date.formatUtcIsoCalendar(),
        timeFrom = this.dateFromOrDefault.time.hour,
        timeTo = this.dateToOrDefault.time.hour
    )

// ==================== Model -> MenuItemState (for UI) ====================

/**
 * Maps access limit types to UI menu items.
 */
fun toAccessLimitTypeItems(enabled: Boolean): List<MenuItemState> =
    AccessLimitType.entries.map { type ->
        BetLimitOption(
            id = type.ordinal,
            title = type.text,
            route = type.toRoute(),
            enabled = enabled,
            data = type,
        )
    }

/**
 * Maps date types to UI menu items.
 */
fun AccessLimitRepetitiveEntity.toDateTypeItems(): List<MenuItemState> =
    AccessLimitDateType.entries.map { type ->
        BetLimitOption(
            id = type.ordinal,
            title = type.text,
            showArrow = true,
            checked = type == dateType,
            data = type,
            endValue = if (type == AccessLimitDateType.EndDate) displayEndDate else null
        )
    }

/**
 * Maps repetitive day entities to UI menu items.
 */
fun Map<WeekDay, AccessLimitRepetitiveDayEntity>?.toRepetitiveDayItems(): List<MenuItemState> =
    this?.map { (_, item) -> item.toRepetitiveDayItem() } ?: emptyList()

/**
 * Maps specific date range entity to UI menu items (from/to).
 */
fun AccessLimitSpecificDateRangeEntity.toSpecificDateItems(): List<MenuItemState> = listOf(
    this.dateFromOrDefault.toDateTimeItem(id = 0),
    this.dateToOrDefault.toDateTimeItem(id = 1)
)

/**
 * Maps specific date range entity to RichDataSettingsEntity for display.
 */
fun AccessLimitSpecificDateRangeEntity.toSpecificDateRangeItem(): RichDataSettingsEntity =
    RichDataSettingsEntity(
        id = id,
        text = dateFromOrDefault.date.formatShortDateCal(),
        value = dateFromOrDefault.time.toString(),
        trailingText = dateToOrDefault.date.formatShortDateCal(),
        trailingValue = dateToOrDefault.time.toString(),
        screen = AccessLimitRoute.AccessLimitAddSpecificDateRoute,
        data = this,
    )

/**
 * Maps weekdays to UI menu items with optional configuration data.
 */
fun Map<WeekDay, AccessLimitRepetitiveDayEntity>?.toWeekDayItems(): List<MenuItemState> =
    WeekDay.entries
        .filter { it != WeekDay.None }
        .map { weekDay ->
            this?.get(weekDay)?.toRepetitiveDayItem() ?: weekDay.toWeekDayItem()
        }

/**
 * Creates day status configuration items (inactive, from, to).
 */
fun AccessLimitRepetitiveDayEntity.toDayStatusItems(): List<MenuItemState> = listOf(
    BetLimitOption(
        id = 0,
        title = TranslationsPrefService.account.accessLimitStatusInactiveAllDay,
        enabled = isEnabled,
        isSwitch = true,
        checked = isInactiveAllDay
    ),
    BetLimitOption(
        id = 1,
        title = TranslationsPrefService.general.from,
        endValue = (startTime ?: Time()).toString(),
        enabled = !isInactiveAllDay && isEnabled
    ),
    BetLimitOption(
        id = 2,
        title = TranslationsPrefService.general.to,
        endValue = (endTime ?: Time()).toString(),
        enabled = !isInactiveAllDay && isEnabled
    )
)

// ==================== Private MenuItemState Helpers ====================

private fun DateTime.toDateTimeItem(id: Int): MenuItemState =
    BetLimitOption(
        id = id,
        title = this.date.formatShortDateCal(),
        endValue = this.time.toString(),
        data = this,
        enableItemWithoutCheckChange = true,
        route = AccessLimitRoute.AccessLimitAddSpecificDateRoute
    )

/**
 * This is the row for a weekday with no configured entity. It has the same id and route as a
 * configured day's row but no time-range text.
 */
private fun WeekDay.toWeekDayItem(): MenuItemState {
    return BetLimitOption(
        id = ordinal,
        title = text,
        route = AccessLimitRoute.AccessLimitAddRepetitiveDayRoute,
        data = this,
        enableItemWithoutCheckChange = true
    )
}

/**
 * The id is the weekday ordinal, so a configured day's row takes the same slot its unconfigured
 * row would have. A null formattedTimeRange shows as empty text.
 */
private fun AccessLimitRepetitiveDayEntity.toRepetitiveDayItem(): MenuItemState =
    BetLimitOption(
        id = weekDay.ordinal,
        title = weekDay.text,
        endValue = formattedTimeRange.orEmpty(),
        route = AccessLimitRoute.AccessLimitAddRepetitiveDayRoute,
        data = this,
        enableItemWithoutCheckChange = true
    )
