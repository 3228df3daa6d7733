/*
 * Shows a bet shop web view inside a Compose fragment. The injected login LiveData and the saved
 * language code feed BetShopWebViewBottomSheetDialog, and its close callback calls dismiss().
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.selvetia.casino.feature.profile.HiltProfileFragment
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import javax.inject.Inject
import ui.betshop.BetShopWebViewBottomSheetDialog

/**
 * Bottom sheet dialog showing the bet shops.
 */
class BetShopsBottomSheetDialog : HiltProfileFragment() {

    @Inject
    lateinit var userTokenLiveData: LiveData<LoginResponse>

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Composable
    override fun ComposeFragmentView() {
        // The state starts as null until the LiveData emits, so the web view first receives no
        // login response; each later emission recomposes it with the new value.
        val userToken by userTokenLiveData.observeAsState(null)
        BetShopWebViewBottomSheetDialog(
            path = sharedPrefs.languageCode,
            modifier = Modifier.fillMaxSize(),
            response = userToken
        ) { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Each call builds a new instance, tagged with the class's simple name
            // "BetShopsBottomSheetDialog".
            BetShopsBottomSheetDialog().show(
                fragmentManager,
                BetShopsBottomSheetDialog::class.simpleName
            )
        }
    }
}
