/*
 * Lists popup dialogs in a fixed order. next walks that declared order, and requiredDialogs picks
 * which dialogs apply under the current build flags.
 */
package com.selvetia.casino.domain.enums.popups

import com.selvetia.data.configs.BuildConfigApp

enum class DialogType {

    VERIFICATION,
    RESPONSIBLE_GAMING_SETTINGS,
    TERMS_AND_CONDITIONS,
    BUSINESS_RULES_POPUP,
    LAST_LOGIN_INFO,
    BUSINESS_RULES_NAVIGATE;

    /**
     * Gives the entry declared right after this one, or null for BUSINESS_RULES_NAVIGATE. It
     * follows all entries, not requiredDialogs.
     */
    val next: DialogType?
        get() = entries.getOrNull(ordinal + 1)

    companion object {

        // Computed once on first access. ProjectX builds get all six entries; other builds get
        // VERIFICATION and BUSINESS_RULES_POPUP, plus BUSINESS_RULES_NAVIGATE when either flag is
        // set.
        val requiredDialogs: List<DialogType> by lazy {
            if (BuildConfigApp.isProjectX) {
                entries
            } else {
                if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.TWO_STEP_LOGIN) {
                    listOf(
                        VERIFICATION,
                        BUSINESS_RULES_POPUP,
                        BUSINESS_RULES_NAVIGATE
                    )
                } else {
                    listOf(
                        VERIFICATION,
                        BUSINESS_RULES_POPUP
                    )
                }
            }
        }
    }
}
