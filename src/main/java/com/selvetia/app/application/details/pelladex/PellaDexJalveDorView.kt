/*
 * A custom layout that shows a selection counter and odds from PellaDexStore. It acts as its own
 * lifecycle owner, so LiveData observers and coroutines follow the states the host sets through
 * onStart and onDestroy. observeData registers two observers. Selection updates drive the counter
 * text and visibility. Limit updates drive the odds text, the struck-through earlier odds and a
 * timed colour highlight. The host must call observeData and onStart before any values arrive.
 */
package com.selvetia.app.application.details.pelladex

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import pelladex.PellaDexOffFactor
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.prefs.TranslationsPrefService
import app.databinding.PellaDexJalveDorViewBinding
import app.util4.fillPlaceholders
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.ThemeWrapper

class PellaDexJalveDorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), LifecycleOwner {

    private val binding: PellaDexJalveDorViewBinding =
        PellaDexJalveDorViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the host moves this registry. Until it reaches STARTED, observers added in observeData
     * stay inactive and receive nothing.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private var fragmentSelected = false

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        binding.textFirst.visibility =
            if (!PellaDexStore.isSelectionEmpty) VISIBLE else GONE

        binding.textThird.apply {
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun observeData() {
        PellaDexStore.getSelectionsLiveData().observe(
            this,
            Observer { list: List<*>? ->
                if (list != null) {
                    updateSelections(list)
                    // Reapplies the stored flag so the card's visibility stays consistent after
                    // every selection change.
                    binding.cardSecond.visibility = if (fragmentSelected) VISIBLE else GONE
                    binding.textFirst.visibility = if (list.isEmpty()) GONE else VISIBLE
                }
            })

        PellaDexStore.limitsLiveData.observe(
            this,
            Observer { factor: PellaDexOffFactor -> onOddsChanged(factor) })
    }

    private fun onOddsChanged(factor: PellaDexOffFactor) {
        binding.textFirst.visibility =
            if (factor.pellaDexOdd > 0.0) VISIBLE else GONE

        binding.textThird.visibility =
            if (factor.needAnimation) VISIBLE else GONE

        // Example: initial 1.80 and new 2.10 with needAnimation set gives the up colour, textThird
        // showing 1.80 struck through, and textFirst showing 2.10.
        if (factor.needAnimation && factor.pellaDexInitialOdd != factor.pellaDexOdd) {
            if (factor.pellaDexOdd > factor.pellaDexInitialOdd) {
                binding.textFirst.setTextColor(ThemeWrapper.sportColors.oddUpColor())
            } else {
                binding.textFirst.setTextColor(ThemeWrapper.sportColors.oddDownColor())
            }

            // Restore the default odd colour after the highlight period.
            lifecycleScope.launch {
                // The coroutine runs in lifecycleScope, so it is cancelled if onDestroy comes
                // before the 5000 ms have passed.
                delay(5000)
                binding.textFirst.setTextColor(ThemeWrapper.sportColors.defaultOddColor())
            }

            binding.textThird.text =
                factor.pellaDexInitialOdd.formatBalance()
            binding.textFirst.text =
                factor.pellaDexOdd.formatBalance()
            // Writes the new odds back into the shared factor, so the next comparison uses them as
            // the baseline.
            factor.pellaDexInitialOdd = factor.pellaDexOdd
        } else {
            binding.textFirst.text =
                factor.pellaDexOdd.formatBalance().takeIf { it != "0" }.orEmpty()
        }

        // Refreshes the counter because its text embeds the stake count from the latest limits.
        updateSelections(
            PellaDexStore.getSelectionsLiveData().value ?: emptyList<Stake>()
        )
    }

    private fun updateSelections(data: List<*>) {
        // Example: 3 selections and a stake count of 5 fill the placeholder with "3/5". With fewer
        // than two selections, the choose prompt shows the stake count, falling back to 2 when no
        // limits have arrived yet.
        if (data.size >= 2) {
            binding.textSecond.text = TranslationsPrefService.sportTranslations.pellaDexSelections0.fillPlaceholders(
                "${data.size}/${PellaDexStore.limitsLiveData.value?.pellaDexStakeCount}"
            )
        } else {
            binding.textSecond.text = TranslationsPrefService.sportTranslations.pellaDexChooseSelections.fillPlaceholders(
                PellaDexStore.limitsLiveData.value?.pellaDexStakeCount ?: 2
            )
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun onStart() {
        // Reaching STARTED activates the LiveData observers, which then deliver the latest stored
        // values.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onDestroy() {
        // DESTROYED removes the observers and cancels any pending colour reset.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    fun setPellaDexFragmentSelected(value: Boolean) {
        fragmentSelected = value
        binding.cardSecond.visibility = if (value) VISIBLE else GONE
    }
}
