/*
 * Hosts the Compose authentication buttons inside a classic view, so layout-based screens can show
 * them with a section label and login and registration callbacks.
 */
package com.selvetia.app.application.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.auth.buttons.AuthButtons as AuthButtonsScreen
import app.promo.AppTheme

class AuthButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setAuthContent(
        referringSection: String,
        onLoginClick: () -> Unit,
        onRegClick: () -> Unit
    ) {
        // Clearing the children first makes repeated calls replace the buttons rather than stack
        // another ComposeView on top.
        removeAllViews()
        addView(
            ComposeView(context).apply {
                // Full width, with the height decided by the Compose content.
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                setContent {
                    AppTheme {
                        // onRegClick is handed over as the registration handler.
                        AuthButtonsScreen(
                            referringSection = referringSection,
                            onRegistrationClick = onRegClick,
                            onLoginClick = onLoginClick,
                        )

                    }
                }
            },
        )
    }
}
