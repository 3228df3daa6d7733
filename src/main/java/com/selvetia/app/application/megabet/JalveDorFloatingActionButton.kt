/*
 * A custom floating action button that inflates its own layout and switches between a plain
 * icon-and-text look and a countdown card when there is an active bet. setText does the main work.
 * It reads the manager's active-bet state, its item list and the injected live data to decide
 * which cards show and which corner radii apply. It then starts a countdown, collected on the
 * injected scope, that writes each tick to the progress bar and the subtitle. setText reads the
 * injected fields, so injection must be complete before it is called.
 */
package com.selvetia.app.application.megabet

import app.util4.orZero
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CustomFabBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import app.theme.ThemeWrapper

@AndroidEntryPoint
class JalveDorFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_JalveDorFloatingActionButton(context, attrs, defStyleAttr) {
    private val binding: CustomFabBinding

    @Inject
    lateinit var mainScope: CoroutineScope

    @Inject
    lateinit var jalveDorManager: JalveDorManager2

    @Inject
    lateinit var isChequeRedactMode: MutableLiveData<*>

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Because attachToRoot is true, the inflated children are added under this view, and
        // binding gives typed access to them.
        binding = CustomFabBinding.inflate(inflater, this, true)
    }

    fun setImage(@DrawableRes icon: Int) {
        binding.fabImage.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.fabImage.imageTintList =
            ColorStateList.valueOf(ThemeWrapper.sportColors.accentColor)
        // Forces pending data-binding updates to run now instead of on the next frame.
        binding.executePendingBindings()
    }

    fun setImageColor(@ColorInt backgroundColor: Int) {
        // SRC_IN keeps the drawable's alpha shape but replaces its colors with the given color.
        binding.fabImage.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        binding.executePendingBindings()
    }

    fun setText(text: String) {
        // With an active bet the icon is hidden and the countdown card is shown; otherwise every
        // standard part is made visible and the corners are set to an even 16.
        if (jalveDorManager.megaBetManager.hasActiveBet()) {
            binding.fabText.text = text
            binding.fabImage.isVisible = false
            // The stake card is hidden only when there are no items and the live data holds no
            // value at all. In that case the button is a pill with radius 30 on both sides;
            // otherwise it is 30 on the left and 16 on the right.
            if (jalveDorManager.jalveDorItems.isEmpty()
                && isChequeRedactMode.value == null
            ) {
                binding.stakeCard.isVisible = false
                applyCornerRadius(30, 30)

            } else {
                binding.stakeCard.isVisible = true
                applyCornerRadius(30, 16)
            }
            applyProgressColors()

            binding.megaBetCard.isVisible = true
            val megaBetInfo =
                jalveDorManager.megaBetManager.getCurrentBet().value
            // No countdown is started while the current bet value is null.
            if (megaBetInfo != null) {
                // Without a time to leave from the response, the current countdown value is used
                startCountdown(
                    jalveDorManager.megaBetManager.getCountdownSeconds().value,
                    (megaBetInfo.megaBetMainWsResponse?.data?.timeToLeave
                        ?: jalveDorManager.megaBetManager.getCountdownSeconds().value.orZero())
                        .toInt()
                )
            }
        } else {
            binding.fabText.text = text
            binding.megaBetCard.visibility = GONE
            binding.stakeCard.visibility = VISIBLE
            binding.fabText.visibility = VISIBLE
            binding.fabImage.visibility = VISIBLE
            applyCornerRadius(16, 16)
        }
        binding.executePendingBindings()
    }

    fun setTextColor(@ColorInt backgroundColor: Int) {
        binding.fabText.setTextColor(backgroundColor)
        binding.executePendingBindings()
    }

    private fun applyProgressColors() {
        binding.progressIndicator.setIndicatorColor(ThemeWrapper.sportColors.accentColor)
        binding.progressIndicator.setTrackColor(ThemeWrapper.sportColors.accentDeep45)
    }

    private fun applyCornerRadius(
        leftRadius: Int,
        rightRadius: Int) {
        // Converts dp to pixels using the system display density, so 30 at a density of 2.0
        // becomes 60 px.
        val density = Resources.getSystem().displayMetrics.density
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCornerSize(density * leftRadius)
                .setBottomLeftCornerSize(density * leftRadius)
                .setTopRightCornerSize(density * rightRadius)
                .setBottomRightCornerSize(density * rightRadius)
                .build()
        binding.rootCard.shapeAppearanceModel = shapeAppearanceModel
    }

    // Shows each countdown tick (in seconds) on the progress bar and as mm:ss text
    private class CountdownCollector(private val fab: JalveDorFloatingActionButton) :
        FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            fab.binding.progressIndicator.progress = value.toInt()
            // At zero the progress is updated, but the subtitle keeps its last text. A value of
            // 125 gives 2 minutes and 5 seconds, shown as 02:05.
            if (value > 0) {
                val minutes = value / 60
                val seconds = value % 60
                val timeString = "%02d:%02d".format(Locale.getDefault(), minutes, seconds)
                fab.binding.subtitleView.text = timeString
            }
        }
    }

    private fun startCountdown(duration: Long, timeToLeave: Int) {
        // The maximum is the total time, so the bar's fill is the remaining share. For example, a
        // maximum of 300 and progress of 120 show 40 percent.
        binding.progressIndicator.max = timeToLeave
        binding.progressIndicator.progress = duration.toInt()
        // The launched job is not stored, so this class never cancels the collection.
        mainScope.launch {
            jalveDorManager.megaBetManager.getCountdownSeconds()
                .collect(CountdownCollector(fab = this@JalveDorFloatingActionButton))
        }
    }
}
