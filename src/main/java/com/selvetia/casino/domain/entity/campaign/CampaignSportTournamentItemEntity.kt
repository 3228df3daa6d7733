/*
 * Describes one sport tournament in a campaign with its nested events; all fields are private and
 * nullable, and @Parcelize writes the event list into the parcel.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignSportTournamentItemEntity(
    private val tournamentId: Long?,
    private val tournamentName: String?,
    private val events: List<CampaignSportEventItemEntity>?,
) : Parcelable
