/*
 * Drives an expandable list in which championships are the group rows and their tournaments are
 * the child rows, built on the ExpandableAdapter base. The group holder draws a header with a
 * three-state checkbox, a country logo and an expansion marker, and the child holder draws one
 * tournament with a favorite icon, a checkbox and position-based margins. Selection state lives on
 * the Championship and Tournament objects themselves: setMultiSelectMode writes it and refresh
 * redraws from it. Clicks are passed out through the constructor callbacks and are not handled
 * here.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.quatalio.JalveDorLocalSource
import app.databinding.ItemSportTournamentBinding
import app.databinding.LiveChampionshipItemBinding
import app.hilt.fragment.ScrollRequestListener
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.createSelectedStates
import app.theme.ThemeWrapper
import app.util4.DimensionUtils
import app.util4.intOrZero
import com.bumptech.glide.Glide
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.ChampionshipChild
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.ViewUtils
import com.google.android.material.checkbox.MaterialCheckBox
import androidx.core.graphics.ColorUtils
import expandable.ChildViewHolder
import expandable.ExpandableAdapter
import expandable.ExpandableItem
import expandable.ParentViewHolder

/**
 * A header checkbox click sends all of its tournaments, the championship and a state code; a
 * tournament checkbox click sends a one-item list with null for both championship and state.
 */
class ChampionshipAdapter(
    data: MutableList<Championship>,
    private val tournamentClickListener: ItemSink?,
    private val mOnChildExpandedListener: ScrollRequestListener,
    private val onFavoriteClick: (Tournament, View) -> Unit,
    private val checkboxListener: ((MaterialCheckBox, List<Tournament>, Championship?, Boolean, Int?) -> Unit)?,
    private val favoriteTournamentUseCase: JalveDorLocalSource,
) : ExpandableAdapter(data) {

    private val items = data

    override fun createChildViewHolder(
        childViewGroup: ViewGroup,
        viewType: Int
    ): TournamentViewHolder {
        val binding = ItemSportTournamentBinding.inflate(
            LayoutInflater.from(childViewGroup.context), childViewGroup, false
        )
        return TournamentViewHolder(binding)
    }

    override fun createGroupViewHolder(
        parentViewGroup: ViewGroup,
        viewType: Int
    ): ChampionshipViewHolder {
        val binding = LiveChampionshipItemBinding.inflate(
            LayoutInflater.from(parentViewGroup.context),
            parentViewGroup,
            false
        )
        return ChampionshipViewHolder(binding, mOnChildExpandedListener)
    }

    // Binds the tournament at childPosition of the championship at parentPosition
    override fun bindChildViewHolder(
        childViewHolder: ChildViewHolder,
        parentPosition: Int,
        childPosition: Int,
        child: Any?
    ) {
        // Rows are looked up by position rather than from the child argument, and getOrNull skips
        // binding when either index is out of range.
        val tournaments = parents.getOrNull(parentPosition)?.tournaments
        // The tournament count lets the holder spot first and last rows: with 3 tournaments,
        // childPosition 2 is the last one.
        tournaments?.getOrNull(childPosition)?.let { tournament ->
            val itemsCount = parents[parentPosition].tournaments?.size.intOrZero()
            (childViewHolder as TournamentViewHolder).bind(tournament, childPosition, itemsCount)
        }
    }

    // Binds the championship header row
    override fun bindGroupViewHolder(
        championshipViewHolder: ParentViewHolder,
        parentPosition: Int,
        championship: ExpandableItem,
    ) {
        (championshipViewHolder as ChampionshipViewHolder).bind(championship as Championship)
    }

    /**
     * Passes false for the flag that refresh passes as true.
     */
    fun updateData(data: MutableList<Championship>) {
        setItems(data, false)
    }

    /**
     * The unchecked cast holds only while every group handed to setItems is a Championship.
     */
    @Suppress("UNCHECKED_CAST")
    val parents: List<Championship> get() = groups as List<Championship>

    /** Redraws the rows, keeping which championships are expanded. */
    fun refresh() = setItems(groups, true)

    /**
     * A null value hides every checkbox, true checks them all, and false shows them unchecked.
     * indeterminateMode gets the same value, but bind checks multiSelectMode first, so true still
     * shows as fully checked. The refresh is needed because only the model is changed here.
     */
    fun setMultiSelectMode(b: Boolean?) {
        parents.forEach {
            it?.multiSelectMode = b
            it?.indeterminateMode = b
            it?.tournaments?.forEach { it2 ->
                it2.multiSelectMode = b
            }
        }
        refresh()
    }

    /**
     * Cancels the header's logo load so a late image cannot land in a row that has been reused for
     * another championship.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ChampionshipViewHolder) {
            holder.clearLogo()
        }
        super.onViewRecycled(holder)
    }

    inner class ChampionshipViewHolder(
        private val viewBinding: LiveChampionshipItemBinding,
        private val expandListener: ScrollRequestListener?,
    ) : ParentViewHolder(viewBinding.root) {

        private var championship: Championship? = null
        /**
         * Holds the last drawn header state: 1 checked, 2 indeterminate, 0 unchecked. It is sent
         * with header checkbox clicks, so the listener gets the state from before the click, while
         * isChecked gives the state after it.
         */
        private var checkState = 1

        init {
            viewBinding.favoriteCheckBox.buttonTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.primary,
                ThemeWrapper.sportColors.accentColor
            )
            // isSelected is set from !isExpanded before the toggle, so it already matches the new
            // state. The new state is then stored on the model and mirrored on the divider.
            itemView.setOnClickListener {
                itemView.isSelected = !isExpanded
                if (isExpanded) collapseView() else expandView()
                championship?.setInitialExpanded(isExpanded)
                setArrowSelected(isExpanded)
            }
            viewBinding.favoriteCheckBox.setOnClickListener {
                championship?.tournaments?.let {
                    checkboxListener?.invoke(
                        viewBinding.favoriteCheckBox,
                        it,
                        championship,
                        viewBinding.favoriteCheckBox.isChecked,
                        checkState
                    )
                }
            }
        }

        private fun setArrowSelected(isSelected: Boolean) {
            viewBinding.divider.isSelected = isSelected
        }

        /**
         * A scroll is requested only when the group expands, passing the row's position, screen Y
         * and height.
         */
        override fun onExpansionChanged(expanded: Boolean) {
            if (expanded) {
                expandListener!!.onScrollRequested(
                    this.bindingAdapterPosition,
                    ViewUtils.getScreenY(itemView),
                    itemView.height,
                    expandableGroup,
                )
            }
        }

        /**
         * When multiSelectMode is null, the checkbox is hidden and the divider is shown; otherwise
         * it is the other way round. multiSelectMode true takes priority over indeterminateMode,
         * and anything else ends up unchecked.
         */
        fun bind(data: Championship) {
            championship = data
            viewBinding.favoriteCheckBox.visibility =
                if (data.multiSelectMode == null) View.GONE else View.VISIBLE
            viewBinding.divider.visibility =
                if (data.multiSelectMode == null) View.VISIBLE else View.GONE
            if (data.multiSelectMode == true) {
                checkState = 1
                viewBinding.favoriteCheckBox.isChecked = true
                viewBinding.favoriteCheckBox.setCheckedState(MaterialCheckBox.STATE_CHECKED)
            } else if (data.indeterminateMode == true) {
                checkState = 2
                viewBinding.favoriteCheckBox.setCheckedState(MaterialCheckBox.STATE_INDETERMINATE)
            } else {
                viewBinding.favoriteCheckBox.isChecked = false
                checkState = 0
                viewBinding.favoriteCheckBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
            }
            // Set on every bind because a reused holder may still carry the marker from another
            // group.
            setArrowSelected(isExpanded)
            viewBinding.setChampionship(data)
            // The logo is loaded by id alone; a logoId that is not a number becomes null.
            TeamLogoLoader.loadLogoUrl(
                logoUrl = null,
                view = viewBinding.logo,
                type = LogoCategory.COUNTRY,
                logoId = data.logoId?.toIntOrNull(),
            )
            viewBinding.executePendingBindings()
        }

        fun clearLogo() {
            Glide.with(itemView).clear(viewBinding.logo)
        }
    }

    inner class TournamentViewHolder(
        private val mBinding: ItemSportTournamentBinding
    ) : ChildViewHolder(mBinding.root) {

        init {
            // The accent colour with alpha 70 out of 255 serves as one of the two icon tints. The
            // icon switches between it and primary according to its selected state.
            @ColorInt val countColorVariant = ColorUtils.setAlphaComponent(ThemeWrapper.sportColors.accentColor, 70)

            mBinding.checkBox.buttonTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.primary,
                ThemeWrapper.sportColors.accentColor
            )

            @ColorInt val primaryColor = ThemeWrapper.sportColors.primary

            mBinding.iconView.imageTintList = createColorStateList(
                createSelectedStates(),
                primaryColor,
                countColorVariant
            )

            // These listeners are set once but read the tournament field at click time, so they
            // always act on whatever tournament was bound last.
            mBinding.iconView.setOnClickListener { view ->
                tournament?.let { onFavoriteClick(it, view) }
            }

            mBinding.checkBox.setOnClickListener {
                tournament?.let { checkboxListener?.invoke(mBinding.checkBox, listOf(it), null, mBinding.checkBox.isChecked, null) }
            }
        }

        private var tournament: Tournament? = null

        fun bind(data: Tournament?, position: Int, itemCount: Int) {
            if (data == null) return

            tournament = data

            // The favorite flag is overwritten on each bind from the local source's pending state
            // for this id.
            data.setFavorite(favoriteTournamentUseCase.isPending(data.id))
            mBinding.setTournament(data)

            mBinding.checkBox.isChecked = data.multiSelectMode == true

            mBinding.countText.text = data.name

            // Derived on each bind: 0 when matches is null, otherwise the list size.
            data.eventsCount = if (data.matches != null) data.matches!!.size else 0

            mBinding.checkBox.visibility =
                if (data.multiSelectMode == null) View.GONE else View.VISIBLE

            // A single tournament is both first and last, so it gets 8dp above and below. Rows in
            // the middle get 3dp on each side.
            val isFirst = position == 0
            val isLast = position == itemCount - 1

            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.topMargin = if (isFirst) DimensionUtils.dpToPx(8) else DimensionUtils.dpToPx(3)
            params.bottomMargin = if (isLast) DimensionUtils.dpToPx(8) else DimensionUtils.dpToPx(3)
            itemView.layoutParams = params

            // Replaced on each bind so the click reports the current tournament's championshipId,
            // gId, id as a Long, and name.
            itemView.setOnClickListener {
                tournamentClickListener?.onItem(
                    data.championshipId,
                    data.gId,
                    data.id.toLong(),
                    data.name
                )
            }

            // Applies the data-binding changes right away so a recycled row does not show the
            // previous tournament's values.
            mBinding.executePendingBindings()
        }
    }
}
