/*
 * Keeps the info bottom sheet in step with the dialog manager's primary-state flag: each call
 * shows the sheet while the flag is set and dismisses it otherwise.
 */
package com.selvetia.app.application.casino

import app.consent2.AppDialogManager
import info.InfoBottomSheetDialog

internal class FragmentDialogHandler(
    private val activity: CasinoActivity,
) {

    fun handle() {
        val fragmentManager = activity.supportFragmentManager
        if (AppDialogManager.isPrimaryState) {
            InfoBottomSheetDialog.show(fragmentManager)
        } else {
            InfoBottomSheetDialog.dismiss(fragmentManager)
        }
    }
}
