/*
 * Holds one campaign's display text, dates, type and optional participation and game-scope
 * settings, and lets Android pass it between components as a Parcel. writeToParcel writes every
 * field in a fixed order, and ParcelCreator.createFromParcel reads them back in that same order.
 * Adding, removing or moving a field means changing both in step. CREATOR exposes the
 * ParcelCreator where the platform looks for it.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcel
import android.os.Parcelable
import app.campaign.ProductType
import com.selvetia.casino.feature.campaign.CampaignType
import kotlinx.parcelize.parcelableCreator

/**
 * The private fields have no getters here, apart from id and bannerUrl, but they still travel
 * through the parcel round trip.
 */
data class CampaignEntity(
    private val id: Long? = -1L,
    val title: String,
    val description: String,
    val startDate: String,
    val endDate: String,
    private val bannerUrl: String = "",
    val type: CampaignType,
    private val webImageUrl: String = "",
    val summary: String = "",
    var hasJoin: Boolean? = null,
    val campaignId: Long? = null,
    val hasPlayerJoined: Boolean? = null,
    val progressRequirements: CampaignProgressRequirementEntity? = null,
    val betTriggerConditionType: ProductType? = null,
    private val isAllGames: Boolean? = null,
    val isAllCasinoGames: Boolean? = null,
    private val isAllSportGames: Boolean? = null,
    private val languageId: String? = null,
    val triggerConditionId: Int? = null,
    private val count: Int? = null
) : Parcelable {

    fun getId(): Long? {
        return id
    }

    fun getBannerUrl() = bannerUrl

    class ParcelCreator : Parcelable.Creator<CampaignEntity> {

        /**
         * Each read must line up with the write at the same position. A flag of 0 skips the value
         * read entirely, and each `!!` throws if that string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            CampaignEntity(
                id = if (parcel.readInt() == 0) null
                else parcel.readLong(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                startDate = parcel.readString()!!,
                endDate = parcel.readString()!!,
                bannerUrl = parcel.readString()!!,
                type = parcel.readParcelable<CampaignType>(CampaignEntity::class.java.classLoader)!!,
                webImageUrl = parcel.readString()!!,
                summary = parcel.readString()!!,
                hasJoin = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                campaignId = if (parcel.readInt() == 0) null else parcel.readLong(),
                hasPlayerJoined = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                progressRequirements = if (parcel.readInt() == 0) null
                else parcelableCreator<CampaignProgressRequirementEntity>().createFromParcel(parcel),
                betTriggerConditionType = if (parcel.readInt() == 0) null
                else ProductType.valueOf(parcel.readString()!!),
                isAllGames = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isAllCasinoGames = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isAllSportGames = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                languageId = parcel.readString(),
                triggerConditionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                count = if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<CampaignEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // id defaults to -1L but is typed nullable, so it still carries a presence flag.
            id?.also {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(title)
            writeString(description)
            writeString(startDate)
            writeString(endDate)
            writeString(bannerUrl)
            // writeParcelable puts the class name before the data, and readParcelable uses it with
            // the class loader to find the creator.
            writeParcelable(type, flags)
            writeString(webImageUrl)
            writeString(summary)
            hasJoin?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            campaignId?.also {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            hasPlayerJoined?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            progressRequirements?.also {
                writeInt(1)
                // Only the nested fields are written here, with no class name, which matches the
                // direct createFromParcel call on the reading side.
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            betTriggerConditionType?.also {
                writeInt(1)
                // The enum is stored by its constant name, so renaming a ProductType constant
                // breaks reading it back.
                writeString(it.name)
            } ?: writeInt(0)
            isAllGames?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isAllCasinoGames?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isAllSportGames?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(languageId)
            triggerConditionId?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            count?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignEntity> = ParcelCreator()
    }
}
