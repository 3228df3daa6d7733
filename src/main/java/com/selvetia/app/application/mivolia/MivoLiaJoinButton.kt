/*
 * Custom view holding one MaterialButton for joining a tournament, inflated from its binding at
 * construction. setupButton hides the button when the user is auto-joined and otherwise styles it
 * from the user's joined state. In both cases it wires the click to pass the tournament id to the
 * caller's callback. updateJoinState switches between a disabled joined look and an enabled join
 * look, using theme colours and translated labels. It can be called again later to refresh the
 * button without repeating setupButton.
 */
package com.selvetia.app.application.mivolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.button.MaterialButton
import app.databinding.MivoLiaJoinButtonBinding
import app.theme.withAlphaPercent
import app.theme.ThemeWrapper

class MivoLiaJoinButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding: MivoLiaJoinButtonBinding =
        MivoLiaJoinButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private fun onJoinClicked(
        onJoinClick: (Int) -> Unit,
        tournamentId: Int,
        view: View
    ) {
        onJoinClick(tournamentId)
    }

    fun setupButton(
        isAutoJoined: Boolean,
        isUserJoined: Boolean,
        tournamentId: Int,
        onJoinClick: (Int) -> Unit
    ): MaterialButton {
        with(binding.joinButton) {
            // INVISIBLE keeps the button's space in the layout. When auto-joined, the join styling
            // is skipped but the click listener is still set.
            visibility = if (isAutoJoined) INVISIBLE else VISIBLE
            if (!isAutoJoined) {
                updateJoinState(isUserJoined)
            }
            // Each call replaces the previous listener and captures this call's tournament id, so
            // showing another tournament needs setupButton again.
            setOnClickListener { view ->
                onJoinClicked(
                    onJoinClick,
                    tournamentId,
                    view
                )
            }
            // Returns the inner button so the caller can adjust it further.
            return this
        }
    }

    fun hideButton() {
        // Leaves the listener, text and enabled state as they were, so a later visibility change
        // shows the previous look.
        with(binding.joinButton) {
            visibility = INVISIBLE
        }
    }

    fun updateJoinState(isUserJoined: Boolean) {
        with(binding.joinButton) {
            // Joined: withAlphaPercent(10) is applied to the accent colour for the background,
            // with primary text. Disabling the button stops clicks from reaching the listener.
            if (isUserJoined) {
                setBackgroundColor(
                    ThemeWrapper.sportColors.accentColor.withAlphaPercent(
                        10
                    )
                )
                setTextColor(ThemeWrapper.sportColors.primary)

                text = TranslationsPrefService.sportTranslations.joinedMivoLia
                isEnabled = false
            } else {
                // Not joined: primary background with textOnAccent text, enabled so taps reach the
                // listener.
                setBackgroundColor(ThemeWrapper.sportColors.primary)
                setTextColor(ThemeWrapper.sportColors.textOnAccent)
                text = TranslationsPrefService.sportTranslations.joinMivoLia
                isEnabled = true
            }
        }
    }
}
