/*
 * Turns a control tree into the list of menu groups shown in the navigation menu. buildMenu picks
 * the first control named "MainMenu" and reads its font case. A build flag then selects one of two
 * layouts. Both layouts drop controls that fail isDisplayable and turn leaf controls into
 * MenuEntity through toMenuItem, which derives a route from the control's URL with resolveRoute.
 * The new-platform layout makes a titled group from each control with displayable children and
 * gathers the remaining leaves into groups keyed by parentId. The legacy layout makes one group
 * per top-level control. The only state is the showUnauthorised flag fixed at construction.
 */
package app.mapping

import app.icons.IconResolver
import app.icons5.IconIds
import app.mapper.Mapper
import app.menu2.MenuEntity
import app.menu2.MenuGroup
import app.util4.replaceMatching
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.response.control.ControlTree
import java.util.Locale

class MenuBuilder(
    private val showUnauthorised: Boolean
) : Mapper<ControlTree, List<MenuGroup>> {

    override fun map(from: ControlTree): List<MenuGroup> =
        buildMenu(from)

    fun buildMenu(from: ControlTree): List<MenuGroup> {
        // If no control is named exactly "MainMenu", null is passed down and both builders return
        // an empty list.
        val mainMenu = from.nestedControls?.firstOrNull { it.name == "MainMenu" }
        val caseType = FontCase.from(mainMenu?.properties?.fontCase)
        return if (BuildConfigApp.IS_NEW_PLAT) {
            buildNewPlatformMenu(mainMenu, caseType)
        } else {
            buildLegacyMenu(mainMenu, caseType)
        }
    }

    private fun buildNewPlatformMenu(
        mainTree: ControlTree?,
        caseType: FontCase
    ): List<MenuGroup> {
        val root = mainTree?.nestedControls ?: return emptyList()
        val groups = mutableListOf<MenuGroup>()
        root.filter { isDisplayable(it) }
            .forEach { tree ->
                val parentId = tree.parentId
                // A control becomes a group only when at least one child is displayable; a control
                // whose children are all hidden is handled as a leaf item instead.
                val hasChildren = tree.nestedControls?.any { isDisplayable(it) } == true
                if (hasChildren) {
                    groups += toMenuGroup(tree, caseType)
                    return@forEach
                }
                val child = toMenuItem(tree, caseType) ?: return@forEach
                // Leaves sharing a parentId collect in one group, so leaves A then B with parentId
                // 7 give one group 7 with menu [A, B]. The lookup also matches a group made by
                // toMenuGroup whose id equals that parentId.
                val existingGroup = groups.firstOrNull { it.id == parentId }
                if (existingGroup != null) {
                    // A new list is built and the group is swapped for a copy rather than changed
                    // in place; replaceMatching gets the same id test as the lookup.
                    val updatedItems = existingGroup.menu.toMutableList().apply { add(child) }
                    groups.replaceMatching(
                        { it.id == parentId },
                        { it.copy(menu = updatedItems) }
                    )
                } else {
                    // Groups made from loose leaves carry only an id and items, with no title or
                    // badge.
                    groups += MenuGroup(id = parentId, menu = listOf(child))
                }
            }
        // Groups appear in the order their first control appears in the filtered root.
        return groups
    }

    private fun buildLegacyMenu(
        mainMenu: ControlTree?,
        caseType: FontCase
    ): List<MenuGroup> {
        val nestedControls = mainMenu?.nestedControls ?: return emptyList()
        return nestedControls.filter { isDisplayable(it) }
            .map { group ->
                val children = group.nestedControls
                    ?.filter { isDisplayable(it) }
                    ?.mapNotNull { toMenuItem(it, caseType) }
                    .orEmpty()
                val titleText = group.properties?.text ?: group.name
                // A top-level control with no displayable item children becomes a group holding
                // itself as its only item.
                val finalItems = if (children.isNotEmpty()) children else listOfNotNull(toMenuItem(group, caseType))
                MenuGroup(
                    id = group.id,
                    menu = finalItems,
                    title = caseType.applyLetterType(titleText),
                    badge = BadgeType.getBadgesByName(group.properties?.badge),
                    cuUrl = group.properties?.url,
                    iconData = IconResolver.resolve(group.properties?.icon)
                )
            }
    }

    // region Entity Builders

    private fun toMenuItem(control: ControlTree, caseType: FontCase): MenuEntity? {
        // The route is resolved first because the title falls back to the route's title.
        val route = resolveRoute(control)
        val properties = control.properties
        // The diamond icon only survives when this control's URL resolves to FAQ. In the non-FAQ
        // branch below, the same control gets gamification icons instead.
        val iconData = if (control.name.equals("BeteraPass", ignoreCase = true)) {
            IconData(
                outlined = IconIds.ic_jackpot_diamond_colored,
                filled = IconIds.ic_jackpot_diamond_colored,
                colored = IconIds.ic_jackpot_diamond_colored
            )
        } else {
            IconResolver.resolve(properties?.icon)
        }
        val badges = BadgeType.getBadgesByName(properties?.badge)
        // Title priority is explicit text, then route title, then control name; caseType is
        // applied after that.
        val rawTitle = properties?.text ?: route?.title ?: control.name
        val title = caseType.applyLetterType(rawTitle)

        // Only FAQ routes and the pass control get a screen. Every other control, including ones
        // resolved to Info, Rules or Pages, gets a null screen and relies on customUrl.
        return when (route) {
            is NavigationMenuRoute.FAQ -> {
                val isBetera = BuildConfigApp.isBetera
                // With the flag set, FAQ opens the native screen and the URL is dropped; without
                // it, the screen is null and the URL is kept.
                val platformRoute = if (isBetera) NavigationMenuRoute.FAQ else null
                MenuEntity(
                    id = control.id,
                    screen = platformRoute,
                    showIndicator = false,
                    text = title,
                    badgeType = badges,
                    iconData = iconData,
                    customUrl = if (!isBetera) properties?.url else null
                )
            }

            else -> if (control.name.equals("BeteraPass", ignoreCase = true)) {
                // The pass entry points to the Pass screen but is created disabled.
                MenuEntity(
                    id = control.id,
                    screen = NavigationMenuRoute.Pass,
                    showIndicator = false,
                    enabled = false,
                    text = title,
                    badgeType = badges,
                    customUrl = properties?.url,
                    iconData = IconData(
                        outlined = IconIds.ic_gamification_outlined,
                        filled = IconIds.ic_gamification_filled,
                        colored = IconIds.ic_gamification_filled
                    )
                )
            } else {
                MenuEntity(
                    id = control.id,
                    screen = null,
                    showIndicator = false,
                    text = title,
                    badgeType = badges,
                    customUrl = properties?.url,
                    iconData = iconData
                )
            }
        }
    }

    private fun toMenuGroup(control: ControlTree, caseType: FontCase): MenuGroup {
        val children = control.nestedControls
            ?.mapNotNull { toMenuItem(it, caseType) }
            .orEmpty()
        // A text mentioning "menu" suppresses the fallback to the control name
        val caption = if (control.properties?.text?.contains("menu", ignoreCase = true) != true) {
            control.name
        } else {
            null
        }

        // The title ends up as the text when present, otherwise the control name. Group titles
        // ignore caseType and are uppercased with Locale.ROOT, so the result does not depend on
        // the device locale.
        return MenuGroup(
            id = control.id,
            menu = children,
            title = (control.properties?.text ?: caption)?.uppercase(Locale.ROOT),
            badge = BadgeType.getBadgesByName(control.properties?.badge)
        )
    }

    // endregion

    private fun resolveRoute(control: ControlTree): NavigationMenuRoute? {
        // Example: url "/Info/bonus" becomes "Info/bonus", giving segments ["Info", "bonus"] and
        // type "Info". extraUrl keeps the leading slash and origin loses its trailing one, so they
        // join with a single slash.
        val url = control.properties?.url?.removePrefix("/")
        val origin = Config.originUrl?.removeSuffix("/")
        val segments = url?.split("/")
        val type = segments?.firstOrNull()
        val extraUrl: String = control.properties?.url.orEmpty()

        // This returns only when the control has no URL. split always yields at least one segment,
        // so an empty URL continues with type "".
        if (segments.isNullOrEmpty()) return null
        // A web-view title falls back to the translated information label.
        val titleWebView: String = control.properties?.text ?: TranslationsPrefService.mainMenu.information

        if (type.equals("Info", ignoreCase = true)) {
            return when {
                // A bare "Info" or "Rules" with no further segment opens the Information screen
                // instead of a web page.
                segments.size == 1 -> NavigationMenuRoute.Information
                else -> NavigationMenuRoute.Info(titleWebView, "$origin$extraUrl")
            }
        }
        if (type.equals("Rules", ignoreCase = true)) {
            return when {
                segments.size == 1 -> NavigationMenuRoute.Information
                else -> NavigationMenuRoute.Rules(titleWebView, "$origin$extraUrl")
            }
        }
        if (type.equals("Pages", ignoreCase = true)) {
            return NavigationMenuRoute.Pages(titleWebView, "$origin$extraUrl")
        }
        // Lookup tries the whole stripped URL first, then its last segment: "games/slots" tries
        // "games/slots", then "slots".
        val last = segments.last()
        return NavigationMenuRoute.findByTagOrName(url)
            ?: NavigationMenuRoute.findByTagOrName(last)
    }

    /**
     * A control is shown when it is visible and either showUnauthorised is set or its isAuthorised
     * flag is false.
     */
    private fun isDisplayable(control: ControlTree): Boolean =
        control.isVisible && (showUnauthorised || !control.isAuthorised)

    companion object
}
