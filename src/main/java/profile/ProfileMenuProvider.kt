/*
 * Builds the profile screen's menu as a list of MenuGroup sections and caches it for later
 * loadMenu calls. Most sections read a resource int array of route ids, resolve each id through
 * ProfileMenuRoute.find and drop ids that resolve to null. They then use brand settings, build
 * flags and user state to add, remove or badge items. When both the dynamic-menu and new-platform
 * flags are set, loadMenu maps a server response and appends the locally built settings group;
 * otherwise it builds every group locally in the order from profile_menu_order. The account group
 * may also be rewritten by the ZALVOVIK status from zalvovikRepository.
 */
package profile

import androidx.compose.runtime.toMutableStateList
import app.zalvovik.IdentityVerificationApi
import app.data.configuration.ControlRepository
import app.flags4.FeatureFlags
import app.menu2.MenuEntity
import app.menu2.MenuGroup
import app.mapping.ProfileMenuMapper
import app.resources.MenuResources
import app.resources.ViewIds
import app.settings2.BrandSettingsRepository
import app.state.ProfileStateHolder
import app.user.UserSharedObservable
import com.selvetia.casino.domain.enums.badges.ProfileIndicatorType
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.domain.enums.profile.ProfileMenuOrder
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.resources.ResourceProvider
import app.util4.addAtIndexIfAbsent
import app.util4.mapIntArray
import app.util4.removeIfPresent

class ProfileMenuProvider(
    private val resourceProvider: ResourceProvider,
    private val uiFormsRepository: ControlRepository,
    private val userSharedObservable: UserSharedObservable,
    private val settingsRepository: BrandSettingsRepository,
    private val flavorManager: FeatureFlags,
    private val sharedPrefs: SharedPrefs,
    private val zalvovikRepository: IdentityVerificationApi,
    private val xAppBarDelegate: ProfileStateHolder
) : ProfileMenuSource {

    /**
     * Last built menu. loadMenu returns it as long as it is non-empty and no refresh is forced, so
     * changes to the user, settings or ZALVOVIK status appear only after a rebuild.
     */
    private var cachedMenu: List<MenuGroup>? = null

    private suspend fun buildAccountMenu(): MenuGroup {
        val routesIds = resourceProvider.getIntArray(MenuResources.profile_account_menu_ids)

        // Ids with no matching route become null here, and mapNotNull drops them in the next step.
        // The personal details entry is copied with showIndicator set when the verification badge
        // applies.
        val profileMenu = routesIds.map {
            ProfileMenuRoute.find(resourceProvider, it)?.asEntity()
        }.mapNotNull { item ->
            if (item?.id == ViewIds.personal_details && shouldShowVerificationBadge()) {
                item.copy(showIndicator = true)
            } else {
                item
            }
        }.toMutableStateList()

        // The document item's place depends on this settings call. A null brandSettings or
        // features counts as the feature being disabled, so the item is removed.
        val settings = settingsRepository.getSettings(true)
        val features = settings.brandSettings?.features
        val documentItem =
            profileMenu.find { it.id == resourceProvider.getInteger(ProfileMenuRoute.Documents.menuIntId) }

        // The document item is handled only when the resource ids already put it in the list. It
        // is never created here.
        if (documentItem != null) {
            profileMenu.run {
                if (features?.document?.enabled == true) {
                    addAtIndexIfAbsent(2, documentItem)
                } else {
                    removeIfPresent(documentItem)
                }
            }
        }

        return MenuGroup(
            id = ProfileMenuOrder.ACCOUNT.ordinal,
            menu = if (!BuildConfigApp.TWO_STEP_LOGIN) {
                profileMenu.toList()
            } else {
                applyZalvovikStatus(resourceProvider, profileMenu)
            },
            title = TranslationsPrefService.account.account.uppercase()
        )
    }

    /**
     * fc sets both how each entity is created and the title's letter case. loadMenu passes the
     * server's font case, while buildMenuOrder passes FontCase.ORIGINAL.
     */
    private suspend fun buildSettingsMenu(fc: FontCase): MenuGroup {
        val routesIds =
            resourceProvider.getIntArray(MenuResources.profile_configs_menu_ids)
        val profileMenu = routesIds.map {
            ProfileMenuRoute.find(resourceProvider, it)?.asEntity(fc)
        }.filterNotNull().toMutableStateList()

        val garriRioItem = profileMenu.find {
            it.id == resourceProvider.getInteger(ProfileMenuRoute.GarriRio.menuIntId)
        }

        if (garriRioItem != null) {
            // Settings are fetched only when the resource ids include the GarriRio item.
            // hasGarriRio decides whether it goes to index 0 or is removed.
            val features = settingsRepository.getSettings(true).brandSettings?.features
            profileMenu.run {
                if (features?.hasGarriRio == true) {
                    addAtIndexIfAbsent(0, garriRioItem)
                } else {
                    removeIfPresent(garriRioItem)
                }
            }
        }

        // Unlike the account group, the settings group's menu is the mutable state list itself,
        // not a copy.
        return MenuGroup(
            id = ProfileMenuOrder.SETTINGS.ordinal,
            menu = profileMenu,
            title = fc.applyLetterType(TranslationsPrefService.account.userProfileConfiguration)
        )
    }

    // The ZALVOVIK identification status decides which identification item the account menu shows.
    private suspend fun applyZalvovikStatus(
        resourceProvider: ResourceProvider,
        menu: MutableList<MenuEntity>
    ): List<MenuEntity> {
        // An empty menu returns at once, before fetchZalvovikStatus is called.
        if (menu.isEmpty()) return emptyList()

        val zalvovikStatus = zalvovikRepository.fetchZalvovikStatus()
        // On a failed fetch, the menu is returned with no ZALVOVIK changes applied.
        if (!zalvovikStatus.isSuccess()) return menu

        // data may be null. It then matches the else branch below and leaves the menu unchanged.
        val data = zalvovikStatus.data

        val identificationId =
            resourceProvider.getInteger(ProfileMenuRoute.Identification.menuIntId)
        val extendLimitsId =
            resourceProvider.getInteger(ProfileMenuRoute.ExtendLimits.menuIntId)
        val birthDateId = resourceProvider.getInteger(ProfileMenuRoute.BirthDate.menuIntId)

        // showIdentificationForm is compared with each status type's value, and a null or unknown
        // value changes nothing. Each branch removes the entries that status excludes, then passes
        // its needed entry to addAtIndexIfAbsent at index 2. That entry is the one already in the
        // list, or a fresh one from its route. Example: for SIMPLE, [A, B, ExtendLimits, C]
        // becomes [A, B, C] before the Identification entry is passed in.
        when (data?.showIdentificationForm) {
            ZalvovikStatusType.SIMPLE.value -> {
                fun isExtendLimitsItem(item: MenuEntity) =
                    (item.id == extendLimitsId)
                menu.removeAll { isExtendLimitsItem(it) }

                val item =
                    menu.find { it.id == identificationId } ?: ProfileMenuRoute.Identification.asEntity()
                menu.addAtIndexIfAbsent(2, item)
            }

            ZalvovikStatusType.STATIC_ESIA_AND_FULL.value -> {
                fun isIdentificationItem(item: MenuEntity) =
                    (item.id == identificationId)
                menu.removeAll { isIdentificationItem(it) }

                val item =
                    menu.find { it.id == extendLimitsId } ?: ProfileMenuRoute.ExtendLimits.asEntity()
                menu.addAtIndexIfAbsent(2, item)
            }

            // FAST removes both the identification and extend-limits entries and puts the birth
            // date entry at index 2.
            ZalvovikStatusType.FAST.value -> {
                fun isIdentificationOrExtendLimitsItem(item: MenuEntity) =
                    (listOf(identificationId, extendLimitsId).contains(item.id))
                menu.removeAll { isIdentificationOrExtendLimitsItem(it) }

                val item = menu.find { it.id == birthDateId } ?: ProfileMenuRoute.BirthDate.asEntity()
                menu.addAtIndexIfAbsent(2, item)
            }

            else -> {}
        }

        // Returns a copy, so callers do not share the list that was just edited.
        return menu.toList()
    }

    /**
     * Resolves ids the same way as the other groups, with no further filtering. Unknown ids are
     * dropped.
     */
    private fun buildHistoryMenu(): MenuGroup {
        val routesIds =
            resourceProvider.getIntArray(MenuResources.profile_history_menu_ids)
        val items = routesIds.map {
            ProfileMenuRoute.find(resourceProvider, it)?.asEntity()
        }.filterNotNull()

        return MenuGroup(
            id = ProfileMenuOrder.HISTORY.ordinal,
            menu = items,
            title = TranslationsPrefService.cashier.history.uppercase()
        )
    }

    private fun buildMissionsMenu(): MenuGroup {
        val routesIds =
            resourceProvider.getIntArray(MenuResources.missions_menu_ids)
        val items = routesIds.map {
            ProfileMenuRoute.find(resourceProvider, it)?.asEntity()
        }.filterNotNull()

        return MenuGroup(
            id = ProfileMenuOrder.MISSION.ordinal,
            menu = items,
            title = TranslationsPrefService.account.missions.uppercase()
        )
    }

    /**
     * The offers group keeps a mutable state list, while the history, missions and payments groups
     * use plain lists.
     */
    private fun buildOffersMenu(): MenuGroup {
        val routesIds = resourceProvider.getIntArray(MenuResources.profile_offers_menu_ids)
        val items = routesIds.map {
            ProfileMenuRoute.find(resourceProvider, it)?.asEntity()
        }.filterNotNull().toMutableStateList()

        return MenuGroup(
            id = ProfileMenuOrder.OFFERS.ordinal,
            menu = items,
            title = TranslationsPrefService.offers.offersSection.uppercase()
        )
    }

    private fun buildPaymentsMenu(): MenuGroup {
        val routesIds =
            resourceProvider.getIntArray(MenuResources.profile_payments_menu_ids)
        val items =
            routesIds.map { ProfileMenuRoute.find(resourceProvider, it)?.asEntity() }.filterNotNull()

        return MenuGroup(
            id = ProfileMenuOrder.PAYMENTS.ordinal,
            menu = items,
            title = TranslationsPrefService.account.userProfilePayment.uppercase()
        )
    }

    /**
     * The settings and account groups are built before the order array is read, even if the order
     * leaves them out. The other groups are built only when their ordinal appears.
     */
    private suspend fun buildMenuOrder(): List<MenuGroup> {
        val fakeFontCase = FontCase.ORIGINAL
        val settings = buildSettingsMenu(fc = fakeFontCase)
        val account = buildAccountMenu()
        val order =
            resourceProvider.getIntArray(MenuResources.profile_menu_order)

        return order.mapIntArray {
            // Each int must be a valid index into ProfileMenuOrder.entries, since it is used
            // directly. A repeated ACCOUNT or SETTINGS value puts the same MenuGroup instance in
            // the list twice.
            when (ProfileMenuOrder.entries[it]) {
                ProfileMenuOrder.ACCOUNT -> account
                ProfileMenuOrder.OFFERS -> buildOffersMenu()
                ProfileMenuOrder.HISTORY -> buildHistoryMenu()
                ProfileMenuOrder.PAYMENTS -> buildPaymentsMenu()
                ProfileMenuOrder.SETTINGS -> settings
                ProfileMenuOrder.SUPPORT -> buildSupportMenu()
                ProfileMenuOrder.MISSION -> buildMissionsMenu()
            }
        }
    }

    private fun buildSupportMenu(): MenuGroup {
        val routesIds = resourceProvider.getIntArray(MenuResources.profile_support_menu_ids)
        val items = routesIds.map {
            ProfileMenuRoute.find(resourceProvider, it)?.asEntity()
        }.filterNotNull().toMutableStateList()

        // Removal is by position, not by id. Index 1 goes first, when Config has no support call
        // number, and then index 0, when promo is enabled. Reversing the order would shift the
        // entries so that the second removal hits a different item. Example: [A, B, C] with both
        // conditions true becomes [A, C], then [C].
        if (items.isNotEmpty()) {
            if (!Config.hasSupportCallNumber) {
                items.removeAt(1)
            }
            if (flavorManager.isPromoEnabled()) {
                items.removeAt(0)
            }
        }

        return MenuGroup(
            id = ProfileMenuOrder.SUPPORT.ordinal,
            menu = items,
            title = TranslationsPrefService.secondaryMenu.support.uppercase()
        )
    }

    /**
     * True when the app bar's indicator state is UNVERIFIED, or when one of two build-specific
     * user checks holds. The first needs isPhysicalVerified to be false. The second needs a build
     * flag or partner id 1001430, plus an unverified email or mobile. A null user makes both user
     * checks false.
     */
    private fun shouldShowVerificationBadge(): Boolean {
        val user = userSharedObservable.value
        val betera = BuildConfigApp.isBetera && user?.isPhysicalVerified == false
        val melbet =
            (BuildConfigApp.isMelBet || BuildConfigApp.PARTNER_ID == 1001430) &&
                    (userSharedObservable.value?.run {
                        !isEmailVerified
                    } ?: false || userSharedObservable.value?.run {
                        !isMobileVerified
                    } ?: false)

        return xAppBarDelegate.indicatorState.value == ProfileIndicatorType.UNVERIFIED || betera || melbet
    }

    override suspend fun loadMenu(forceRefresh: Boolean): List<MenuGroup> {
        // The cache is bypassed when forceRefresh is true or when the cached list is null or
        // empty.
        if (cachedMenu?.isNotEmpty() == true && !forceRefresh) return cachedMenu!!

        cachedMenu = if (BuildConfigApp.hasDynamicsMenu && BuildConfigApp.IS_NEW_PLAT) {
            val response = uiFormsRepository.getMobileRightMenu(sharedPrefs.languageCode)
            // The response may be null. Its font case drives both the server mapping and the
            // settings group appended after it.
            val fc = FontCase.from(response?.properties?.fontCase)
            val serverMenu = ProfileMenuMapper(
                shouldShowVerificationBadge(),
                fc
            ).buildMenu(response)
            // In the dynamic path, the settings group is always built locally and placed last,
            // after the server-provided groups.
            serverMenu + buildSettingsMenu(fc = fc)
        } else buildMenuOrder()

        return cachedMenu!!
    }
}
