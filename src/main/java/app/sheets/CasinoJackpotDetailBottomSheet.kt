/*
 * Shows a jackpot detail screen in a bottom sheet, taking lobby and jackpot from fragment
 * arguments. The companion's show reuses any sheet already registered under the class's simple
 * name. Otherwise it builds one, stores the arguments, wires the games-button callback and adds it
 * with a committed transaction. Inside the sheet, the content's scroll position drives the
 * inherited draggable flag.
 */
package app.sheets

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.jackpot.detail.CasinoJackPotDetail
import app.snackbar.SnackBarHost
import app.consent2.AppDialogManager
import game.jackpot.ProviderCategory
import app.util4.orZero

class CasinoJackpotDetailBottomSheet : HiltBottomSheetBase() {

    private var lobbyType: LobbyType? = null
    private var jackpotType: ProviderCategory? = null
    /**
     * Set only by show and not kept in arguments, so a fragment recreated by the system holds this
     * no-op default.
     */
    private var onGamesButtonClick: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle passes null to findByAlias, and the null Int goes through orZero before
        // fromId.
        lobbyType = LobbyType.findByAlias(arguments?.getString(LOBBY_TYPE))
        jackpotType = ProviderCategory.fromId(arguments?.getInt(JACKPOT_TYPE).orZero())
    }

    @Composable
    override fun ComposeFragmentView() {
        val snackBarMessageData by AppDialogManager.stateHolderFlow
        // A null lobby or jackpot falls back to Casino or AmusnetEGT. While the content can scroll
        // backward, draggable is turned off, and it is turned on again once the content cannot.
        Scaffold(
            snackbarHost = { SnackBarHost(data = snackBarMessageData) }
        ) { paddingValues ->
            CasinoJackPotDetail(
                modifier = Modifier.padding(paddingValues),
                lobbyType = lobbyType ?: LobbyType.Casino,
                jackpotType = jackpotType ?: ProviderCategory.AmusnetEGT,
                canScrollBackward = { draggable = !it },
                onScroll = onGamesButtonClick,
                onBack = { dismiss() },
            )
        }
    }

    companion object {
        private const val LOBBY_TYPE = "lobbyType"
        private const val JACKPOT_TYPE = "jackpotType"

        fun show(
            fragmentManager: FragmentManager,
            lobbyType: LobbyType,
            jackpotType: ProviderCategory,
            onJackpotGamesButtonClick: (String) -> Unit,
        ) {
            // Because onExistingFragment returns Unit, a found sheet makes the let result non-null
            // and the run branch is skipped, so a call while one is present does nothing. An
            // IllegalStateException, such as a commit after the manager has saved its state
            // throws, is only printed.
            try {
                (fragmentManager.findFragmentByTag(CasinoJackpotDetailBottomSheet::class.simpleName)
                    as? CasinoJackpotDetailBottomSheet)
                    ?.let {
                        onExistingFragment(it)
                    } ?: run {
                    createFragment(
                        lobbyType = lobbyType,
                        jackpotType = jackpotType,
                    ).apply {
                        // Forwards the games-button value, then closes the sheet.
                        onGamesButtonClick = {
                            onJackpotGamesButtonClick(it)
                            dismiss()
                        }
                    }.addFragment(fragmentManager)
                }
            } catch (e: IllegalStateException) {
                logError(e)
            }
        }

        private fun createFragment(
            lobbyType: LobbyType,
            jackpotType: ProviderCategory,
        ): CasinoJackpotDetailBottomSheet {
            return CasinoJackpotDetailBottomSheet().apply {
                arguments = bundleOf(
                    LOBBY_TYPE to lobbyType.alias,
                    JACKPOT_TYPE to jackpotType.id,
                )
            }
        }

        private fun CasinoJackpotDetailBottomSheet.addFragment(fragmentManager: FragmentManager) {
            fragmentManager.beginTransaction()
                .add(this, CasinoJackpotDetailBottomSheet::class.simpleName)
                .commit()
        }

        private fun logError(e: IllegalStateException) {
            e.printStackTrace()
        }

        private fun onExistingFragment(it: CasinoJackpotDetailBottomSheet) = Unit
    }
}
