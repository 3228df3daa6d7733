/*
 * Describes one sport event in a campaign with all fields nullable and private, so they are
 * readable only inside the class; @Parcelize generates its parcel code.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignSportEventItemEntity(
    private val eventId: Long?,
    private val eventName: String?,
    private val eventIsActive: Boolean?,
    private val eventIsLive: Boolean?,
    private val eventDate: Boolean?
) : Parcelable
