/*
 * Shows a full-screen maintenance screen, blocks back navigation and watches two signals:
 * maintenance events from the socket client and the injected boolean flow. When the flow is false
 * and the socket data is not active, it starts the splash activity and finishes itself. Tapping
 * the screen opens an info bottom sheet unless the dialog manager is in its primary state. Callers
 * open it through start, passing an optional image URL that becomes the screen's subtitle.
 */
package com.selvetia.app.application.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.selvetia.app.application.splash.SplashActivity
import com.selvetia.websocket.universal.plat.PlatSocketData
import dagger.hilt.android.AndroidEntryPoint
import app.consent2.AppDialogManager
import info.InfoBottomSheetDialog
import javax.inject.Inject
import maintenance2.MaintenanceScreen
import socket.client.SocketClient
import app.promo.AppTheme
import app.util4.finishSafely
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    @Inject
    lateinit var cuSocketClient: SocketClient

    @Inject
    lateinit var maintenanceFlow: MutableStateFlow<Boolean>

    // Back presses are swallowed while the maintenance screen is shown.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Null when start was given null or the extra is absent, and passed to the screen
        // unchanged.
        val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)

        setContent {
            AppTheme {

                val modifier = Modifier.fillMaxSize()

                MaintenanceScreen(
                    modifier = modifier,
                    subtitle = imageUrl,
                    onClick = { launchDialog() }
                )

                // Until the socket emits, the inactive initial value stands in for the socket's
                // state.
                val socketPlatState = cuSocketClient.getMaintenanceEvents().collectAsState(
                    initial = PlatSocketData(isActive = false)
                )
                val maintenanceFlowState = maintenanceFlow.collectAsState(
                    initial = false
                )

                // Keyed on both values, so the effect reruns whenever either changes. A null
                // socket value and isActive false both count as inactive; for example, flow false
                // with isActive false leaves the screen, while flow true keeps it.
                LaunchedEffect(socketPlatState.unwrapSocketData(), maintenanceFlowState.unwrapFlowState()) {
                    if (!maintenanceFlowState.unwrapFlowState() &&
                        socketPlatState.unwrapSocketData()?.isActive != true
                    ) {
                        SplashActivity.Companion.start(this@MaintenanceActivity, false)
                        finishSafely()
                    }
                }
            }
        }
    }

    private fun launchDialog() {
        val dialogManager = AppDialogManager
        // Returns without showing anything in the primary state; otherwise it marks navigation as
        // started before the sheet is shown.
        if (dialogManager.isPrimaryState) return
        dialogManager.setNavigating(true)
        InfoBottomSheetDialog.show(supportFragmentManager)
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "extra_image_url"

        /**
         * The URL is stored under EXTRA_IMAGE_URL and read back in onCreate.
         */
        fun start(context: Context, imageUrl: String?) {
            context.startActivity(
                Intent(context, MaintenanceActivity::class.java).apply {
                    putExtra(EXTRA_IMAGE_URL, imageUrl)
                }
            )
        }
    }

    /**
     * These read the current state value, so the effect keys and the condition see the same
     * snapshot values.
     */
    private fun State<PlatSocketData?>.unwrapSocketData(): PlatSocketData? = value

    private fun State<Boolean>.unwrapFlowState(): Boolean = value

}
