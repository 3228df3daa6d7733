package rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.GroupStageRulesBaseBinding
import com.selvetia.melbetgh.R

/** The predictions' Rules tab: the rules layout, whose binding fills in its sections' texts. */
class RulesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<GroupStageRulesBaseBinding>(inflater, R.layout.fragment_group_stage_rules, container, false).root

    companion object {
        fun newInstance() = RulesFragment()
    }
}
