/*
 * Shows the group-stage conditions screen: two text fields and a list of conditions fed to
 * ConditionsAdapter. Data is requested from the view model on every resume and arrives through its
 * getConditions LiveData, observed with the view lifecycle so updates stop once the view is gone.
 */
package conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GroupStageConditionsFragmentBinding
import com.selvetia.app.application.groupstage.conditions.GroupStageConditionsViewModel
import groupstage.Condition

class ConditionsFragment : HiltBaseConditionsFragment<GroupStageConditionsFragmentBinding>() {

    private val viewModel: GroupStageConditionsViewModel by viewModels()
    /**
     * Lazy, so one adapter is kept for the fragment's life and reused across renders and recreated
     * views.
     */
    private val adapter: ConditionsAdapter by lazy { ConditionsAdapter() }

    companion object {
        fun create(): ConditionsFragment {
            return ConditionsFragment()
        }
    }

    private fun renderData(data: Condition) {
        // Drops results that arrive once the fragment is detached, since requireContext below
        // would throw.
        if (!isAdded) return
        binding?.let {
            it.descriptionText.text = data.startDate
            it.titleText.text = data.calculateDate

            // Layout manager and adapter are set again on each render; updateItems then diffs
            // against the items already shown.
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.adapter = adapter
            adapter.updateItems(data.conditions)
        }
    }

    override fun onLoadingChanged(show: Boolean) {
        binding?.loadingView?.setCoverShown(show)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return GroupStageConditionsFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroy() {
        viewModel.onDestroy(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to the screen reloads the conditions.
        viewModel.loadConditions(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        viewModel.getConditions.observe(viewLifecycleOwner) {
            // The cast throws if the LiveData emits anything but a Condition.
            renderData(it as Condition)
        }
    }
}
