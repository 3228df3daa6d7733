package app.mapping

import app.menu2.MenuGroup
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.ProfileMenuRoute
import com.telbelia.dynamicsapi.data.response.control.ControlTree

/**
 * The profile menu as the back end's mobile right menu lays it out: each visible group of the tree
 * becomes a menu group titled with its text, and each visible item in it the profile route of the
 * same name; items with no such route are left out. The personal details item carries the
 * verification indicator when the player still has to verify.
 */
class ProfileMenuMapper(
    private val showVerificationBadge: Boolean,
    private val fontCase: FontCase,
) {
    fun buildMenu(tree: ControlTree?): List<MenuGroup> =
        tree?.nestedControls.orEmpty().filter { it.isVisible }.map { group ->
            MenuGroup(
                id = group.id,
                menu = group.nestedControls.orEmpty().filter { it.isVisible }.mapNotNull { item ->
                    ProfileMenuRoute.findByRoute(item.name)?.asEntity(fontCase)?.let {
                        if (it.screen == ProfileMenuRoute.PersonalData && showVerificationBadge) it.copy(showIndicator = true) else it
                    }
                },
                title = fontCase.applyLetterType(group.properties?.text ?: group.name),
            )
        }
}
