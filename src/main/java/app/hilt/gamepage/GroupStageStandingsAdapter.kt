/*
 * Shows each standing group as a row that holds its own nested table of country results. The outer
 * adapter inflates one StageStandingsBinding per row and wraps it in a holder. The holder builds
 * its inner GroupStageTableAdapter once and attaches it with a vertical layout and a dashed
 * divider. On every bind, with or without payloads, it hands the group's countries to that inner
 * adapter.
 */
package app.hilt.gamepage

import app.binding.views.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvetia.melbetgh.R
import app.databinding.StageStandingsBinding
import groupstage.GroupStageStandingGroup

class GroupStageStandingsAdapter : ItemListAdapter<GroupStageStandingGroup>(GroupStageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupStageGroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StageStandingsBinding.inflate(inflater, parent, false)
        return GroupStageGroupViewHolder(binding)
    }

    inner class GroupStageGroupViewHolder(private val binding: StageStandingsBinding) : ItemListAdapter.ItemViewHolder(binding.root) {

        /**
         * Lazy creation is first triggered in init, so each holder owns a single inner adapter for
         * its whole lifetime and reuses it across binds.
         */
        private val adapterLazy = lazy { createAdapter() }
        private val adapter by adapterLazy

        init {
            val context = binding.root.context
            val manager = LinearLayoutManager(context)
            binding.recyclerView.apply {
                setAdapter(this@GroupStageGroupViewHolder.adapter)
                setLayoutManager(manager)
                setHasFixedSize(true)
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        manager.orientation
                    ).apply {
                        val drawable = ContextCompat.getDrawable(context, R.drawable.rectangle_shape_with_dashes_dark)
                        // If the dashed resource cannot be loaded, the divider keeps its default
                        // drawable.
                        if(drawable != null){
                            setDrawable(drawable)
                        }

                    })
            }
        }

        override fun bind(item: Any?) {
            // The cast fails on any item that is not a GroupStageStandingGroup, including null.
            // Pending bindings then run at once, so the row shows the new data before the next
            // frame.
            adapter.submitItems((item as GroupStageStandingGroup).countries)
            binding.executePendingBindings()
        }

        /**
         * Payloads are ignored here, so a payload bind does the same full resubmission as bind.
         */
        override fun bindWithPayloads(payloads: List<Any>, model: Any?) {
            adapter.submitItems((model as GroupStageStandingGroup).countries)
            binding.executePendingBindings()
        }

        private fun createAdapter() = GroupStageTableAdapter()
    }
}
