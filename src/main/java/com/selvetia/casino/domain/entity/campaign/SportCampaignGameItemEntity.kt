/*
 * Describes one sport in a campaign: id, image id and name are required and public, while the
 * tournament list is private and may be null.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportCampaignGameItemEntity(
    val sportId: Long,
    val sportImageId: Int,
    val sportName: String,
    private val tournaments: List<CampaignSportTournamentItemEntity>?
) : Parcelable
