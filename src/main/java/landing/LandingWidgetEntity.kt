/*
 * Pairs a landing widget's id and type with whether its name is shown.
 */
package landing

import com.selvetia.casino.domain.enums.widgets.PlatLandingWidgetType

data class LandingWidgetEntity(
    val id: Int,
    val type: PlatLandingWidgetType,
    val showName: Boolean,
)
