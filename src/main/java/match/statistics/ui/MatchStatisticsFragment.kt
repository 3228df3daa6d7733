/*
 * Shows a match's live statistics panel and reports the height that panel needs to a listener set
 * by the host. newInstance stores the match id in the arguments, and onCreate reads it back.
 * onViewCreated looks the match up in SocketDataManager, loads its live-info content and tints the
 * root by sport. While the fragment is started, a draw listener recomputes the panel height from
 * liveInfoView's measured size and pushes it through onPipReset. The header text colours come from
 * one of two palettes, chosen by the bottom navigation state.
 */
package match.statistics.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.databinding.MatchDetailStatsBinding
import app.fragments.BaseLiveFragment
import app.navbar2.BottomNavState
import app.theme.ThemeWrapper
import app.theme.SportColorMap.sportColorFor
import com.selvetia.app.application.details.LiveMatchEventListener
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.AppUrls
import com.selvetia.data.enums.LiveInfoProviderType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import kotlin.math.max
import session.AppSessionHolder

class MatchStatisticsFragment :
    BaseLiveFragment<MatchDetailStatsBinding>(){

    /**
     * Builds the fragment with the match id stored under the argument key that onCreate reads, so
     * the id is kept when the fragment is recreated.
     */
    companion object MatchStatisticsFactory {
        @JvmStatic
        fun newInstance(argMatchId: Int): MatchStatisticsFragment {
            val fragment = MatchStatisticsFragment()
            val bundle = Bundle()
            bundle.putInt("selectedMatchId", argMatchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null if onCreate finds no arguments; then onViewCreated loads nothing and updateHeight
     * uses the 1.41 ratio.
     */
    private var matchId: Int? = null

    /**
     * Last computed panel height, which onPipReset sends to the listener; it is 0 until a draw
     * pass has computed it.
     */
    private var panelHeight: Int = 0

    private var lastMeasuredHeight: Int = 0

    override fun getTitleResId() = 3

    private var pagerParamsListener: LiveMatchEventListener? = null

    /**
     * Kept as a single instance so the object that onStart adds can later be removed from the same
     * observer.
     */
    private val drawListener =
        ViewTreeObserver.OnDrawListener { updateHeight() }

    override fun getLayoutResId() = R.drawable.ic_statistics

    override fun getScreenName(): String = TranslationsPrefService.sportTranslations.eventViewStatisticsTab

    /**
     * Runs on each draw while registered. It skips the work when the measured height equals
     * lastMeasuredHeight, and it returns if the binding or the view is gone.
     */
    private fun updateHeight() {
        binding?.liveInfoView?.let {
            if (lastMeasuredHeight == it.measuredHeight) {
                return
            }
        }
        val liveInfoHeight = binding?.liveInfoView?.measuredHeight ?: return
        val liveInfoWidth = binding?.liveInfoView?.measuredWidth ?: return
        // Scout providers other than BetRadar use a different aspect ratio
        val aspectRatio = matchId
            ?.let(SocketDataManager.getInstance()::getMatchById)
            ?.takeIf { it.scoutProviderId != LiveInfoProviderType.BET_RADAR.type }
            ?.let { 1.62 }
            ?: 1.41
        // Example: a width of 1080 with ratio 1.41 gives 765, so a view measured 600 tall yields
        // 765, while one measured 900 tall keeps 900.
        this.panelHeight = max(liveInfoHeight, (liveInfoWidth.toDouble().div(aspectRatio)).toInt())
        onPipReset()
    }

    /**
     * Sends the stored panelHeight to the listener, if one is set, without recomputing it.
     */
    override fun onPipReset() {
        pagerParamsListener?.onScoreChanged(3, panelHeight)
    }

    fun setPagerParamsListener(pagerParamsChangeListener: LiveMatchEventListener?){
        pagerParamsListener = pagerParamsChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent, so an arguments bundle without the id gives
            // matchId 0 rather than null.
            matchId = it.getInt("selectedMatchId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MatchDetailStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Drops the host's listener so the fragment keeps no reference to it after destruction.
        pagerParamsListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding?.liveInfoView?.viewTreeObserver?.removeOnDrawListener(drawListener)
        super.onDestroyView()
    }

    override fun onPause() {
        binding?.liveInfoView?.viewTreeObserver?.removeOnDrawListener(drawListener)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only here; onPause, onStop and onDestroyView each remove the
        // same instance.
        binding?.liveInfoView?.viewTreeObserver?.addOnDrawListener(drawListener)
    }

    override fun onStop() {
        binding?.liveInfoView?.viewTreeObserver?.removeOnDrawListener(drawListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchId?.let { id ->
            val match = SocketDataManager.getInstance().getMatchById(id)
            match?.let {
                // Pre-match events use the standalone live-TV URL and in-play ones use the regular
                // live-TV URL; nothing loads if SocketDataManager does not know the match.
                val url = if (match.isPreMatch) {
                    AppUrls.getStandaloneLiveTvUrl(id)
                } else {
                    AppUrls.getLiveTvUrl(id)
                }
                binding?.liveInfoView?.loadContent(null, url, match)

                // If no sport is found for this id, the root keeps the colour from its layout.
                SocketDataManager.getInstance().getSportByItemId(id)?.let {
                    binding?.rootLayout
                        ?.setBackgroundColor(ContextCompat.getColor(requireContext(), sportColorFor(it.id)))
                }
            }
        }
        bindTextColors()
    }

    private fun bindTextColors() {
        binding?.statsHeader?.let {
            it.setMatch(AppSessionHolder.getInstance().match)
            // An alpha of 50 out of 255 turns the fixed colour into a faint tint, which the footer
            // and the content share.
            val fixedColor = ColorUtils.setAlphaComponent(
                ContextCompat.getColor(requireContext(), R.color.match_detail_fixed_color), 50
            )
            it.footerLayout.setBackgroundColor(fixedColor)
            it.contentLayout.setBackgroundColor(fixedColor)
            val colors = ThemeWrapper.sportColors

            // The same eleven views get one of two palettes: placeBetTone10 and mainAlt when the
            // bar is hidden, and whiteTone10 and buttonBase otherwise.
            if (BottomNavState.shouldHideBar()) {
                it.awayScoreText.setTextColor(colors.placeBetTone10)
                it.minuteText.setTextColor(colors.placeBetTone10)
                it.timeText.setTextColor(colors.mainAlt)
                it.marketText.setTextColor(colors.mainAlt)
                it.homeNameText.setTextColor(colors.mainAlt)
                it.scoreText.setTextColor(colors.mainAlt)
                it.periodText.setTextColor(colors.placeBetTone10)
                it.dateText.setTextColor(colors.placeBetTone10)
                it.liveText.setTextColor(colors.placeBetTone10)
                it.leagueText.setTextColor(colors.placeBetTone10)
                it.oddsText.setTextColor(colors.placeBetTone10)
            } else {
                it.awayScoreText.setTextColor(colors.whiteTone10)
                it.minuteText.setTextColor(colors.whiteTone10)
                it.timeText.setTextColor(colors.buttonBase)
                it.marketText.setTextColor(colors.buttonBase)
                it.homeNameText.setTextColor(colors.buttonBase)
                it.scoreText.setTextColor(colors.buttonBase)
                it.periodText.setTextColor(colors.whiteTone10)
                it.dateText.setTextColor(colors.whiteTone10)
                it.liveText.setTextColor(colors.whiteTone10)
                it.leagueText.setTextColor(colors.whiteTone10)
                it.oddsText.setTextColor(colors.whiteTone10)
            }
        }
    }

}
