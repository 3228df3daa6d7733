/*
 * Shows a game's details in a bottom sheet that opens fully expanded and draws edge to edge.
 * Callers go through show, which builds the sheet, stores the screen state and callback in plain
 * fields (not in the arguments bundle) and adds it under the class's simple name as tag.
 * onCreateDialog sets the sheet behavior, onStart makes the system bars transparent, and
 * RenderContent draws GameDetailsScreen only while state is non-null. onDestroy clears both
 * fields.
 */
package gamedetails

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import app.theme.ThemeWrapper
import base.ComposeBottomSheetFragment
import com.selvetia.casino.feature.game.details.GameDetailsScreen
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GameDetailsBottomSheet : ComposeBottomSheetFragment() {

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            state: GameDetailsScreenState,
            onAction: (() -> Unit)?
        ) {
            create(
                state = state,
                onAction = onAction
            ).show(fragmentManager, GameDetailsBottomSheet::class.java.simpleName)
        }

        private fun create(
            state: GameDetailsScreenState,
            onAction: (() -> Unit)?
        ): GameDetailsBottomSheet {
            val sheet = GameDetailsBottomSheet()
            // The fields are set here, before show, so they are in place when RenderContent first
            // runs.
            sheet.onAction = onAction
            sheet.state = state
            return sheet
        }
    }

    private var state: GameDetailsScreenState? = null

    private var onAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // Configure the sheet behavior so it opens expanded
            dialog.behavior.apply {
                // With skipCollapsed and peekHeight 0 there is no collapsed resting point, so
                // dragging down hides the sheet instead of leaving a peek strip.
                skipCollapsed = true
                isFitToContents = false
                peekHeight = 0
                // Inside apply this state is the behavior's state, not the fragment's state field,
                // because the lambda receiver is resolved first.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onDestroy() {
        onAction = null
        state = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Draw edge to edge behind transparent system bars
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Without this flag the transparent bar colors set next are not applied.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = android.graphics.Color.TRANSPARENT
            window.navigationBarColor = android.graphics.Color.TRANSPARENT

            WindowInsetsControllerCompat(window, window.decorView).apply {
                // Light mode turns on dark bar icons so they stay readable over a light
                // background.
                isAppearanceLightStatusBars = ThemeWrapper.isLightMode
                isAppearanceLightNavigationBars = ThemeWrapper.isLightMode
            }
        }
    }

    @Composable
    override fun RenderContent() {
        // When state is null, for example after onDestroy has cleared it, nothing is drawn.
        state?.let { nonNullState ->
            GameDetailsScreen(
                state = nonNullState,
                modifier = Modifier.fillMaxSize(),
                onBack = { dismiss() },
                onRefresh = { onAction?.invoke() }
            )
        }
    }
}
