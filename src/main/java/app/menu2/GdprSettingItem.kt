package app.menu2

import com.selvetia.casino.domain.enums.Settings
import com.selvetia.casino.routing.SettingsRoute

/**
 * One row of a settings menu: id tells which setting it is (chooserId where a chooser row has no
 * id), title the value shown, route where a tap leads, isEnabled a switch's state. A GDPR
 * channel's row also carries the player's consent (isAllow), its channel (mtcId) and the id of
 * the player's GDPR settings (gdprTypeId).
 */
data class GdprSettingItem(
    val id: Settings? = null,
    val title: String? = null,
    val route: SettingsRoute? = null,
    val isEnabled: Boolean = false,
    val isHighlighted: Boolean = false,
    val titleRes: String? = null,
    val isVisible: Boolean = true,
    val chooserId: Settings? = null,
    val allowEdit: Boolean = false,
    val description: String? = null,
    val showDescription: Boolean = false,
    val isActive: Boolean = false,
    val isAllow: Boolean = false,
    val isMandatory: Boolean = false,
    val gdprTypeId: Int = 0,
    val mtcId: Int = 0,
)
