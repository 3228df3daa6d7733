/*
 * Bottom-sheet dialog that lets the user pick one of their bets and return it as JSON to a chat
 * screen. A paged list from DraveNorViewModel fills a veiled RecyclerView, and load states switch
 * between the placeholder rows, the list, an empty group and an error toast. Tapping a row stores
 * that bet and asks MyBetDetailViewModel for its details. When the details arrive they are mapped
 * to a share payload, serialised with Jackson, passed to the callback given to showDialog, and the
 * dialog is dismissed.
 */
package app.dravenor.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.application.dravenor.viewmodels.DraveNorViewModel
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.SpacingItemDecoration
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.fasterxml.jackson.databind.ObjectMapper
import com.skydoves.androidveil.VeilRecyclerFrameView
import app.databinding.ChatShareBetBinding
import app.consent2.AppDialogManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.dravenor.mapper.toChatSharePayload
import app.util4.daysAgo
import app.util4.today
import app.util4.withLastMinuteOfDay
import extensions.scrollRecyclerToTop

class ChatShareBetDialog : InjectableBindingFragment<ChatShareBetBinding>() {

    private val draveNorLazy = viewModels<DraveNorViewModel>()
    private val draveNorViewModel: DraveNorViewModel by draveNorLazy

    private val betDetailLazy = viewModels<MyBetDetailViewModel>()
    private val betDetailViewModel: MyBetDetailViewModel by betDetailLazy

    /**
     * Set only by showDialog before the dialog is shown, and cleared in onDestroy; while it is
     * null a loaded bet is not delivered, but the dialog still dismisses.
     */
    private var resultCallback: ((String) -> Unit)? = null

    private val dateRange by lazy { createDateRange() }

    private val adapter: DraveNorAdapter by lazy { createAdapter() }

    /**
     * Links a row tap to the later detail response; the detail observer ignores any emission while
     * this is null.
     */
    private var selectedBet: DraveNorEntity? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    /**
     * Spans from the instant given by 30.daysAgo() to the last minute of today, both in epoch
     * milliseconds.
     */
    private fun createDateRange(): LongRange {
        val startDate = 30.daysAgo().timeInMillis
        val endDate = today().withLastMinuteOfDay().timeInMillis

        return LongRange(startDate, endDate)
    }

    /**
     * The entity is stored before the detail request so the detail observer can read its order
     * number, status and type when the response arrives.
     */
    private fun createAdapter() = DraveNorAdapter { data ->
        selectedBet = data
        betDetailViewModel.loadMineTia(data.orderNumber, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Sets the non-tournament history filter in onCreateView, ahead of observeLoadStates
        // subscribing to observeBets in onViewCreated.
        draveNorViewModel.filterHistory(isTournament = false)

        return ChatShareBetBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeLoadStates()

        binding?.apply {
            messageText.text = TranslationsPrefService.sportTranslations.chatShareBet
            closeIcon.setOnClickListener {
                dismiss()
            }
        }

        // A true value scrolls the list back to the top, then posts false so each loading signal
        // is handled once.
        AppDialogManager.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding?.shimmerList?.getRecyclerView()?.let { recyclerView ->
                    recyclerView.scrollRecyclerToTop()
                }
                AppDialogManager.postLoadingVisibility(false)
            }
        }

        // The payload takes the bet status's enum ordinal as its bet count, along with the order
        // number and bet type of the tapped row.
        betDetailViewModel.getDetailsLiveDataPublic().observe(viewLifecycleOwner) { data ->
            val entity = selectedBet ?: return@observe

            val payload = data.toChatSharePayload(
                betCount = entity.betStatus.ordinal,
                orderId = entity.orderNumber,
                orderTypeCode = entity.betType
            )

            resultCallback?.let { callback ->
                val json = ObjectMapper().writeValueAsString(payload)
                callback(json)
            }
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        binding?.shimmerList?.apply {
            val recyclerView = getRecyclerView()

            // Drives the veil and error toast from the adapter's combined load states.
            adapter.addLoadStateListener { state ->
                handleLoadState(this, state)
            }

            recyclerView.addItemDecoration(SpacingItemDecoration(16))
            setLayoutManager(LinearLayoutManager(requireContext()))
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            setAdapter(adapter)
            // Six placeholder rows are shown while the list is veiled.
            addVeiledItems(6)
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * A loading refresh veils the list; any other refresh state unveils it and toasts the first
     * error found, checking append, then prepend, then refresh. For example, a NotLoading refresh
     * with an append Error shows the append error's message.
     */
    private fun handleLoadState(
        view: VeilRecyclerFrameView,
        loadState: CombinedLoadStates,
    ) {

        if (loadState.refresh is LoadState.Loading) {
            view.veil()
        } else {
            view.unVeil()

            // Check for error and show Toast
            val errorState = loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error

            errorState?.let {
                Toast.makeText(
                    requireContext(),
                    it.error.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Drops the caller's lambda and the tapped bet so the destroyed dialog keeps no reference to
     * either.
     */
    override fun onDestroy() {
        resultCallback = null
        selectedBet = null
        super.onDestroy()
    }

    /**
     * Collection runs only while the lifecycle is at least STARTED, and collectLatest drops work
     * for an older PagingData once a newer one arrives.
     */
    private fun observeLoadStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                draveNorViewModel.observeBets().collectLatest { pagingData ->
                    adapter.submitData(lifecycle, pagingData)

                    lifecycleScope.launch {
                        lifecycleScope.launch {
                            adapter.loadStateFlow
                                .collect { loadState ->
                                    if (loadState.refresh is LoadState.NotLoading) {
                                        // When a refresh ends, the number of loaded items decides
                                        // the layout. With zero items the list and button row are
                                        // hidden and the empty group is shown; with any items it
                                        // is the reverse.
                                        val dataCount = adapter.snapshot().size
                                        println("Count after loaded = $dataCount")
                                        val hasItems = dataCount > 0

                                        binding?.apply {
                                            // Show RecyclerView / shimmer only when there are items
                                            shimmerList.visibility = if (hasItems) View.VISIBLE else View.GONE

                                            // Show empty-group ONLY when no items
                                            group.visibility = if (hasItems) View.GONE else View.VISIBLE

                                            // Show button row ONLY when there are items
                                            buttonRow.visibility = if (hasItems) View.VISIBLE else View.GONE
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            callback: (String) -> Unit
        ) {
            // The callback is attached before show so it is already set when the details arrive.
            ChatShareBetDialog().also {
                it.resultCallback = callback
                it.show(fragmentManager, javaClass.simpleName)
            }
        }
    }
}
