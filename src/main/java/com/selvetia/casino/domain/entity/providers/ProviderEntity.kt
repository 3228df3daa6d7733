/*
 * Holds one game provider's catalogue data as an immutable value and carries it between Android
 * components in a hand-written Parcel format. The matching helpers compare a query or a name
 * against the display, default and unique names, ignoring case. writeToParcel and
 * ProviderEntityCreator.createFromParcel must stay in lockstep: fields are written and read in the
 * same order, and each nullable non-string value is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package com.selvetia.casino.domain.entity.providers

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import app.util4.isPositiveInt
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Unset, gameProviderId takes the value of id, id is -1 and the badge is BadgeType.None.
 */
data class ProviderEntity(
    val id: Long = -1L,
    val groupId: Long? = null,
    val gameProviderId: Long = id,
    val name: String? = null,
    val defaultName: String? = null,
    val count: Int? = null,
    val popularity: Int = 0,
    val image: String? = null,
    val imagePngUrl: String? = null,
    val favIcon: String? = null,
    val imageAlt: String? = null,
    val badgeType: BadgeEntity = BadgeType.None.asEntity(),
    val uniqueName: String? = null,
    val order: Int = 0,
    val cuShowIcon: Boolean? = null,
    val cuShowTitle: Boolean? = null,
    val cuUniqueUrl: String? = null,
    val isFavIcon: Boolean = false,
    val isHidden: Boolean = false,
    val isTop: Boolean = false,
) : Parcelable {

    /**
     * A null count is passed straight to isPositiveInt rather than checked here.
     */
    val hasCount: Boolean
        get() = count.isPositiveInt()

    // The "all providers" entry, or an entry whose id or group id is zero
    val isDefaultProvider: Boolean
        get() = matchesName(TranslationsPrefService.general.all) || id == 0L || groupId == 0L

    /**
     * Null names count as empty text, so either the display or the default name can match; for
     * example, query "ab" matches defaultName "XAB".
     */
    fun matchesQuery(query: String): Boolean =
        (name ?: "").contains(query, ignoreCase = true) || (defaultName ?: "").contains(query, ignoreCase = true)

    fun matchesName(name: String?): Boolean {
        // A null or empty name returns false at once, so entities whose names are null never match
        // a blank label.
        if (name.isNullOrEmpty()) return false
        // The early return makes the argument non-null here, so a null field on this entity just
        // fails its own branch.
        return this.name.equals(name, ignoreCase = true) ||
                this.defaultName.equals(name, ignoreCase = true) ||
                this.uniqueName.equals(name, ignoreCase = true)
    }

    /**
     * Adds id, gameProviderId and three string hash codes as a Long, where a null string
     * contributes 0.
     */
    fun uniqueHash() = id + name.hashCode() + defaultName.hashCode() + uniqueName.hashCode() + gameProviderId

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // createFromParcel reads this flag first and reads a long only when the flag is 1.
        groupId.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeLong(gameProviderId)
        parcel.writeString(name)
        parcel.writeString(defaultName)
        count.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(this.popularity)
        parcel.writeString(image)
        parcel.writeString(imagePngUrl)
        parcel.writeString(favIcon)
        parcel.writeString(imageAlt)
        // BadgeEntity writes its own fields inline, and the creator reads them back at this same
        // position through BadgeEntity's creator.
        badgeType.writeToParcel(parcel, flags)
        parcel.writeString(uniqueName)
        parcel.writeInt(order)
        cuShowIcon.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // false writes 1 then 0, while null writes only 0.
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        cuShowTitle.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(cuUniqueUrl)
        // These non-null booleans skip the presence flag and are written as a bare 1 or 0.
        parcel.writeInt(if (isFavIcon) 1 else 0)
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(if (isTop) 1 else 0)
    }

    class ProviderEntityCreator : Parcelable.Creator<ProviderEntity> {
        /**
         * The argument order mirrors writeToParcel, and any mismatch shifts every later read onto
         * the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): ProviderEntity = ProviderEntity(
            id = parcel.readLong(),
            groupId = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            gameProviderId = parcel.readLong(),
            name = parcel.readString(),
            defaultName = parcel.readString(),
            count = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            popularity = parcel.readInt(),
            image = parcel.readString(),
            imagePngUrl = parcel.readString(),
            favIcon = parcel.readString(),
            imageAlt = parcel.readString(),
            badgeType = parcelableCreator<BadgeEntity>().createFromParcel(parcel),
            uniqueName = parcel.readString(),
            order = parcel.readInt(),
            cuShowIcon = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            cuShowTitle = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            cuUniqueUrl = parcel.readString(),
            isFavIcon = parcel.readInt() != 0,
            isHidden = parcel.readInt() != 0,
            isTop = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ProviderEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderEntity> = ProviderEntityCreator()
    }
}
