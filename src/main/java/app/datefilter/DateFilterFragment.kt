/*
 * Presents a bottom sheet of date filter buttons laid out in wrapping rows. newInstance packs the
 * items, selected position, icon, custom title and live flag into the arguments bundle. onCreate
 * reads them back into fields, and onViewCreated builds a DateFilterAdapter from those fields. The
 * listener is not part of the arguments: it must be set through setFilterListener before
 * onViewCreated to reach the adapter, and a fragment rebuilt from its arguments alone starts
 * without one.
 */
package app.datefilter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.fragment.BaseBottomSheetDialogFragment
import app.databinding.FilterBottomSheetBinding
import app.results.ui.DateFilterListener
import app.util4.intOrZero
import com.selvetia.app.application.results.DateFilterTypes
import com.selvetia.melbetgh.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * Bottom sheet listing the date filter options.
 */
class DateFilterFragment : BaseBottomSheetDialogFragment<FilterBottomSheetBinding>() {

    /**
     * These defaults apply until onCreate reads the arguments, and isTournamentLive starts as
     * true.
     */
    private var filterListener: DateFilterListener? = null
    private var selectedItemPosition: Int = 0
    private var iconRes: Int? = null
    private var customItemTitle: String? = null
    private var items: List<DateFilterTypes> = emptyList()
    private var isTournamentLive: Boolean = true

    companion object {
        fun newInstance(
            dateItems: List<DateFilterTypes>,
            selectedPosition: Int,
            iconRes: Int? = null,
            customItemTitle: String? = null,
            isTournamentLive: Boolean = true,
        ): DateFilterFragment = DateFilterFragment().apply {
            // Items are copied into an ArrayList because the bundle stores them as a parcelable
            // list.
            arguments = bundleOf(
                "dateFilterTypeKey" to ArrayList(dateItems),
                "selectedItemPosition" to selectedPosition,
                "iconRes" to iconRes,
                "customItemTitle" to customItemTitle,
                "isTournamentLive" to isTournamentLive
            )
        }
    }

    fun setFilterListener(listener: DateFilterListener?) {
        this.filterListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList(
                    "dateFilterTypeKey",
                    DateFilterTypes::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<DateFilterTypes>("dateFilterTypeKey")
                    ?.filterIsInstance<DateFilterTypes>()
            }
        }.orEmpty()
        selectedItemPosition = arguments?.getInt("selectedItemPosition").intOrZero()
        iconRes = arguments?.getInt("iconRes")
        customItemTitle = arguments?.getString("customItemTitle")
        // The true fallback applies only when there are no arguments, because getBoolean returns
        // false for a missing key.
        isTournamentLive = arguments?.getBoolean("isTournamentLive") ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FilterBottomSheetBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val recyclerView = recyclerFilters
            val adapter = DateFilterAdapter(
                dataModelList = items,
                iconResId = iconRes ?: R.drawable.ic_new_tournament,
                listener = filterListener,
                customTitle = customItemTitle,
                isTournamentLive = isTournamentLive,
                selectedPosition = selectedItemPosition
            )

            // Buttons flow left to right and wrap onto new lines, aligned to the start.
            recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            recyclerView.adapter = adapter

        }
    }
}
