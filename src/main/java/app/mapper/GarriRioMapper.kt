/*
 * Converts responsible-gaming API responses into the domain entities and chooser items the app
 * works with. Financial limits are gathered by buildLimitsMap into a map keyed by RGLimitTimeType,
 * and buildLimitsMap calls toFinancialLimitEntity once for each allowed period. Deposit and bet
 * limits go through toPeriodLimits, toLimitSettings and toLimitPeriodTypes. The AlraDor, ElroRo
 * and timeout responses each map straight into their own entity, with period and reason lists
 * turned into ChooserItem or ChooserItemNew entries. The functions keep no state of their own, so
 * they can be called in any order.
 */
package app.mapper

import o40.ChooserItem
import collections.IndexedMapFactory
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitAmountSetting
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitSettingEntity
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.domain.enums.responsible.gaming.ElroRoPeriod
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.BrandPeriodTypeResponse
import com.selvetia.data.enums.CDAlraDorCalculationType
import com.selvetia.data.enums.CDAlraDorPeriod
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSetLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSingleBetLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.alrador.AlraDorResponseModel
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro.PeriodData
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro.ReasonResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro.ElroRoPeriodItemResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro.ElroRoResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout.TimeoutPeriodItemResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout.TimeoutPeriodsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout.TimeoutReasonItemResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.bet.limit.LimitSettings
import com.telbelia.universalapi.data.response.player.responsible.gaming.bet.limit.PlatBetLimitResponseItem
import com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit.ClientDepositLimitSettings
import com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit.DepositLimitItem
import com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit.DepositLimitResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.PlatAlraDorResponseObject
import app.common.CurrencySymbols
import app.deposit2.DepositLimitItemEntity
import app.deposit2.PlatDepositLimitEntity
import app.format.formatIsoDateTimeDefault
import app.util4.intOrZero
import app.util4.parseLocalDateToMillis
import app.limits.LimitSettingsEntity
import app.limits.PlatBetLimitEntity
import app.menu2.BetLimitOption
import app.alvador.CDAlraDorEntity
import app.alvador.CUAlraDorEntity
import app.schedule.ScheduleType
import app.schedule.ElroRoPeriodEntity
import domain.elroro.ElroRoEntity
import timeout.TimeoutPeriods

/**
 * Day, week and month are each mapped only when their allow flag is set and the response holds
 * that period. A missing period leaves no key rather than a null entry. Every entry gets the same
 * brandPeriodType, market, isCalendarBase and approval flag, but each takes its own remaining
 * amount from limitRemaining. For example, with the defaults and only limit1Day and limit30Days
 * present, the result holds just the Day and Month keys.
 */
fun CDSetLimitsResponse.buildLimitsMap(
    currencyShortName: String?,
    isAnnualLimitHidden: Boolean = true,
    allowDailyLimit: Boolean = true,
    allowWeeklyLimit: Boolean = true,
    allowMonthlyLimit: Boolean = true,
    allowYearlyLimit: Boolean = true,
    periodType: BrandPeriodTypeResponse? = null,
    requestPlayerApproval: Boolean = false,
    market: Int? = null
): Map<RGLimitTimeType, RGLimitsEntity> {

    // Filled one period at a time below, then returned through toMap.
    val limitTimeTypeEntity = mutableMapOf<RGLimitTimeType, RGLimitsEntity>()
    // Translates the response enum one to one into ScheduleType. A null periodType, or any value
    // not listed, gives null, and that null then reaches every entity unchanged.
    val brandPeriodType = when (periodType) {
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
            null
        }
    }

    if (allowDailyLimit) {
        // The local name shadows the response property. On the right-hand side, limit1Day still
        // refers to the response field because the local is not yet declared.
        val limit1Day = limit1Day?.let {
            it.toFinancialLimitEntity(
                currencyCode = currencyShortName,
                timeType = RGLimitTimeType.Day,
                isCalendarBase = isCalendarBase,
                brandPeriodType = brandPeriodType,
                market = market,
                remainingLimit = limitRemaining?.dailyLimitRemaining,
                requestPlayerApproval = requestPlayerApproval,
            )
        }
        // The entity is stored only when the period was present in the response.
        limit1Day?.let { limitTimeTypeEntity[RGLimitTimeType.Day] = it }
    }

    if (allowWeeklyLimit) {
        val limit7Days = limit7Days?.let {
            it.toFinancialLimitEntity(
                currencyCode = currencyShortName,
                timeType = RGLimitTimeType.Week,
                isCalendarBase = isCalendarBase,
                brandPeriodType = brandPeriodType,
                market = market,
                remainingLimit = limitRemaining?.weeklyLimitRemaining,
                requestPlayerApproval = requestPlayerApproval,
            )
        }
        limit7Days?.let { limitTimeTypeEntity[RGLimitTimeType.Week] = it }
    }

    if (allowMonthlyLimit) {
        val limit30Days = limit30Days?.let {
            it.toFinancialLimitEntity(
                currencyCode = currencyShortName,
                timeType = RGLimitTimeType.Month,
                isCalendarBase = isCalendarBase,
                brandPeriodType = brandPeriodType,
                market = market,
                remainingLimit = limitRemaining?.monthlyLimitRemaining,
                requestPlayerApproval = requestPlayerApproval,
            )
        }

        limit30Days?.let { limitTimeTypeEntity[RGLimitTimeType.Month] = it }
    }

    // The yearly limit is added only when the deposit limit is hidden and the year flag is set.
    // With isAnnualLimitHidden left at its default of true, the map never holds a Year entry.
    if (!isAnnualLimitHidden && allowYearlyLimit) {
        // The remaining amount for this period comes from annuallyLimitRemaining.
        val limit1Year = limit1Year?.let {
            it.toFinancialLimitEntity(
                currencyCode = currencyShortName,
                timeType = RGLimitTimeType.Year,
                isCalendarBase = isCalendarBase,
                brandPeriodType = brandPeriodType,
                market = market,
                remainingLimit = limitRemaining?.annuallyLimitRemaining,
                requestPlayerApproval = requestPlayerApproval,
            )
        }

        limit1Year?.let { limitTimeTypeEntity[RGLimitTimeType.Year] = it }
    }
    // toMap returns a new read-only map, so callers do not share the mutable builder.
    return limitTimeTypeEntity.toMap()
}

/**
 * newLimit is the player's pending amount and maxLimit the operator's amount. A null
 * isCalendarBase and missing approval flags all count as false.
 */
fun CDSetLimitsResponse.FinancialLimit.toFinancialLimitEntity(
    timeType: RGLimitTimeType,
    currencyCode: String?,
    isCalendarBase: Boolean?,
    brandPeriodType: ScheduleType?,
    market: Int?,
    remainingLimit: Double?,
    requestPlayerApproval: Boolean
): RGLimitsEntity = RGLimitsEntity(
    currencyShortName = CurrencySymbols.currencyCodeFor(currencyCode),
    timeType = timeType,
    currentUpdateDate = current?.updatedDate.formatIsoDateTimeDefault(),
    pendingApplyDate = pendingApplyDate.formatIsoDateTimeDefault(),
    pendingUpdateDate = pending?.updatedDate.formatIsoDateTimeDefault(),
    currentLimit = current?.amount,
    newLimit = pending?.amount,
    maxLimit = operator?.amount,
    realAmount = current?.realAmount,
    remainingLimit = remainingLimit,
    isCalendarBase = isCalendarBase == true,
    brandPeriodType = brandPeriodType,
    market = market,
    isPlayerApprovalEnabled = requestPlayerApproval,
    currentRequestPlayerApproval = current?.requestPlayerApproval ?: false,
    pendingRequestPlayerApproval = pending?.requestPlayerApproval ?: false,
)

/**
 * Only current and pending data are mapped. maxLimit, remainingLimit, brandPeriodType and the
 * market are not passed, so they keep the entity's defaults.
 */
fun CDSingleBetLimitsResponse.toSingleBetLimitEntity(
    timeType: RGLimitTimeType,
    currencyCode: String?,
): RGLimitsEntity {
    // isPlayerApprovalEnabled is not passed here either. The current and pending approval flags
    // still fall back to false when their record is missing, as in toFinancialLimitEntity.
    return RGLimitsEntity(
        currencyShortName = CurrencySymbols.currencyCodeFor(currencyCode),
        timeType = timeType,
        currentUpdateDate = current?.updatedDate.formatIsoDateTimeDefault(),
        pendingApplyDate = pendingApplyDate.formatIsoDateTimeDefault(),
        pendingUpdateDate = pending?.updatedDate.formatIsoDateTimeDefault(),
        currentLimit = current?.amount,
        newLimit = pending?.amount,
        realAmount = current?.realAmount,
        isCalendarBase = isCalendarBase == true,
        currentRequestPlayerApproval = current?.requestPlayerApproval ?: false,
        pendingRequestPlayerApproval = pending?.requestPlayerApproval ?: false,
    )
}

/**
 * The remaining time, status text and calculation type are computed by the caller and copied into
 * the entity unchanged. Only the period data is read from the response.
 */
fun toAlraDorModel(
    responseModel: AlraDorResponseModel,
    remainingTime: Long,
    alraDorText: String,
    alraDorCalculationType: CDAlraDorCalculationType?,
): CDAlraDorEntity = with(responseModel) {
    // Any brand-level period marks the setting as brand level. It also takes precedence over the
    // player's own repetition period.
    val isBrandLevel = brandLevelPeriod != null
    // Fallback order is brandLevelPeriod, then current.repetitionPeriod, then CDAlraDorPeriod.None
    // when both are null.
    val currentPeriod = brandLevelPeriod ?: current?.repetitionPeriod ?: CDAlraDorPeriod.None
    val periodItems: List<CDAlraDorPeriod> =
        alraDorPeriods.mapNotNull {
            CDAlraDorPeriod.fromId(it.id)
        }
    CDAlraDorEntity(
        isBrandLevel = isBrandLevel,
        period = currentPeriod,
        periods = periodItems,
        checkCalculationType = alraDorCalculationType,
        currentStatus = alraDorText,
        timeUntilNextDialog = remainingTime,
    )
}

/**
 * The arguments are positional, so their order must match the ElroRoPeriodEntity constructor:
 * period, update date, expiry date, reason id, comment and resource id. A null updatedDate or
 * expiry date stays null instead of being formatted.
 */
fun PeriodData.toElroRoPeriodModel(): ElroRoPeriodEntity {
    return ElroRoPeriodEntity(
        ElroRoPeriod.fromId(this.elroRoPeriod),
        this.updatedDate?.let { it.formatIsoDateTimeDefault() },
        this.elroRoExpireDate?.let { it.formatIsoDateTimeDefault() },
        this.reasonId,
        this.comment,
        this.resourceId
    )
}

fun ElroRoResponse.toElroRoModel(): ElroRoEntity {
    // Missing timeoutPeriods or reasons become empty lists, so this entity never carries null
    // lists. periodData and current map to null when they are absent. The period chooser items are
    // built from timeoutPeriods.
    return ElroRoEntity(
        period = this.periodData?.toElroRoPeriodModel(),
        currentPeriod = this.current?.toElroRoPeriodModel(),
        pendingDate = this.pendingApplyDate.formatIsoDateTimeDefault(),
        elroRoPeriodItemEntity = this.timeoutPeriods?.map { it.toElroRoPeriodItem() }
            ?: emptyList<ChooserItem>(),
        reasons = this.reasons?.map { it.toReasonChooserItem() } ?: emptyList<ChooserItemNew<Boolean?>>()
    )
}

/**
 * The isInvalid flag is carried as the chooser item's data.
 */
fun ReasonResponse.toReasonChooserItem(): ChooserItemNew<Boolean?> {
    return ChooserItemNew(
        id = this.id,
        text = this.reason,
        data = this.isInvalid,
    )
}

/**
 * Same mapping as toReasonChooserItem, applied to the timeout reason type.
 */
fun TimeoutReasonItemResponse.toTimeoutReasonChooserItem(): ChooserItemNew<Boolean?> {
    return ChooserItemNew(
        id = this.id,
        text = this.reason,
        data = this.isInvalid,
    )
}

/**
 * For the Indefinite period id, the server name is replaced by the translated text from
 * TranslationsPrefService. Every other id keeps the name sent in the response.
 */
fun ElroRoPeriodItemResponse.toElroRoPeriodItem(): ChooserItem {
    return ChooserItem(
        id = this.id,
        text = if (this.id == ElroRoPeriod.Indefinite.id)
            TranslationsPrefService.accountMenu.elroRoFilterPermanent
        else
            this.name
    )
}

/**
 * Only id and name are mapped, and data is not passed.
 */
fun TimeoutPeriodItemResponse.toTimeoutPeriodChooserItem(): ChooserItemNew<Long?> {
    return ChooserItemNew(
        id = this.id,
        text = this.name,
    )
}

/**
 * Both lists are mapped element by element in server order. timeoutPeriods and timeoutReasons are
 * read without null checks.
 */
internal fun TimeoutPeriodsResponse.toTimeoutModel(): TimeoutPeriods {
    return TimeoutPeriods(
        timeoutPeriodItems = timeoutPeriods.map { it.toTimeoutPeriodChooserItem() },
        reasonItems = timeoutReasons.map { it.toTimeoutReasonChooserItem() }
    )
}

/**
 * A null currencyId becomes the empty string. startDate is converted to milliseconds by
 * parseLocalDateToMillis.
 */
private fun DepositLimitItem.toDepositLimitSetting(
    currencyId: String?
): DepositLimitSettingEntity {
    return DepositLimitSettingEntity(
        type = this.type,
        amount = this.amount,
        startDate = parseLocalDateToMillis(this.startDate),
        currency = currencyId.orEmpty(),
    )
}

/**
 * The receiver may be null. In that case each period still gets a DepositLimitItemEntity with its
 * message and a null settings list. The map is built with exactly the Daily, Weekly and Monthly
 * keys, each paired with its own message.
 */
private fun ClientDepositLimitSettings?.toPeriodLimits(
    currencyId: String?,
    dailyMessage: String?,
    weeklyMessage: String?,
    monthlyMessage: String?,
) = IndexedMapFactory.of(
    LimitPeriodType.Daily to
            DepositLimitItemEntity(
                dailyMessage,
                this?.daily?.map {
                    // Every setting in a period shares the one currencyId passed in, which is
                    // BuildConfigApp.CURRENCY_ID when called from toDepositLimitModel.
                    it.toDepositLimitSetting(
                        currencyId = currencyId,
                    )
                }
            ),
    LimitPeriodType.Weekly to
            DepositLimitItemEntity(
                weeklyMessage,
                this?.weekly?.map {
                    it.toDepositLimitSetting(
                        currencyId = currencyId,
                    )
                }
            ),
    LimitPeriodType.Monthly to
            DepositLimitItemEntity(
                monthlyMessage,
                this?.monthly?.map {
                    it.toDepositLimitSetting(
                        currencyId = currencyId,
                    )
                }
            )
)

/**
 * A null response still yields an entity. Its depositLimitSetting holds three empty periods, its
 * limitList is empty, and depositLimitAmountSetting and infoText are null.
 */
fun DepositLimitResponse?.toDepositLimitModel() = PlatDepositLimitEntity(
    depositLimitSetting = this?.clientDepositLimitSettings.toPeriodLimits(
        currencyId = BuildConfigApp.CURRENCY_ID,
        dailyMessage = this?.dailyMessage,
        weeklyMessage = this?.weeklyMessage,
        monthlyMessage = this?.monthlyMessage,
    ),
    depositLimitAmountSetting = this?.partnerDepositLimitSettings?.depositLimitSettings?.mapNotNull { item ->
        item?.let {
            // Null items in the partner list are skipped by mapNotNull, so only non-null items
            // reach this constructor. amount is passed by name and currencyId by position.
            DepositLimitAmountSetting(
                amount = it.amount,
               it.currencyId
            )
        }
    },
    coolOfPeriodType = this?.partnerDepositLimitSettings?.coolOfPeriodType.intOrZero(),
    limitList = toLimitPeriodTypes(
        this?.partnerDepositLimitSettings?.isDaily,
        this?.partnerDepositLimitSettings?.isWeekly,
        this?.partnerDepositLimitSettings?.isMonthly
    ),
    infoText = this?.depositLimitTitle
)

/**
 * The period values, status text and net result come from the caller. Only the period list is read
 * from the response, and it defaults to empty.
 */
fun PlatAlraDorResponseObject.toPlatAlraDorModel(
    remainingMillis: Long,
    statusMessage: String,
    currentPeriod : CUAlraDorPeriod,
    nextPeriod : CUAlraDorPeriod?,
    netWon: String?
): CUAlraDorEntity {
    // isBrandLevel is always false for this variant, and a null netWon becomes an empty string.
    // nextPeriod is stored as coolOfPeriod.
    return CUAlraDorEntity(
        period = currentPeriod,
        isBrandLevel = false,
        platAlraDorPeriods = this.partnerAlraDorSettings?.alraDorPeriods ?: emptyList(),
        currentStatus = statusMessage,
        timeUntilNextDialog = remainingMillis,
        netWon = netWon ?: "",
        coolOfPeriod = nextPeriod
    )
}

/**
 * A null allowEdit counts as false. Each enabled period becomes a BetLimitOption whose id is the
 * LimitPeriodType ordinal, so reordering that enum would change the option ids.
 */
fun PlatBetLimitResponseItem.toBetLimitItem(): PlatBetLimitEntity {
    return PlatBetLimitEntity(
        allowEdit = this.allowEdit == true,
        currentLimitSettings = this.clientLimitSettings.toLimitSettings(),
        nextLimitSettings = this.nextClientLimitSettings.toLimitSettings(),
        infoText = this.message,
        limitList = toLimitPeriodTypes(
            isDaily = this.partnerLimitSettings?.isDaily,
            isWeekly = this.partnerLimitSettings?.isWeekly,
            isMonthly = this.partnerLimitSettings?.isMonthly,
        ).map { BetLimitOption(id = it.ordinal, title = it.label, data = it) }
    )
}

/**
 * A null receiver returns null, so a missing current or next settings block maps to null.
 */
fun LimitSettings?.toLimitSettings(): LimitSettingsEntity? {
    if (this == null)
        return null

    // limitPeriodType is used as an index into LimitPeriodType.entries, with null meaning index 0.
    // For example, 2 selects the third entry. A value outside the range of entries throws
    // IndexOutOfBoundsException.
    return LimitSettingsEntity(
        startDate = parseLocalDateToMillis(this.startDate),
        amount = this.amount,
        limitPeriodType = LimitPeriodType.entries[this.limitPeriodType ?: 0],
    )
}

// Only periods explicitly enabled (true) are included, in daily, weekly, monthly order.
fun toLimitPeriodTypes(
    isDaily: Boolean?,
    isWeekly: Boolean?,
    isMonthly: Boolean?
): List<LimitPeriodType> {
    val limitPeriodTypes = mutableListOf<LimitPeriodType>()
    // Null and false both leave a period out, so all-null input returns an empty list.
    if (isDaily == true) {
        limitPeriodTypes.add(LimitPeriodType.Daily)
    }
    if (isWeekly == true) {
        limitPeriodTypes.add(LimitPeriodType.Weekly)
    }
    if (isMonthly == true) {
        limitPeriodTypes.add(LimitPeriodType.Monthly)
    }
    return limitPeriodTypes
}
