/*
 * Maps each profile indicator state to a drawable resource id. NONE uses the filled profile icon
 * from IconIds, and the other states come from DrawableResources.
 */
package com.selvetia.casino.domain.enums.badges

import app.icons5.IconIds
import app.resources.DrawableResources

enum class ProfileIndicatorType {
    NONE, UNVERIFIED, BONUS, INBOX;

    fun getImage(): Int {
        return when (this) {
            UNVERIFIED -> DrawableResources.ic_user_profile_unverified
            BONUS -> DrawableResources.ic_user_profile_bonus
            INBOX -> DrawableResources.ic_user_profile_message
            NONE -> IconIds.ic_profile_filled
        }
    }
}
