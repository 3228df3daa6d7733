/*
 * Hosts the gamification web view. start() packs the title, deep link and toolbar flag into intent
 * extras, and onCreate sets Compose content that reads those extras through GamificationContent.
 * While building its URL, that content calls back into appendSkinParameter. Hilt injects prefs and
 * userShared2 during super.onCreate, so they must not be read before it.
 */
package com.selvetia.app.application.webview.gamification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.SportStatusId
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.promo.AppTheme
import app.user.UserSharedObservable

@AndroidEntryPoint
class GamificationWebViewActivity : Hilt_GamificationWebViewActivity() {

    companion object {
        fun start(
            context: Context,
            title: String? = null,
            deepLinkUrl: String? = null,
            hideToolbar: Boolean = false,
        ) {
            val intent = Intent(context, GamificationWebViewActivity::class.java)
            // Keys must match the ones GamificationContent reads, "title" and "deep_link_url".
            intent.putExtra("title", title)
            intent.putExtra("deep_link_url", deepLinkUrl)
            intent.putExtra("hideToolbar", hideToolbar)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var prefs: SharedPrefs

    @Inject
    lateinit var userShared2: UserSharedObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                GamificationContent(this).drawContent()

            }
        }
    }

    internal fun appendSkinParameter(telvonexUrl: Uri.Builder) {
        // When this build flag is false, the URL gets no skin parameter at all.
        if (!BuildConfigApp.isBetera) return
        val state = userShared2.value
        // VIP users and Betshop status both map to the VIP skin; anyone else, including a null
        // state or a null status, gets the mass-segment skin.
        val skin = when {
            state?.sportStatusId?.isVipUser == true -> "v3_betera_vip"
            userShared2.value?.sportStatusId == SportStatusId.Betshop -> "v3_betera_vip"
            else -> "v3_betera_mass_segment"
        }
        telvonexUrl.appendQueryParameter("skin", skin)
    }

}
