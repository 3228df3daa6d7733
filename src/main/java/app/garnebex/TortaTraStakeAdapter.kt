/*
 * Lists a card's stakes, each row showing a stake name beside an icon above a divider, diffed
 * through TortaTraDiffCallbacks. The highlighted flag, fixed when the adapter is built, tints
 * divider and icon with the highlight colour and requests the banner form of the stake name. When
 * it is off, darkTheme picks the strong or normal border colour for both.
 */
package app.garnebex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.setBackgroundTintColor
import app.databinding.IconTextItemBinding
import app.theme.ThemeWrapper
import com.selvetia.app.application.home.garnebex.models.GarneBexCardItemStakeEntity
import com.selvetia.melbetgh.R

class TortaTraStakeAdapter(
    private var highlighted: Boolean = false,
    private val darkTheme: Boolean = false,
) : ListAdapter<GarneBexCardItemStakeEntity, TortaTraStakeAdapter.StakeViewHolder>(TortaTraDiffCallbacks) {

    inner class StakeViewHolder(
        val binding: IconTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StakeViewHolder {
        val binding = DataBindingUtil.inflate<IconTextItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_bet_builder_stake_name,
            parent,
            false
        )
        return StakeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StakeViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // Fallback tint for the non-highlighted case: mainBorderStrong in dark theme,
            // mainBorder otherwise.
            val dividerColor = if (darkTheme) ThemeWrapper.sportColors.mainBorderStrong else ThemeWrapper.sportColors.mainBorder
            // The last item has no divider below it
            dividerView.isVisible = position != currentList.size - 1

            // Divider and icon always get the same tint, e.g. a highlighted adapter gives both
            // highlightColor() whatever darkTheme is.
            dividerView.setBackgroundTintColor(if (highlighted) ThemeWrapper.sportColors.highlightColor() else dividerColor)
            iconView.setBackgroundTintColor(if (highlighted) ThemeWrapper.sportColors.highlightColor() else dividerColor)
            // isBanner follows highlighted, so only highlighted adapters ask for the banner
            // wording of the stake type.
            titleText.text = item.getStakeTypeFullName(isBanner = highlighted)

            // Flushes the binding at once so the row is drawn with its new text and tints.
            holder.binding.executePendingBindings()
        }
    }
}
