/*
 * Renders a list of TopSport tabs in a RecyclerView and tracks which one is selected. The selected
 * index is kept both in selectedPosition and in the caller's SparseIntArray under tabKey, and
 * binding reads the array. setSports replaces the list and redraws every row. A click updates both
 * stores, redraws, and reports the chosen sport to the listener.
 */
package matches

import android.annotation.SuppressLint
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.betting.stake.tintIconAccent
import app.betting.stake.tintIconPrimary
import app.betting.stake.tintIconSecondary
import app.databinding.HomeTopSportTabBinding
import app.live.TopSportListener
import app.theme.ThemeWrapper
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.utils.SportIcons

class SportTabsAdapter(
    private val listener: TopSportListener?,
    private val mSelectedTabs: SparseIntArray,
    private val tabKey: Int) : RecyclerView.Adapter<SportTabsAdapter.TabViewHolder>() {

    init {
        setHasStableIds(true)
    }

    private var sports: List<TopSport>? = null
    /**
     * SparseIntArray returns 0 for a missing key, so a tabKey with no stored choice starts on the
     * first tab.
     */
    private var selectedPosition = mSelectedTabs[tabKey]

    override fun getItemCount(): Int {
        return sports?.size ?: 0
    }

    /**
     * Ids are positions, not sport ids, so they stay tied to slots if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getSports(): List<TopSport>? {
        return sports
    }

    /**
     * Falls back to the first sport when the stored position no longer fits, e.g. position 4 with
     * three sports gives the first sport's id; null for a null or empty list.
     */
    fun getSelectedSportId(): Int? {
        if (sports.isNullOrEmpty()) return null
        return if (selectedPosition in sports!!.indices) {
            sports!![selectedPosition].id
        } else sports!!.firstOrNull()?.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding: HomeTopSportTabBinding = HomeTopSportTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSports(sports: List<TopSport>?) {
        this.sports = sports
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(sports?.get(position))
    }

    inner class TabViewHolder(private val mBinding: HomeTopSportTabBinding) : RecyclerView.ViewHolder(mBinding.root) {

        init {
            itemView.setOnClickListener { view: View -> onTabClicked(view) }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onTabClicked(view: View) {
            val position = bindingAdapterPosition
            // NO_POSITION means the holder has no current position; a click on the already
            // selected tab neither redraws nor notifies.
            if (position == RecyclerView.NO_POSITION || selectedPosition == position) {
                return
            }

            // The rebind runs on a later layout pass, after the map write below, so bind sees the
            // new selection.
            notifyDataSetChanged()
            mSelectedTabs.put(tabKey, position)
            selectedPosition = position
            sports?.getOrNull(selectedPosition)?.let {
                // The listener gets tabKey shifted by one, e.g. tabKey 0 arrives as 1.
                listener?.onTopSportSelected(it, tabKey + 1)
            }
        }

        fun bind(sport: TopSport?) {
            mBinding.setTopSport(sport)

            // Reads the shared map rather than selectedPosition; onTabClicked sets both to the
            // same value.
            val isSelected = bindingAdapterPosition == mSelectedTabs.get(tabKey)
            mBinding.sportName.setVisibility(
                if (isSelected) View.VISIBLE else View.GONE
            )

            val isDarkMode = ThemeWrapper.isDarkMode

            // Selected tabs use the accent background and themed icon; unselected tabs use
            // whiteTone10, and only their icon tint depends on dark mode.
            if (isSelected) {
                if (!isDarkMode) {
                    mBinding.tabLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                } else {
                    mBinding.tabLayout.setBackgroundColor(ThemeWrapper.sportColors.accentColor)
                }
                mBinding.sportIcon.setImageResource(SportIcons.getSportIconForTheme(sport?.id))
                mBinding.sportIcon.tintIconAccent()
            } else {
                if (!isDarkMode) {
                    mBinding.tabLayout.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)
                    mBinding.sportIcon.tintIconSecondary()
                } else {
                    mBinding.tabLayout.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)
                    mBinding.sportIcon.tintIconPrimary()
                }
                mBinding.sportIcon.setImageResource(
                    SportIcons.resolveSportIcon(sport?.id)
                )
            }
        }
    }
}
