package com.selvetia.app.application.details.sections.livetv.customlivetv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.databinding.CustomPlayerViewWrapperBinding
import app.livetv.pip.StreamUrlHolder
import app.theme.SportColorMap

/**
 * Inline live TV player (custom_player_view_wrapper): asks CustomLiveTvViewModel for a match's
 * stream URL and plays it in the wrapped CustomPlayerView.
 */
class CustomPlayerViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CustomPlayerViewWrapperBinding? =
        CustomPlayerViewWrapperBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewModel = CustomLiveTvViewModel()

    private var currentMatchId = -1
    private var autoPlay = true
    private var backgroundColor = 0

    /**
     * Starts observing stream URLs for the owner's lifetime; call once before loadMatch.
     */
    fun setupPlayer(owner: LifecycleOwner) {
        viewModel.getLiveStreamResponse().removeObservers(owner)
        viewModel.getLiveStreamResponse().observe(owner) { response ->
            val holder = StreamUrlHolder().apply { streamUrl = response?.url }
            binding?.playerView?.startStream(holder, autoPlay, backgroundColor)
        }
    }

    /**
     * Requests the stream of [matchId]; the sport decides the player's background colour.
     */
    fun loadMatch(matchId: Int, autoPlay: Boolean, sportId: Int) {
        currentMatchId = matchId
        this.autoPlay = autoPlay
        backgroundColor = ContextCompat.getColor(context, SportColorMap.sportColorFor(sportId))
        viewModel.requestCustomLiveStream(matchId, false)
    }

    /**
     * The match last passed to loadMatch, or -1 when none is playing.
     */
    fun getCurrentMatchId(): Int = currentMatchId

    fun stopPlayback() {
        binding?.playerView?.stopStream()
        currentMatchId = -1
    }
}
