/*
 * Turns a universal promotion response into the casino's PromotionEntity and fills gaps with
 * defaults: a missing id becomes -1, a missing title falls back to the promotion's name, and
 * missing texts become empty. The image path is appended to the imageUrl base given at
 * construction. The categories keep only those given ones whose id is among the response's
 * category ids, in the given list's order.
 */
package app.mapping

import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.promotion.PromotionActionType
import com.selvetia.data.enums.AuthMode
import com.telbelia.universalapi.data.response.promotion.CUPromotionResponse

/** Maps a universal (CU) promotion to the casino's promotion; [promotionCategories] tag it by its category ids. */
class PromotionMapper2(
    private val imageUrl: String,
    private val authMode: AuthMode,
    private val promotionCategories: List<PromotionCategoryEntity>,
) {
    fun toPromotion(item: CUPromotionResponse): PromotionEntity {
        val content = item.content
        // An unknown or missing button type falls back to None, so the action type is never null,
        // and None counts as not for guests.
        val actionType = PromotionActionType.safeValueOf(content?.actionButtonType) ?: PromotionActionType.None
        // A login or registration button is shown to guests only.
        val forGuests = actionType == PromotionActionType.Login || actionType == PromotionActionType.Registration
        // The button shows only when its text is non-empty. For example, a Login button with text
        // shows when authMode reports guest mode and is hidden otherwise, while a button of any
        // other type with text shows in either mode.
        return PromotionEntity(
            id = item.id ?: -1,
            imageUrl = imageUrl + content?.imageUrl.orEmpty(),
            title = content?.title ?: item.name.orEmpty(),
            subtitle = content?.shortDescription.orEmpty(),
            actionButtonText = content?.actionButton,
            actionButtonLink = content?.redirectionLink,
            promotionActionType = actionType,
            isShowActionButton = !content?.actionButton.isNullOrEmpty() && (authMode.isGuestMode() || !forGuests),
            startAt = item.startAt,
            endAt = item.endAt,
            isShowCategoriesInDetails = item.showCategories == true,
            categories = promotionCategories.filter { it.id in item.categoryIds },
            shortDescription = content?.shortDescription,
            detailedInfo = content?.content,
        )
    }
}
