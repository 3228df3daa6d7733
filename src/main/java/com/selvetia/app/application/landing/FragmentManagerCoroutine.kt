/*
 * Shows or dismisses the info bottom sheet on the activity's fragment manager, depending on
 * AppDialogManager.isPrimaryState when showInfoDialog runs.
 */
package com.selvetia.app.application.landing

import app.consent2.AppDialogManager
import info.InfoBottomSheetDialog

class FragmentManagerCoroutine (
    private val activity: LandingActivity,
) {

    suspend fun showInfoDialog() {
        val fragmentManager = activity.supportFragmentManager
        if (AppDialogManager.isPrimaryState) {
            InfoBottomSheetDialog.show(fragmentManager)
        } else {
            InfoBottomSheetDialog.dismiss(fragmentManager)
        }
    }
}
