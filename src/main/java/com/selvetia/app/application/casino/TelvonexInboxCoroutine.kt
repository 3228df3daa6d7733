/*
 * Handles each Telvonex user-data value, picking one of three outcomes; null data is ignored. A
 * non-empty pop-up body shows a Telvonex dialog fragment whose link callback resolves the URL
 * against the configured origin and navigates. Otherwise inbox parameters go to
 * showInboxDialogIfNotDisplayed, and without them the dialog manager gets showPopup with null.
 */
package com.selvetia.app.application.casino

import androidx.fragment.app.FragmentManager
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.Config
import com.selvetia.websocket.telvonex.data.TelvonexUserData
import app.navigation3.DeepLinkResolver
import app.consent2.AppDialogManager
import telvonex.TelvonexDialogFragment
import bradafen.TelvonexClient

private class TelvonexInboxCoroutine(private val activity: NavigationActivity) :
    suspend (TelvonexUserData?) -> Unit {
    override suspend fun invoke(data: TelvonexUserData?) {
        if (data == null) return
        val popUpBody = data.popUpBody
        if (!popUpBody.isNullOrEmpty()) {
            val dialog = TelvonexDialogFragment.newInstance(data)
            val manager: FragmentManager = activity.supportFragmentManager
            dialog.show(manager) { url ->
                val action = DeepLinkResolver.resolveNavigation(url, Config.originUrl)
                if (action != NavigateAction.Nothing) {
                    activity.navigate(action)
                }
            }
        } else {
            val inboxParams = data.inboxParams
            if (inboxParams != null) {
                // The callback disables the client's pop-up before calling showPopup with null,
                // the same call the no-inbox branch makes.
                activity.showInboxDialogIfNotDisplayed(inboxParams) {
                    TelvonexClient.disablePopUp()
                    AppDialogManager.showPopup(null)
                }
            } else {
                AppDialogManager.showPopup(null)
            }
        }
    }
}
