/*
 * Fetches the left-menu items and keeps only those that the current user, country, language,
 * segments and currency allow, then maps each remaining item and its allowed sub-items into
 * MenuGroup values. clear calls loadGroups first, which fills the shared LobbyCache badge list
 * from the lobby API only when that list is empty. The visibility checks read the user from
 * userShared on every call. The country code is taken once per clear call and reused for every
 * item and sub-item.
 */
package app.data.sync

import app.api2.LeftMenuApi
import app.api2.LobbyApi
import app.data.merge.SuspendMerger
import app.lobby3.LobbyCache
import app.mapping.BadgeMapper
import app.mapping.MenuItemMapper
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import app.settings2.BrandSettingsRepository
import app.user.UserSharedObservable
import app.util4.replaceContents
import app.menu2.MenuGroup
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.universalapi.data.response.menu.CUMenuItemResponse

class MenuGroupRepository(
    private val cuMenuConfigService: LeftMenuApi,
    private val cuPartnerLobbyService: LobbyApi,
    private val userShared: UserSharedObservable,
    private val sharedPrefs: SharedPrefs,
    private val brandSettingsRepo: BrandSettingsRepository,
    private val locationRestrictionRepo: SuspendMerger
) : SuspendClear<List<MenuGroup>> {

    private suspend fun loadGroups(): List<BadgeEntity> {
        // 1. Check cache first
        val existing = LobbyCache.getBannerGroups()
        // A non-empty cache skips the API call, so later calls reuse the cached badges.
        if (existing.isNotEmpty()) return existing

        // 2. API + insert
        val data = cuPartnerLobbyService.getWebPageBadges()
        val groups = if (data.isSuccess()) {
            val data = data.data
            // A failed response or a null or empty payload both give an empty list and leave the
            // cache untouched.
            if (data.isNullOrEmpty()) emptyList()
            else {
                val langCode = sharedPrefs.languageCode
                val cdnUrl = brandSettingsRepo.getCdnUrl()
                BadgeMapper(langCode, cdnUrl).mapAll(data).apply {
                    // The cache list is filled in place with the mapped badges, and apply returns
                    // the mapped list itself as the result.
                    LobbyCache.getBannerGroups().replaceContents(this)
                }
            }
        } else emptyList()
        return groups
    }

    private fun isVisibleItem(countryCode: String?, data: CUMenuItemResponse): Boolean =
        isItemAllowed(data, countryCode)

    private fun isVisibleSubItem(countryCode: String?, data: CUMenuItemResponse): Boolean =
        isItemAllowed(data, countryCode)

    private fun hasUser() = userShared.value != null

    private fun isItemAllowed(data: CUMenuItemResponse, countryCode: String?): Boolean {
        // A null onlyLoggedInPlayers counts as false, so only an explicit true hides the item from
        // guests.
        if ((data.onlyLoggedInPlayers ?: false) && !hasUser()) return false

        val countryCheckType = data.countryCheckType
        val country =
            if (countryCheckType == 1) countryCode else userShared.value?.countryCode
        // In each check below, an empty or null list means no restriction. A non-empty list must
        // contain the current value, with strings compared ignoring case.
        data.isoCodes.orEmpty().let { iso ->
            if (iso.isNotEmpty() && iso.none { it.equals(country, ignoreCase = true) }) return false
        }

        val languageCode = sharedPrefs.languageCode
        data.languages.orEmpty().let { languages ->
            if (languages.isNotEmpty() && languages.none { it.equals(languageCode, ignoreCase = true) }) return false
        }

        val user = userShared.value
        val currentCategoryId = user?.categoryId
        data.userCategories.orEmpty().let { categories ->
            if (categories.isNotEmpty() && (currentCategoryId == null || !categories.contains(currentCategoryId))) return false
        }

        val segments = data.userSegments.orEmpty().toSet()
        val userSegments = userShared.value?.cuSegments.orEmpty()
        // The item passes if at least one of the user's segments is listed. For example, item
        // segments {A, B} and user segments [C, B] pass.
        if (segments.isNotEmpty() && userSegments.none { segments.contains(it) }) return false

        val items = data.currencies.orEmpty()
        val currentCurrency = userShared.value?.currencyShortName
        val brandCurrencies =
            brandSettingsRepo.settings.brandSettings?.currencies.orEmpty().mapNotNull { it?.name }

        // Logged-in users are matched by their own currency, guests by any of the brand's currencies
        if (hasUser()) {
            if (items.isNotEmpty() && items.none { it.equals(currentCurrency, ignoreCase = true) }) return false
        } else if (items.isNotEmpty() && items.none { item -> brandCurrencies.any { it.equals(item, ignoreCase = true) } }) return false

        val productUrlType = data.productItemUrlType
        // An item whose productItemUrlType is 2 is hidden even if every other check passed.
        if (productUrlType == 2) return false

        return true
    }

    private fun CUMenuItemResponse.toMenuGroup(
        menuItemMapper: MenuItemMapper,
        countryCode: String?
    ): MenuGroup {
        // Sub-items go through the same rules with the same country code. Hidden sub-items are
        // dropped before mapping, and the parent is kept even if none of them remain.
        val badgeLessSubItems = subItems.asSequence()
            .filter { isVisibleSubItem(countryCode, it) }
            .map { menuItemMapper.map(it) }
            .toList()

        val base = menuItemMapper.map(this)
        // The mapped parent's cuSubMenu is replaced with only the visible sub-items.
        return base.copy(
            cuSubMenu = badgeLessSubItems
        )
    }

    override suspend fun clear(): List<MenuGroup> {
        val response = cuMenuConfigService.getLeftMenuItems()
        // Fills the badge cache; the result itself is not needed here
        loadGroups()

        val langCode = sharedPrefs.languageCode
        val cdnUrl = brandSettingsRepo.getCdnUrl()
        val menuItemMapper = MenuItemMapper(langCode, cdnUrl)

        // This is obtained after the menu and badge calls and is shared by every item and sub-item
        // check.
        val countryCode = locationRestrictionRepo.reset()
        val menu = response.data.orEmpty().asSequence()
            .filter { isVisibleItem(countryCode, it) }
            .map { it.toMenuGroup(menuItemMapper, countryCode) }
            .toList()
        return menu
    }
}
