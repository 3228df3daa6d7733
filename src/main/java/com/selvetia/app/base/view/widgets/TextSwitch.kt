/*
 * Shows a themed two-tab switch and reports through LiveData whether the first tab is selected.
 * The tab binding is inflated lazily into this ConstraintLayout on first access. That access
 * happens in init, when setupTabs styles the tabs and registers the selection listener. Callers
 * set the labels with setTabTexts and observe selectedData.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.TextSwitchBinding
import app.theme.createColorStateList
import app.theme.createSelectedStates
import app.theme.ThemeWrapper
import com.selvetia.melbetgh.R
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat

class TextSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Lazy, so the binding is inflated and attached on first use; init uses it at once, so it
     * exists from construction on.
     */
    private val bindingLazy = lazy { inflateBinding(context, this) }
    private val binding: TextSwitchBinding
        get() = bindingLazy.value

    /**
     * Starts as true, matching the first tab as the initial selection.
     */
    private val selectedLiveData = MutableLiveData<Boolean>(true)
    val selectedData: LiveData<Boolean>
        get() = selectedLiveData

    init {
        setupTabs(context)
    }

    private fun setupTabs(context: Context) {
        val unselectedTextColor = ThemeWrapper.sportColors.defaultTextColor()
        val selectedTextColor = ThemeWrapper.sportColors.selectedTextColor()
        ContextCompat.getDrawable(context, R.drawable.text_switch_background)
            ?.also {
                // MULTIPLY tints the indicator drawable with the tab background color before it is
                // set as the selected-tab indicator.
                it.setColorFilter(ThemeWrapper.sportColors.tabBackgroundColor(), PorterDuff.Mode.MULTIPLY)
                binding.switchTabs.setSelectedTabIndicator(it)
            }

        binding.switchTabs.setBackgroundColor(ThemeWrapper.sportColors.tabBackgroundColor())
        binding.switchTabs.setTabTextColors(
            createColorStateList(
                createSelectedStates(),
                selectedTextColor,
                unselectedTextColor
            )
        )

        binding.switchTabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // postValue delivers asynchronously on the main thread. Position 0 gives true;
                    // any other tab, or a null tab, gives false.
                    selectedLiveData.postValue(tab?.position == 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            }
        )
    }

    fun setTabTexts(firstTabText: String, secondTabText: String) {
        // getTabAt returns null for an absent tab, so a missing tab is skipped without effect.
        binding.switchTabs.getTabAt(0)?.setText(firstTabText)
        binding.switchTabs.getTabAt(1)?.setText(secondTabText)
    }

    companion object {
        private fun inflateBinding(context: Context, ts: TextSwitch): TextSwitchBinding {
            return TextSwitchBinding.inflate(LayoutInflater.from(context), ts, true)
        }
    }
}
