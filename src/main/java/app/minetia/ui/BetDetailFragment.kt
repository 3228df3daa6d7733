/*
 * Shows a bet's cash-out history as three totals and, when there is more than one entry, an
 * expandable list of entries. The data comes from a view model shared with the parent fragment. It
 * is observed once the view lifecycle reaches STARTED and bound through bindCashOutHistory. When
 * BottomNavState.shouldHideBar() is true at view creation, a scroll listener writes the list's top
 * offset into the view model's getActiveBetCount() value.
 */
package app.minetia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ExpandableListView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navbar2.BottomNavState
import app.base.fragment.BaseViewModelFragment
import com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel
import app.databinding.CashOutHistoryDetailsBinding
import app.minetia.adapter.CashOutHistoryAdapter
import app.bet.model.CashOutHistoryEntity
import app.util4.formatFlooredWithDecimals
import app.common.CurrencySymbols
import com.selvetia.data.configs.Config
import kotlinx.coroutines.launch

class BetDetailFragment : BaseViewModelFragment<CashOutHistoryDetailsBinding>() {

    /**
     * Scoped to the parent fragment, so this fragment reads the same view model instance as the
     * parent and its other children; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: MyBetDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Starts empty and is attached in onViewCreated; entries arrive later through
     * setCashOutEntries.
     */
    private val adapter = CashOutHistoryAdapter(emptyList())

    companion object {
        fun newInstance(): BetDetailFragment {
            return BetDetailFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val inflated = CashOutHistoryDetailsBinding.inflate(inflater, container, false)
        binding = inflated

        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.expandableList?.setAdapter(adapter)


        // Checked once per view creation; when false, no scroll listener is set and no offset is
        // ever published.
        if (BottomNavState.shouldHideBar()){
            binding?.expandableList?.setOnScrollListener(object : AbsListView.OnScrollListener {
                // Publishes the top offset of the first visible child to the view model.
                override fun onScroll(view: AbsListView, firstItem: Int, visibleCount: Int, totalCount: Int) {
                    if (view is ExpandableListView) {
                        val childCount = view.childCount
                        // The first child's top turns negative as the list scrolls past it, e.g.
                        // -40 when 40 px are hidden; with no children the value is 0.
                        val firstVisibleItem = if (childCount <= 0) 0 else view.getChildAt(0).top
                        viewModel.getActiveBetCount().value = firstVisibleItem
                    }
                }

                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            })
        }


    }

    override fun observeJalveDorAndMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getDetailsLiveDataPublic().observe(viewLifecycleOwner) {
                    // Empty histories are skipped, so the fields keep their earlier values and
                    // bindCashOutHistory always has an element at index 0.
                    if (it.cashOutHistoryResponse.isNotEmpty())
                        bindCashOutHistory(it.cashOutHistoryResponse)
                }
            }
        }

    }

    private fun bindCashOutHistory(cashOutHistoryEntity: List<CashOutHistoryEntity>) {
        // The remaining amount comes from the first entry only, while the two totals below sum
        // every entry; all three use the same currency code and Config.currencyRounding.
        binding?.labelTwo?.text = cashOutHistoryEntity[0].remainingOrderAmount.formatFlooredWithDecimals(CurrencySymbols.getCurrencyCode(), Config.currencyRounding)

        binding?.valueThree?.text = cashOutHistoryEntity.sumOf { it.usedAmount }.formatFlooredWithDecimals(CurrencySymbols.getCurrencyCode(), Config.currencyRounding)

        binding?.textTwo?.text = cashOutHistoryEntity.sumOf { it.cashOutAmount }.formatFlooredWithDecimals(CurrencySymbols.getCurrencyCode(), Config.currencyRounding)


        // With one entry only the totals show; with three entries, for example, the list becomes
        // visible and the adapter receives all three.
        if (cashOutHistoryEntity.size > 1) {
            binding?.expandableList?.visibility = View.VISIBLE
            adapter.setCashOutEntries(cashOutHistoryEntity)
        } else
            binding?.expandableList?.visibility = View.GONE
    }

}
