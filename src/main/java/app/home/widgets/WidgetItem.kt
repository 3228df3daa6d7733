/*
 * Models each block of the home widget list as one variant of a sealed hierarchy, so a consumer
 * can switch over the kinds exhaustively and read each kind's own payload. Every variant carries
 * an id and an order. The base keeps its own private copies of both, while most variants shadow
 * them with their own private constructor fields and override the getters to return those.
 * Payloads are either nullable untyped lists or a GameGroupEntity, and a few variants also hold a
 * SectionType, a GameArrangement, Compose state or click callbacks. Because each variant is a data
 * class, equality, hashCode and copy use only that variant's primary constructor values.
 */
package app.home.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import casino.widget.GameGroupEntity
import arrangement.GameArrangement
import kotlinx.collections.immutable.ImmutableList
import app.home.layout.SectionType

/**
 * Subclasses must pass id, order and showShimmer up here. The base has no getter for showShimmer,
 * so variants that need it read their own field through isShowShimmer.
 */
sealed class WidgetItem(
    private val id: Long,
    private val order: Int,
    private val showShimmer: Boolean
) {
    /**
     * Returns the id given to the base constructor. A variant that does not override this, such as
     * InformationFooter or LatestArticles, reports the constant it passed up rather than a
     * constructor argument.
     */
    open fun getId(): Long = id
    /**
     * Abstract so that each variant returns its own order field. The base order field is not read
     * by any getter.
     */
    abstract fun getOrder(): Int

    /**
     * Takes no id parameter, so getId always yields Long.MAX_VALUE (9223372036854775807). Every
     * footer therefore shares one id, whatever its order or data.
     */
    data class InformationFooter(
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val data: ImmutableList<Any?>? = null
    ) : WidgetItem(Long.MAX_VALUE, order, showShimmer) {
        override fun getOrder(): Int = order

        fun getData() = data
    }

    /**
     * widgetLayoutType has no default, so every Banner must be built with a SectionType, while the
     * data list and shimmer flag are optional.
     */
    data class Banner(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val widgetLayoutType: SectionType,
        private val data: ImmutableList<Any?>? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id
        override fun getOrder(): Int = order

        fun getData() = data
        fun isShowShimmer() = showShimmer
        fun getWidgetLayoutType() = widgetLayoutType
    }

    /**
     * Carries no payload, only id, order and the shimmer flag, so two Story items with the same
     * three values compare equal.
     */
    data class Story(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun isShowShimmer() = showShimmer
    }

    /**
     * data is a plain List here rather than the ImmutableList used by most other variants.
     */
    data class TopProviders(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val iconUrl: String? = null,
        private val title: String? = null,
        private val data: List<Any?>? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data

        fun getIconUrl() = iconUrl
        fun isShowShimmer() = showShimmer
        fun getTitle() = title
    }

    /**
     * showShimmer has no default and must be passed explicitly. This variant exposes only the
     * GameGroupEntity payload and no shimmer getter.
     */
    data class XSingleGame(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean,
        private val data: GameGroupEntity?
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
    }

    data class XActionLinks(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val data: ImmutableList<Any?>? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun isShowShimmer() = showShimmer
    }

    /**
     * title and typeId are var, so the setters below can change them after construction. Because
     * both sit in the primary constructor, such a change also changes the equals, hashCode and
     * toString results of that same instance.
     */
    data class SelvaBex(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val iconUrl: String? = null,
        private val data: ImmutableList<Any?>? = null,
        private var title: String? = null,
        private var typeId: Int? = null,
        private val gridType: GameArrangement? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun getGridType() = gridType

        fun getIconUrl() = iconUrl
        fun getTitle() = title
        fun getTypeId() = typeId

        /**
         * Replaces the title in place; passing null clears it.
         */
        fun setTitle(name: String?) {
            this.title = name
        }

        /**
         * Replaces typeId in place; getTypeId returns whatever was set last, including null.
         */
        fun setTypeId(setId: Int?) {
            this.typeId = setId
        }
    }

    /**
     * Like XSingleGame, requires showShimmer at construction, but unlike it also exposes the flag
     * through isShowShimmer.
     */
    data class TopXGames(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean,
        private val data: GameGroupEntity?
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun isShowShimmer() = showShimmer
    }

    /**
     * setId is required with no default, while title, badge and data may be left out. getSetId
     * returns that Int as given.
     */
    data class RelumJackPots(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val title: String? = null,
        private val badge: BadgeEntity? = null,
        private val setId: Int,
        private val data: ImmutableList<Any?>? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id
        override fun getOrder(): Int = order

        fun getBadge() = badge
        fun getData() = data
        fun getSetId() = setId
        fun getTitle() = title
    }

    /**
     * Holds limitedData and fullData as two independent lists. gamesCount is stored as given and
     * is not computed from either list, so it can differ from both sizes.
     */
    data class FavoriteGames(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val iconUrl: String? = null,
        private val gamesCount: Int? = null,
        private val title: String? = null,
        private val widgetLayoutType: SectionType,
        private val limitedData: ImmutableList<Any?>? = null,
        private val fullData: ImmutableList<Any?>? = null,
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getFullData() = fullData

        fun getGamesCount() = gamesCount
        fun getIconUrl() = iconUrl
        fun getLimitedData() = limitedData

        fun isShowShimmer() = showShimmer

        fun getTitle() = title
        fun getWidgetLayoutType() = widgetLayoutType
    }

    /**
     * Has the same fields and getters as FavoriteGames. An item of one never equals an item of the
     * other, even with identical values, because data class equality also checks the class.
     */
    data class LastPlayedGames(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val iconUrl: String? = null,
        private val gamesCount: Int? = null,
        private val title: String? = null,
        private val widgetLayoutType: SectionType,
        private val limitedData: ImmutableList<Any?>? = null,
        private val fullData: ImmutableList<Any?>? = null,
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getFullData() = fullData

        fun getGamesCount() = gamesCount
        fun getIconUrl() = iconUrl
        fun getLimitedData() = limitedData

        fun isShowShimmer() = showShimmer

        fun getTitle() = title
        fun getWidgetLayoutType() = widgetLayoutType
    }

    /**
     * Stores its image location as iconPath, read through getIconPath, rather than as iconUrl.
     */
    data class XCollectionsWidget(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val title: String? = null,
        private val iconPath: String? = null,
        private val data: ImmutableList<Any?>? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data

        fun getIconPath() = iconPath
        fun isShowShimmer() = showShimmer
        fun getTitle() = title
    }

    data class CategoryGroup(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val data: ImmutableList<Any?>? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun isShowShimmer() = showShimmer
    }

    /**
     * gameGroupId is nullable and separate from the item id, so getId and getGameGroupId can
     * return different values. gamesCount is stored as given.
     */
    data class GameGroup(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val gameGroupId: Long? = null,
        private val gamesCount: Int? = null,
        private val data: GameGroupEntity? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun getGameGroupId() = gameGroupId
        fun getGamesCount() = gamesCount
        fun isShowShimmer() = showShimmer
    }

    /**
     * The payload is an optional GameGroupEntity that defaults to null, so an item built with only
     * id and order has no data.
     */
    data class MostLikedGames(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val data: GameGroupEntity? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun isShowShimmer() = showShimmer
    }

    /**
     * Same shape as MostLikedGames, but equality and when-branches still tell the two apart by
     * class.
     */
    data class PlayerRecommendedGames(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val data: GameGroupEntity? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun isShowShimmer() = showShimmer
    }

    /**
     * Like the footer, takes no id: getId yields Long.MAX_VALUE minus 1 (9223372036854775806).
     * That is one below InformationFooter's id, so the two fixed ids never collide with each
     * other.
     */
    data class LatestArticles(
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val data: ImmutableList<Any?>? = null,
        private val title: String? = null,
    ) : WidgetItem(Long.MAX_VALUE.minus(1), order, showShimmer) {
        override fun getOrder(): Int = order

        fun getData() = data

        fun isShowShimmer() = showShimmer
        fun getTitle() = title
    }

    /**
     * title, iconPath, icon and badge are constructor values and so take part in equals, toString
     * and copy. Only data and widgetLayoutType have getters here.
     */
    data class ImageWidget(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val title: String? = null,
        private val iconPath: String? = null,
        private val icon: IconData? = null,
        private val badge: BadgeEntity? = null,
        private val widgetLayoutType: SectionType,
        private val data: ImmutableList<Any?>? = null

    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id
        override fun getOrder(): Int = order
        fun getData() = data
        fun getWidgetLayoutType() = widgetLayoutType
    }

    /**
     * setId is required and pageItemId defaults to 0. Only data has a getter, so the other values
     * are reachable only through the generated component functions and copy.
     */
    data class DirectJackPots(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val title: String? = null,
        private val badge: BadgeEntity? = null,
        private val setId: Int,
        private val pageItemId: Int = 0,
        private val data: ImmutableList<Any?>? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
    }

    /**
     * The default randomizerData is evaluated on each construction, so every item built without
     * that argument gets its own fresh holder around a new RandomGamesState. copy passes the
     * current holder along, so a copied item shares the same MutableState, and a write through one
     * is seen through the other.
     */
    data class XGameRandomizer(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val randomizerData: MutableState<RandomGamesState> = mutableStateOf(
            RandomGamesState()
        ),
        private val backgroundImageUrl: String? = null,
        private val onRandomButtonClick: (() -> Unit)? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getBackgroundImageUrl() = backgroundImageUrl
        /**
         * Returns null when no click handler was supplied.
         */
        fun getOnRandomButtonClick() = onRandomButtonClick
        fun getRandomizerData() = randomizerData
        fun isShowShimmer() = showShimmer
    }

    /**
     * data is nullable but has no default, so callers must pass it explicitly, even when it is
     * null. onProviderClick takes two nullable strings and may itself be null, in which case
     * getOnProviderClick returns null.
     */
    data class XMultiProviderGames(
        private val id: Long,
        private val order: Int,
        private val showShimmer: Boolean = false,
        private val gridArrangement: GameArrangement,
        private val data: ImmutableList<Any?>?,
        private val title: String? = null,
        private val iconUrl: String? = null,
        private val icon: IconData? = null,
        private val badgeEntity: BadgeEntity? = null,
        private val isLargeItem: Boolean = false,
        private val onProviderClick: ((String?, String?) -> Unit)? = null
    ) : WidgetItem(id, order, showShimmer) {
        override fun getId(): Long = id

        override fun getOrder(): Int = order

        fun getData() = data
        fun getGridArrangement() = gridArrangement
        fun getIcon() = icon
        fun getIconUrl() = iconUrl
        fun getOnProviderClick() = onProviderClick
        fun getTitle() = title
        fun isLargeItem() = isLargeItem
    }

}
