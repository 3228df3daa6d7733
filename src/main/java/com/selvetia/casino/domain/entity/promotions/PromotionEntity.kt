/*
 * Holds one promotion's display data, turns its two button links into navigation actions, and
 * carries itself across Android parcels by hand. The button getters pass the stored link to
 * DeepLinkResolver with either an empty origin or rootUrl. The action button uses
 * BuildConfigApp.IS_NEW_PLAT to choose between that url route and a fixed mapping from the action
 * type. writeToParcel and CREATOR.createFromParcel share one field order and one flag scheme for
 * nullable values, so they must change together. equals, hashCode and toString each cover the same
 * full set of constructor properties, private ones included.
 */
package com.selvetia.casino.domain.entity.promotions

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.navigation3.DeepLinkResolver
import app.util4.reformatDateGmt
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.promotion.PromotionActionType
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import java.io.Serializable

/**
 * Every property is a constructor val with a default, so an instance does not change after
 * construction. The two visibility flags default from their texts, so null or "" text gives false
 * unless the flag is passed explicitly.
 */
class PromotionEntity(

    val id: Long = -1,

    /** Image url of the promotion. */
    val imageUrl: String? = "https://www.analyticsinsight.net/wp-content/uploads/2022/10/1-11.jpg",

    /** Promotion title. */
    val title: String = "Sample Casino",

    /** Promotion subtitle. */
    private val subtitle: String = "Join Play and win!",

    /** Primary button text. */
    val buttonText: String? = null,

    /** The button link - could be any of the defined link types. */
    val buttonLink: String? = null,

    /** Whether the primary button is shown; by default when there is button text. */
    val isShowButton: Boolean = buttonText.isNullOrEmpty().not(),

    /** Secondary action button text. */
    val actionButtonText: String? = null,

    /** Secondary action button link. */
    val actionButtonLink: String? = null,

    /** Action type used to resolve the action button when not on the new platform. */
    private val promotionActionType: PromotionActionType = PromotionActionType.None,

    /** Whether the secondary action button should be shown. */
    val isShowActionButton: Boolean = actionButtonText.isNullOrEmpty().not(),

    /** Start date string. */
    val startAt: String? = null,

    /** End date string. */
    val endAt: String? = null,

    /** Whether the promotion is shown as a banner. */
    val isShowBanner: Boolean = false,

    /** Whether categories are shown in the promotion details. */
    val isShowCategoriesInDetails: Boolean = false,

    val categories: List<PromotionCategoryEntity> = emptyList(),

    val navigateAction: NavigateAction = NavigateAction.Nothing,

    private val detailedInfoType: Int? = null,

    /** The detailed info link, see [detailedInfoType]. */
    val detailedInfoLink: String? = null,

    val detailedInfo: String? = null,

    val detailedInfoUrl: String? = null,

    val shortDescription: String? = null,

    /** Base url used to resolve links that are not absolute http links. */
    private val rootUrl: String? = null,

    val badges: List<BadgeEntity>? = null,

    val isJoinedToCampaign: Boolean = false,

    val campaignId: Long? = null,

    val hasCampaign: Boolean? = null,
) : Serializable, Parcelable {

    /**
     * Resolves which action the promotion's action button performs from [promotionActionType].
     */
    private val resolvedActionForType: NavigateAction
        get() = when (promotionActionType) {
            // Only None falls back to parsing actionButtonLink, and ExternalUrl opens the link as
            // given, with a null link becoming an empty url string. Every other type maps to a
            // fixed destination whatever the link holds. The when has no else branch, so adding an
            // enum constant stops the code from building until a branch is added here.
            PromotionActionType.None -> resolveUrlAction()
            PromotionActionType.Login -> NavigateAction.Login(true)
            PromotionActionType.Registration -> NavigateAction.Registration
            PromotionActionType.Documents -> NavigateAction.OpenProfilePage(ProfileMenuRoute.Documents.route)
            PromotionActionType.Deposit -> NavigateAction.OpenDeposit()
            PromotionActionType.ReferAFriend -> NavigateAction.OpenReferAFriend
            PromotionActionType.Bonuses -> NavigateAction.OpenProfilePage(ProfileMenuRoute.CasinoBonuses.route)
            PromotionActionType.PromoCode -> NavigateAction.OpenProfilePage(ProfileMenuRoute.PromoCodes.route)
            PromotionActionType.ExternalUrl -> NavigateAction.OpenUrlExternal(url = actionButtonLink ?: "")
        }

    /**
     * Shared by the None action type and by the IS_NEW_PLAT path of actionButtonAction.
     */
    private fun resolveUrlAction(): NavigateAction {
        // Absolute http links need no root url.
        val defaultUrl: String? = if (actionButtonLink?.startsWith(prefix = "http", ignoreCase = true) == true) "" else rootUrl
        return DeepLinkResolver.resolveNavigation(url = actionButtonLink, originUrl = defaultUrl)
    }

    /**
     * Parses date with fromPattern and rewrites it as day plus abbreviated month, uppercased so
     * the month abbreviation comes out in capitals. What a null or unparsable date produces is
     * decided by reformatDateGmt.
     */
    fun formatDayMonth(date: String?, fromPattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
        return reformatDateGmt(date, fromPattern, "dd MMM").uppercase()
    }

    /**
     * Uses the same input pattern as formatDayMonth but yields 24-hour hour and minute, with no
     * uppercasing since the output holds only digits and a colon.
     */
    fun formatTime(date: String?, fromPattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
        return reformatDateGmt(date, fromPattern, "HH:mm")
    }

    /**
     * Recomputed on every read. When IS_NEW_PLAT is true, promotionActionType is ignored and the
     * link alone decides the action. Otherwise the type mapping applies, and the link matters only
     * for None and ExternalUrl.
     */
    val actionButtonAction: NavigateAction
        get() = if (BuildConfigApp.IS_NEW_PLAT) resolveUrlAction() else resolvedActionForType

    /**
     * Uses the same origin choice as resolveUrlAction, applied to buttonLink instead of
     * actionButtonLink, so a null buttonLink also takes rootUrl as origin.
     */
    val buttonLinkAction: NavigateAction
        get() {
            val defaultUrl: String? = if (buttonLink?.startsWith(prefix = "http", ignoreCase = true) == true) "" else rootUrl
            val action = DeepLinkResolver.resolveNavigation(url = buttonLink, originUrl = defaultUrl)
            // When the link resolves to a promotion route, the result is OpenUrl with the raw
            // buttonLink rather than the resolved route. A link of only spaces becomes null
            // through ifBlank and yields Nothing.
            if (action is NavigateAction.Promotion) {
                // A promotion link is opened as a plain url instead.
                return buttonLink
                    ?.ifBlank { null }
                    ?.let { NavigateAction.OpenUrl(it) }
                    ?: NavigateAction.Nothing
            }
            // Any other resolved action, including whatever the resolver returns for a null link,
            // is passed through unchanged.
            return action
        }

    /**
     * The order of writes here is the format that createFromParcel reads back. Inserting, removing
     * or moving one write without the matching read shifts every later value. Booleans are written
     * as the ints 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(buttonText)
        dest.writeString(buttonLink)
        dest.writeInt(if (isShowButton) 1 else 0)
        dest.writeString(actionButtonText)
        dest.writeString(actionButtonLink)
        // The enum is written by name and read back with valueOf, so renaming a constant makes
        // reading a parcel that holds the old name throw IllegalArgumentException.
        dest.writeString(promotionActionType.name)
        dest.writeInt(if (isShowActionButton) 1 else 0)
        dest.writeString(startAt)
        dest.writeString(endAt)
        dest.writeInt(if (isShowBanner) 1 else 0)
        dest.writeInt(if (isShowCategoriesInDetails) 1 else 0)
        // The count comes first, then each category inline, so the reader can rebuild the list
        // with List(size).
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
        dest.writeParcelable(navigateAction, flags)
        // Nullable values use a presence flag: 0 alone for null, or 1 followed by the value. For
        // example, a detailedInfoType of 3 writes 1 then 3. campaignId and hasCampaign follow the
        // same scheme.
        detailedInfoType?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(detailedInfoLink)
        dest.writeString(detailedInfo)
        dest.writeString(detailedInfoUrl)
        dest.writeString(shortDescription)
        dest.writeString(rootUrl)
        // Uses the same flag followed by a count and each badge. An empty list writes 1 then 0, so
        // it reads back as an empty list, not null.
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badges.size)
            badges.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (isJoinedToCampaign) 1 else 0)
        campaignId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // When present, hasCampaign takes two ints: flag 1, then 1 for true or 0 for false.
        hasCampaign?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionEntity> = object : Parcelable.Creator<PromotionEntity> {

            // Reads strictly in writeToParcel's order. title, subtitle, the action type name and
            // navigateAction are asserted non-null, matching the non-null values they were written
            // from. The flags are read as stored rather than re-derived from their texts, so
            // isShowButton survives even when it disagrees with buttonText.
            override fun createFromParcel(parcel: Parcel): PromotionEntity {
                return PromotionEntity(
                    id = parcel.readLong(),
                    imageUrl = parcel.readString(),
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    buttonText = parcel.readString(),
                    buttonLink = parcel.readString(),
                    isShowButton = parcel.readInt() != 0,
                    actionButtonText = parcel.readString(),
                    actionButtonLink = parcel.readString(),
                    promotionActionType = PromotionActionType.valueOf(parcel.readString()!!),
                    isShowActionButton = parcel.readInt() != 0,
                    startAt = parcel.readString(),
                    endAt = parcel.readString(),
                    isShowBanner = parcel.readInt() != 0,
                    isShowCategoriesInDetails = parcel.readInt() != 0,
                    categories = List(parcel.readInt()) { PromotionCategoryEntity.CREATOR.createFromParcel(parcel) },
                    navigateAction = parcel.readParcelable(PromotionEntity::class.java.classLoader)!!,
                    detailedInfoType = if (parcel.readInt() != 0) parcel.readInt() else null,
                    detailedInfoLink = parcel.readString(),
                    detailedInfo = parcel.readString(),
                    detailedInfoUrl = parcel.readString(),
                    shortDescription = parcel.readString(),
                    rootUrl = parcel.readString(),
                    badges = if (parcel.readInt() != 0) List(parcel.readInt()) {
                        // Badges are rebuilt through the parcelize creator for BadgeEntity, while
                        // categories use PromotionCategoryEntity.CREATOR directly. Each creator
                        // must read what that type's own writeToParcel wrote inside the forEach
                        // loops above.
                        parcelableCreator<BadgeEntity>().createFromParcel(parcel)
                    } else {
                        null
                    },
                    isJoinedToCampaign = parcel.readInt() != 0,
                    campaignId = if (parcel.readInt() != 0) parcel.readLong() else null,
                    hasCampaign = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                )
            }

            // arrayOfNulls returns a typed array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<PromotionEntity?>(size)
        }
    }

    /**
     * Lists every constructor property, private ones included, so a logged instance also shows
     * subtitle, promotionActionType and rootUrl.
     */
    override fun toString(): String {
        return "PromotionEntity(id=$id, imageUrl=$imageUrl, title=$title, subtitle=$subtitle, buttonText=$buttonText, buttonLink=$buttonLink, showButton=${this.isShowButton}, actionButtonText=$actionButtonText, actionButtonLink=$actionButtonLink, promotionActionType=$promotionActionType, showActionButton=${this.isShowActionButton}, startAt=$startAt, endAt=$endAt, showBanner=${this.isShowBanner}, showCategoriesInDetails=${this.isShowCategoriesInDetails}, categories=$categories, navigateAction=$navigateAction, detailedInfoType=$detailedInfoType, detailedInfoLink=$detailedInfoLink, detailedInfo=$detailedInfo, detailedInfoUrl=$detailedInfoUrl, shortDescription=$shortDescription, rootUrl=$rootUrl, badges=$badges, isJoinedToCampaign=$isJoinedToCampaign, campaignId=$campaignId, hasCampaign=$hasCampaign)"
    }

    /**
     * Compares all 27 properties in declaration order and returns false at the first mismatch. The
     * identity check comes first so that comparing an instance with itself skips the field walk.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionEntity) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (buttonText != other.buttonText) return false
        if (buttonLink != other.buttonLink) return false
        if (isShowButton != other.isShowButton) return false
        if (actionButtonText != other.actionButtonText) return false
        if (actionButtonLink != other.actionButtonLink) return false
        if (promotionActionType != other.promotionActionType) return false
        if (isShowActionButton != other.isShowActionButton) return false
        if (startAt != other.startAt) return false
        if (endAt != other.endAt) return false
        if (isShowBanner != other.isShowBanner) return false
        if (isShowCategoriesInDetails != other.isShowCategoriesInDetails) return false
        // List equality compares element by element using each element's own equals, so the result
        // for categories and badges depends on how PromotionCategoryEntity and BadgeEntity define
        // equality.
        if (categories != other.categories) return false
        if (navigateAction != other.navigateAction) return false
        if (detailedInfoType != other.detailedInfoType) return false
        if (detailedInfoLink != other.detailedInfoLink) return false
        if (detailedInfo != other.detailedInfo) return false
        if (detailedInfoUrl != other.detailedInfoUrl) return false
        if (shortDescription != other.shortDescription) return false
        if (rootUrl != other.rootUrl) return false
        if (badges != other.badges) return false
        if (isJoinedToCampaign != other.isJoinedToCampaign) return false
        if (campaignId != other.campaignId) return false
        if (hasCampaign != other.hasCampaign) return false

        return true
    }

    /**
     * Combines exactly the fields that equals compares, so equal instances hash equally. Each step
     * multiplies the running value by 31 and adds the next field's hash, with null adding 0. For
     * example, id 1 with a null imageUrl gives 31 * 1 + 0 = 31 before title is added.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonLink?.hashCode() ?: 0)
        result = 31 * result + isShowButton.hashCode()
        result = 31 * result + (actionButtonText?.hashCode() ?: 0)
        result = 31 * result + (actionButtonLink?.hashCode() ?: 0)
        result = 31 * result + promotionActionType.hashCode()
        result = 31 * result + isShowActionButton.hashCode()
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + isShowBanner.hashCode()
        result = 31 * result + isShowCategoriesInDetails.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + navigateAction.hashCode()
        result = 31 * result + (detailedInfoType?.hashCode() ?: 0)
        result = 31 * result + (detailedInfoLink?.hashCode() ?: 0)
        result = 31 * result + (detailedInfo?.hashCode() ?: 0)
        result = 31 * result + (detailedInfoUrl?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (rootUrl?.hashCode() ?: 0)
        result = 31 * result + (badges?.hashCode() ?: 0)
        result = 31 * result + isJoinedToCampaign.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (hasCampaign?.hashCode() ?: 0)
        return result
    }
}
