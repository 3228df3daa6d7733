/*
 * Holds optional deposit, bet, loss and time limit groups and turns them, for a chosen gambling
 * period, into chooser lists and a preselected text value for display. Each getter passes the four
 * per-period blocks of one group to limitValueByPeriod, then either wraps that period's item list
 * with toChooserItems or formats its single default with toDisplayText. A null period, group,
 * block or value yields an empty list or an empty string, never an exception. For parcelling, each
 * group is written as a 1/0 presence flag and then its payload, in the fixed order deposit, bet,
 * loss, time, which the CREATOR reads back in the same order.
 */
package com.selvetia.data.response.user

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.data.enums.GamblingPeriodType
import com.selvetia.data.shared.ChooserItemNew

/**
 * Every group is nullable with a null default, so any subset may be absent and all getters below
 * fall back to empty results.
 */
data class LoginPromptLimitsEntity(
    val deposit: FinancialLimitEntity? = null,
    val bet: FinancialLimitEntity? = null,
    val loss: FinancialLimitEntity? = null,
    val time: TimeLimitEntity? = null,
) : Parcelable {

    /**
     * Index i of the chosen period's list becomes chooser id i, with each item formatted by
     * toDisplayText as both its label and its value.
     */
    fun depositDefaultValues(period: GamblingPeriodType?): List<ChooserItemNew<String>> =
        toChooserItems(
            items = limitValueByPeriod(
                period = period,
                day = deposit?.limit1Day?.items,
                week = deposit?.limit7Days?.items,
                month = deposit?.limit30Days?.items,
                year = deposit?.limitAnnual?.items,
            ),
            mapper = { it.toDisplayText() },
        )

    /**
     * Gives the chosen period's default formatted as text, or "" when the period, the deposit
     * group, that period's block or its default is missing.
     */
    fun depositTextValue(period: GamblingPeriodType?): String =
        limitValueByPeriod(
            period = period,
            day = deposit?.limit1Day?.default,
            week = deposit?.limit7Days?.default,
            month = deposit?.limit30Days?.default,
            year = deposit?.limitAnnual?.default,
        ).toDisplayText()

    /**
     * Same lookup as the deposit list, applied to the bet group.
     */
    fun betDefaultValues(period: GamblingPeriodType?): List<ChooserItemNew<String>> =
        toChooserItems(
            items = limitValueByPeriod(
                period = period,
                day = bet?.limit1Day?.items,
                week = bet?.limit7Days?.items,
                month = bet?.limit30Days?.items,
                year = bet?.limitAnnual?.items,
            ),
            mapper = { it.toDisplayText() },
        )

    /**
     * Same as depositTextValue, over the bet group.
     */
    fun betTextValue(period: GamblingPeriodType?): String =
        limitValueByPeriod(
            period = period,
            day = bet?.limit1Day?.default,
            week = bet?.limit7Days?.default,
            month = bet?.limit30Days?.default,
            year = bet?.limitAnnual?.default,
        ).toDisplayText()

    /**
     * Loss-group counterpart of the deposit list.
     */
    fun lossDefaultValues(period: GamblingPeriodType?): List<ChooserItemNew<String>> =
        toChooserItems(
            items = limitValueByPeriod(
                period = period,
                day = loss?.limit1Day?.items,
                week = loss?.limit7Days?.items,
                month = loss?.limit30Days?.items,
                year = loss?.limitAnnual?.items,
            ),
            mapper = { it.toDisplayText() },
        )

    /**
     * Loss-group counterpart of depositTextValue.
     */
    fun lossTextValue(period: GamblingPeriodType?): String =
        limitValueByPeriod(
            period = period,
            day = loss?.limit1Day?.default,
            week = loss?.limit7Days?.default,
            month = loss?.limit30Days?.default,
            year = loss?.limitAnnual?.default,
        ).toDisplayText()

    /**
     * Time uses TimeLimitEntity, but its per-period blocks are read through the same property
     * names.
     */
    fun timeDefaultValues(period: GamblingPeriodType?): List<ChooserItemNew<String>> =
        toChooserItems(
            items = limitValueByPeriod(
                period = period,
                day = time?.limit1Day?.items,
                week = time?.limit7Days?.items,
                month = time?.limit30Days?.items,
                year = time?.limitAnnual?.items,
            ),
            mapper = { it.toDisplayText() },
        )

    /**
     * Time-group counterpart of depositTextValue.
     */
    fun timeTextValue(period: GamblingPeriodType?): String =
        limitValueByPeriod(
            period = period,
            day = time?.limit1Day?.default,
            week = time?.limit7Days?.default,
            month = time?.limit30Days?.default,
            year = time?.limitAnnual?.default,
        ).toDisplayText()

    /**
     * Nothing such as a file descriptor is written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag comes before its payload so the reader knows whether to parse a nested entity;
     * changing this order breaks createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (deposit != null) {
            dest.writeInt(1)
            deposit.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (bet != null) {
            dest.writeInt(1)
            bet.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (loss != null) {
            dest.writeInt(1)
            loss.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (time != null) {
            dest.writeInt(1)
            time.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginPromptLimitsEntity> {
            // Kotlin evaluates named arguments left to right as written, so each readInt consumes
            // the flag of the group it precedes.
            override fun createFromParcel(source: Parcel): LoginPromptLimitsEntity =
                LoginPromptLimitsEntity(
                    deposit = if (source.readInt() == 0) null else FinancialLimitEntity.CREATOR.createFromParcel(source),
                    bet = if (source.readInt() == 0) null else FinancialLimitEntity.CREATOR.createFromParcel(source),
                    loss = if (source.readInt() == 0) null else FinancialLimitEntity.CREATOR.createFromParcel(source),
                    time = if (source.readInt() == 0) null else TimeLimitEntity.CREATOR.createFromParcel(source),
                )

            override fun newArray(size: Int): Array<LoginPromptLimitsEntity?> = arrayOfNulls(size)
        }
    }
}
