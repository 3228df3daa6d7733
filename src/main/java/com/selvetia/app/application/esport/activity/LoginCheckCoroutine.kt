/*
 * Dismisses through ESportActivity when AppDialogManager is in its primary state, and otherwise
 * dismisses the info bottom sheet.
 */
package com.selvetia.app.application.esport.activity

import app.consent2.AppDialogManager
import info.InfoBottomSheetDialog

suspend fun loginCheckCoroutine(activity: ESportActivity) {
    if (AppDialogManager.isPrimaryState) {
        ESportActivity.dismissDialogOf(activity)
    } else {
        InfoBottomSheetDialog.dismiss(activity.supportFragmentManager)
    }
}
