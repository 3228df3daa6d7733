/*
 * Shows a list of sports in a RecyclerView, each row bound through a data-binding layout.
 * submitSports replaces the whole list and redraws every row. bind sets the sport on the binding
 * and wires a click that reports the sport's id and name to the optional listener. It also tints
 * the icon by theme and picks either a fixed icon with an event count or a per-sport icon.
 */
package sports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.utils.SportIcons
import com.selvetia.melbetgh.R
import app.databinding.SportTypeItemBinding
import app.util4.intOrZero
import app.betting.stake.tintIconPrimary
import app.betting.stake.tintIconSecondary
import sports.SportClickListener
import app.theme.ThemeWrapper

class SportsAdapter(private val listener: SportClickListener?) :
    RecyclerView.Adapter<SportsAdapter.SportViewHolder>() {
    /**
     * Null until submitSports is first called; the item count is then zero and nothing is bound.
     */
    private var sports: List<Sport>? = null

    override fun getItemCount(): Int {
        return sports?.size.intOrZero()
    }

    override fun onBindViewHolder(holder: SportViewHolder, position: Int) {
        // getOrNull leaves a row unbound rather than throwing when the position is outside the
        // list.
        sports?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        val binding =
            SportTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportViewHolder(binding)
    }

    fun submitSports(data: List<Sport>) {
        sports = data
        // Every row is redrawn because no difference between the old and new list is computed.
        notifyDataSetChanged()
    }

    /**
     * A ViewHolder holds a view for one item in the RecyclerView.
     */
    inner class SportViewHolder(mBinding: SportTypeItemBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot()) {
        private var binding: SportTypeItemBinding = mBinding

        fun bind(sportForResults: Sport) {
            binding.setSport(sportForResults)
            binding.rootLayout.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    // The listener gets getGId, while the icon below is chosen by getId.
                    listener.onSportSelected(
                        sportForResults.getGId(),
                        sportForResults.getName()
                    )
                }
            })

            if (ThemeWrapper.isDarkMode) {
                binding.iconImage.tintIconPrimary()
            } else {
                binding.iconImage.tintIconSecondary()
            }

            if (sportForResults.isAiSport()) {
                binding.iconImage.setImageResource(R.drawable.ic_ai_thumb)
                // A count of zero is still shown; the title is hidden only for negative counts.
                if (sportForResults.getSettedEventCount() >= 0) {
                    binding.titleText.setVisibility(View.VISIBLE)
                    binding.titleText.setText(
                        sportForResults.getSettedEventCount().toString()
                    )
                } else {
                    binding.titleText.setVisibility(View.GONE)
                }
            } else {
                binding.iconImage.setImageResource(
                    SportIcons.getSportIcon(sportForResults.getId())
                )
            }

            binding.countText.setText(sportForResults.getName())
            // Forces the pending binding updates to apply immediately instead of on the next
            // frame.
            binding.executePendingBindings()
        }
    }
}
