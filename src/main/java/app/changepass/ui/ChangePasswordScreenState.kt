/*
 * Snapshot of the change-password screen: its form pages, the current page index, and the switch
 * and toolbar flags.
 */
package app.changepass.ui

import com.selvetia.casino.domain.enums.FormInputType

data class ChangePasswordScreenState(
    val pages: List<FormInputType>,
    val currentPage: Int,
    val isSwitchChecked: Boolean,
    val isToolbarVisible: Boolean,
    val isSwitchVisible: Boolean,
)
