/*
 * Shows a leaderboard's prize table in a vertical RecyclerView, using the MivoLiaDetailsViewModel
 * shared through the grandparent fragment. onCreateView inflates and stores the binding, and
 * onViewCreated then observes the leaderboard. Each emission goes through bindLeaderboard, which
 * picks the daily or final prize list, into showPrizes, which builds a fresh adapter.
 */
package app.mivolia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MivoLiaLeaderboardBinding2
import com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderPrizes
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse

class MivoLiaListFragment(private val period: Int, private val daily:Boolean) : HiltBaseMivoLiaListFragment<MivoLiaLeaderboardBinding2>() {

    /**
     * Scoping to the grandparent gives this fragment the same view model instance as any other
     * fragment that scopes to that ancestor.
     */
    private val viewModel: MivoLiaDetailsViewModel by viewModels({requireGrandParentFragment()})



    private fun bindLeaderboard(it: MivoLiaLeaderboardResponse?) {
        if (daily) {
            it?.dailyLeaderPrizes?.let { prizes ->
                showPrizes(prizes)
            }

        } else {
            it?.finalLeaderPrizes?.let { prizes ->
                showPrizes(prizes)
            }
        }
    }

    private fun showPrizes(it: ArrayList<MivoLiaLeaderPrizes>) {
        // A detached fragment or an empty list returns early, so the recycler keeps whatever it
        // showed before.
        if (!isAdded || it.isEmpty()) {
            return
        }
        (binding as? MivoLiaLeaderboardBinding2)?.let {viewBinding ->
            val prizeAdapter = LeaderPrizesAdapter(period == TournamentState.UPCOMING.code)
            prizeAdapter.setData(it)
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            viewBinding.recyclerView.adapter = prizeAdapter
        }
    }

    private fun requireGrandParentFragment(): Fragment {
        // Throws IllegalStateException unless this fragment sits two parent-fragment levels deep.
        return requireParentFragment().requireParentFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewBinding = MivoLiaLeaderboardBinding2.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.leaderboard.observe(viewLifecycleOwner){
            bindLeaderboard(it)
        }
    }
}
