/*
 * When AppDialogManager is in its primary state, shows the activity's dialog. Otherwise it
 * dismisses any InfoBottomSheetDialog through the activity's fragment manager.
 */
package com.selvetia.app.application.main

import info.InfoBottomSheetDialog
import app.consent2.AppDialogManager

class LoginCheckCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        if (AppDialogManager.isPrimaryState) {
            activity.showDialog()
        } else {
            InfoBottomSheetDialog.dismiss(activity.supportFragmentManager)
        }
    }
}
