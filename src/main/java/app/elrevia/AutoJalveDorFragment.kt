/*
 * Shows the auto-bet version of the bet slip. It has a two-page pager for Single and Multi, whose
 * tabs lock or unlock by how many events the shared manager holds, plus a wallet balance header
 * and a bet type switcher. The view model belongs to the parent fragment, so sibling screens share
 * its manager state. This fragment marks the manager as opened with the auto-bet type when it is
 * created, and resets it to closed with the bets type when its view goes away. Results reach the
 * host only through callbacks that newInstance injects, such as dismissing after a successful
 * placement or once the slip is empty.
 */
package app.elrevia

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util4.intOrZero
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.model.PlaceAutoBetResponseModel
import com.selvetia.app.model.UpdateEvent
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.AutoJalveDorBinding
import app.jalvedor.ui2.AutoBetPagerAdapter
import app.jalvedor.balance.BalanceType
import app.bettype.BetTypeSelectorSheet
import app.hilt.base.JalveDorInfoSheet
import app.fenvimex.FeatureFlags
import app.theme.checkedColorStateList
import app.theme.createColorStateList
import app.theme.createSelectedStates
import app.theme.ThemeWrapper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.viewbinding.viewBinding

class AutoJalveDorFragment : BaseJalveDorFragment<AutoJalveDorBinding>() {

   /**
    * Host callbacks set only by newInstance. Each call uses a safe call, so a fragment the system
    * recreates without newInstance holds null here and skips every callback.
    */
   private var onTabSelected: ((Int) -> Unit)? = null
   private var onBetTypeSelected: ((type: JalveDorType) -> Unit)? = null
   private var onDismiss: (() -> Unit)? = null
   private var onEventAdded: ((Any?) -> Unit)? = null
   /**
    * Holds the endlessly blinking hint animation started by observeOnboarding; each qualifying
    * selection update assigns a new animator here.
    */
   private var autoBetAnimator: ObjectAnimator? = null


   /**
    * Resolved against the parent fragment, so this fragment and its siblings under the same parent
    * share one manager; requireParentFragment throws if there is no parent fragment.
    */
   private val viewModel: JalvedorMainViewModel by viewModels(ownerProducer = { requireParentFragment() })

   private val binding by viewBinding(AutoJalveDorBinding::bind)

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      super.onCreateView(inflater, container, savedInstanceState)
      // The opened flag and the auto-bet type are set before the view is inflated, so they already
      // hold when onViewCreated starts the manager subscriptions.
      viewModel.jalveDorManager.isJalveDorOpened = true
      viewModel.jalveDorManager.jalveDorType = JalveDorType.AUTO_BET
      return inflater.inflate(R.layout.fragment_auto_bet_slip, container, false)
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Reverses onCreateView, returning the shared manager to closed with the default bets type
      // so that other users of the view model see the slip as closed.
      viewModel.jalveDorManager.isJalveDorOpened = false
      viewModel.jalveDorManager.jalveDorType = JalveDorType.BETS
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // Order matters here: setupTabs builds the pager and tabs that the later tab calls act on,
      // and setupClickListeners sets the wallet type to Real before refreshWalletUi reads it.
      setupTabs()
      setupClickListeners()
      collectJalveDorFlow()
      observeBalance()
      observeUpdates()
      viewModel.jalveDorManager.subscribeToMatches()
      viewModel.jalveDorManager.subscribeToStakes()
      viewModel.jalveDorManager.emitJalveDorConfig()
      viewModel.jalveDorManager.subscribeToArgumentUpdates()
      // Stake activation is subscribed only if the slip already holds live items when the view is
      // created.
      if (viewModel.jalveDorManager.hasLiveItems()){
         viewModel.jalveDorManager.subscribeToStakeActivation()
      }
      refreshWalletUi()
      observeWallets()
      // Applies the lock state again after the mediator in setupTabs has built the tabs from the
      // pager adapter.
      updateTabsEnabled(viewModel.jalveDorManager.getJalveDorItems().size)
      // Each non-null error emitted while the view exists appears as a snackbar in the
      // coordinator; null emissions show nothing, and collectLatest drops a value still being
      // handled when a newer one arrives.
      viewLifecycleOwner.lifecycleScope.launch {
         viewModel.dialogStateFlow.collectLatest { error ->
            if (error != null) {
               MessageHelper.showSnackbarInView(requireActivity(), error, binding.coordinator)
            }
         }
      }
   }

   private fun setupTabs() {
      // Page keys in pager order; the mediator below maps each position back to its key to pick
      // the translated label.
      val types = listOf("SINGLE","MULTI")
      binding.apply {
         tabLayout.setSelectedTabIndicator(
            ContextCompat.getDrawable(requireContext(), R.drawable.background_with_radius)
         )
         // Swiping is turned off, so pages change only through tab taps or setCurrentItem, and a
         // locked tab's page cannot be reached by dragging.
         pager.isUserInputEnabled = false

         tabLayout.setSelectedTabIndicatorColor(
            ThemeWrapper.sportColors.accentColor
         )


         // Set custom tab styling
         tabLayout.setTabTextColors(
            ThemeWrapper.sportColors.textShade,
            ThemeWrapper.sportColors.textColor
         )

         tabLayout.setTabIconTint(
            createColorStateList(
               createSelectedStates(),
               ThemeWrapper.sportColors.textShade,
               ThemeWrapper.sportColors.textColor
            )
         )

         // Page callbacks. A placement result goes to the view model, then is checked for success,
         // and only then is the processing flag cleared. showLoading passes the page's boolean on.
         // onBetCallback dismisses the host before reporting the tab index. The casts throw if a
         // page passes another type. The trailing lambda opens the info sheet.
         pager.adapter = AutoBetPagerAdapter(
            fragment = this@AutoJalveDorFragment,
            pagerFragments = types,
            placeAutoBetResponseNew = { data ->
               data as PlaceAutoBetResponseModel
               viewModel.handleAutoBetResult(data)
               handlePlaceResponse(data)
               viewModel.toggleProcessing(false)
            },
            showLoading = { state ->
               viewModel.toggleProcessing(state as Boolean)},
            onBetCallback = { idx ->
               onDismiss?.invoke()
               onTabSelected?.invoke(idx as Int)

            }) {
            JalveDorInfoSheet().showSheet(childFragmentManager)
         }
         updateTabsEnabled(viewModel.jalveDorManager.getJalveDorItems().size)
         // Chooses the opening page from the current item count before the selection listener and
         // mediator are attached.
         selectDefaultTab()
         binding.apply {
            // After this, each tab selection writes the bet type for that position back to the
            // manager, including selections made by selectDefaultTab when the items flow emits.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

               override fun onTabSelected(tab: TabLayout.Tab?) {
                  val currentTabPosition = tab?.position.intOrZero()
                  val currentBetTypeTab =
                     JalveDorBetType.getJalveDorBetType(currentTabPosition)

                  viewModel.jalveDorManager.betType = currentBetTypeTab
               }

               override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
               override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
         }

         // Labels each tab from the translation prefs by its key; attach creates the tabs from the
         // adapter, so tab lookups find tabs only after this runs.
         TabLayoutMediator(tabLayout, pager) { tab, pos ->
            when (types[pos]) {
               "SINGLE" -> tab.text =
                  TranslationsPrefService.sportTranslations.jalvedorSingle

               "MULTI" -> tab.text =
                  TranslationsPrefService.sportTranslations.jalvedorMulti

            }
         }.attach()
      }
   }

   /**
    * Single is enabled only when the multi-to-single config is on and exactly one event is
    * selected; Multi needs 2 to Config.talsaVoMaxEventsCount events. With a maximum of 10, one
    * event unlocks only Single (if the flag is on), five unlock only Multi, and zero or eleven
    * lock both tabs.
    */
   private fun updateTabsEnabled(eventsCount: Int) {
      val hasMultiToSingle =
         Config.hasMultiToSingleJalveDor && eventsCount == 1

      setTabEnabled(
         JalveDorBetType.Single.tabPosition,
         hasMultiToSingle && eventsCount <= Config.talsaVoMaxEventsCount
      )
      setTabEnabled(
         JalveDorBetType.Multi.tabPosition,
         eventsCount in 2..Config.talsaVoMaxEventsCount
      )
   }

   /**
    * Enable or disable a tab visually and logically.
    */
   private fun setTabEnabled(tabIndex: Int, enabled: Boolean) {
      // Positions that have no tab are skipped.
      val tab = binding.tabLayout.getTabAt(tabIndex) ?: return
      if (enabled) {
         // Removing the icon clears the lock, and enabling the tab view lets it take taps again.
         tab.icon = null
         tab.view?.isEnabled = true
      } else {
         tab.setIcon(R.drawable.ic_lock)
         tab.view?.isEnabled = false
         // The lock icon is tinted with the text tint in a checked state list, replacing the
         // selected/unselected tint set in setupTabs.
         val colorStateList =
            ThemeWrapper.sportColors.textTint.checkedColorStateList()
         tab.icon?.setTintList(colorStateList)
      }
   }

   private fun selectDefaultTab() {
      // Exactly one item defaults to Single; any other count, zero included, defaults to Multi.
      // The pager then jumps without animation to that type's tab position.
      if (viewModel.jalveDorManager.getJalveDorItems().size == 1) {
         viewModel.jalveDorManager.betType = JalveDorBetType.Single
      } else {
         viewModel.jalveDorManager.betType = JalveDorBetType.Multi
      }
      binding.pager.setCurrentItem(viewModel.jalveDorManager.betType.tabPosition, false)
   }

   private fun setupClickListeners() {
      applyTabBackground()

      // Every new view resets the wallet type to Real, and the wallet type flow then redraws the
      // header through observeBalance.
      viewModel.jalveDorManager.setWalletType(BalanceType.Real)

      binding.apply {
         // The onboarding header stays visible until its close icon is tapped once; the seen flag
         // is stored in app preferences, so later views start with the header hidden.
         tabHeader.root.visibility =
            if (AppPreferences.isAutoBetOnboardingSeen) View.GONE
            else View.VISIBLE
         tabHeader.iconView.setOnClickListener{
            tabHeader.root.visibility= View.GONE
            AppPreferences.isAutoBetOnboardingSeen = true
         }

         // The icon and the title open the same selector. Picking the type already active does
         // nothing. Any other type updates the manager, is reported to the host, and then the host
         // is dismissed.
         iconImage.setOnClickListener {
            BetTypeSelectorSheet().showSheet(
               fm = childFragmentManager,
               currentType = viewModel.jalveDorManager.jalveDorType,
               onSelected = { selected ->
                  if (selected != viewModel.jalveDorManager.jalveDorType) {
                     viewModel.jalveDorManager.jalveDorType = selected
                     onBetTypeSelected?.invoke(selected)
                      onDismiss?.invoke()
                  }
               }
            )
         }

         titleText.setOnClickListener {
            BetTypeSelectorSheet().showSheet(
               fm = childFragmentManager,
               currentType = viewModel.jalveDorManager.jalveDorType,
               onSelected = { selected ->
                  if (selected != viewModel.jalveDorManager.jalveDorType) {
                     viewModel.jalveDorManager.jalveDorType = selected
                     onBetTypeSelected?.invoke(selected)
                     onDismiss?.invoke()
                  }
               }
            )
         }
      }
   }

   private fun collectJalveDorFlow() {
      viewLifecycleOwner.lifecycleScope.launch {
         // Runs only while the view is at least started and restarts each time it returns. Every
         // emission recomputes tab locks and the default page. An empty list also dismisses the
         // host, so removing the last event closes the slip, after which both tabs are locked and
         // Multi is selected.
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.jalveDorManager.getItemsFlow().collectLatest { pairs ->

                if(pairs.isEmpty()) {
                    onDismiss?.invoke()
                }
                updateTabsEnabled(pairs.size)
                selectDefaultTab()
            }
         }
      }
   }

   private fun observeBalance() {
      // Null balances are ignored; any other value redraws the wallet header.
      viewModel.sportBalance.observe(viewLifecycleOwner) { balance ->
         if (balance != null) refreshWalletUi()
      }
      lifecycleScope.launch {
         // Each change of wallet type redraws the header with the new icon and balance.
         viewModel.jalveDorManager.getWalletTypeFlow().collectLatest {
            refreshWalletUi()
         }
      }
   }

   /**
    * Shows the selected balance type with its balance and currency, and toggles
    * the wallet type layout and the balance dot.
    */
   private fun refreshWalletUi() {
      val b = binding
      val balanceType = viewModel.jalveDorManager.getWalletTypeFlow().value

      // With no wallet type selected, the icon and balance text keep their previous content, but
      // the visibility toggles below still run.
      if (balanceType != null) {
         b.emptyState.iconBalance.setImageResource(balanceType.getIconRes())

         val sportBalance = viewModel.sportBalance.value
         // The currency comes from the shared user object when it is a UserShared with a short
         // name; otherwise the fixed code GHS is used.
         val currency = (viewModel.userSharedObservable.value as? UserShared)?.currencyShortName ?: "GHS"
         b.emptyState.textBalance.text = balanceType.formatBalance(sportBalance, currency)
      }

      b.jalveDorWalletTypeLayout.visibility = if (FeatureFlags.isWalletTypeEnabled()) View.VISIBLE else View.GONE
      b.balanceViewDot.visibility = if (viewModel.isBalanceDotVisible()) View.VISIBLE else View.GONE
   }

   private fun observeUpdates() {
      viewModel.updateEvents.observe(viewLifecycleOwner) { event ->
         if (event is UpdateEvent && event.updateType == 44) {
            viewModel.jalveDorManager.setMatchBetActive(event.matchId, event.isCreated)
         }
      }
   }

   private fun handlePlaceResponse(data: PlaceAutoBetResponseModel) {
      // Nothing happens when the wrapper, its body or the success flag is missing or false; on
      // success the manager clears the slip and the host is dismissed.
      data.placeBetResponseNew?.body()?.let { response ->
         if (response.isSuccess) {
            viewModel.jalveDorManager.clearAll()
            onDismiss?.invoke()
         }
      }
   }
   private fun applyTabBackground() {
      binding.apply {
         // Both gradient stops are the same color, so the drawable is a flat fill with rounded
         // corners, at 40 percent opacity, which is alpha 102.
         val colors = intArrayOf(
            withOpacity(ThemeWrapper.sportColors.whiteTone10, 40),
            withOpacity(ThemeWrapper.sportColors.whiteTone10, 40)
         )

         val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors
         ).apply {
            cornerRadius = 20f
         }

         tabHeader.root.background = gradient
      }
   }

   /**
    * Returns the color with its alpha set to the given percentage, clamped to 0..100.
    */
   private fun withOpacity(colorInt: Int, opacityPercent: Int): Int {
      // For example, 40 gives alpha (255 × 0.4).toInt() = 102, and 150 is clamped to 100, giving
      // 255.
      val opacity = opacityPercent.coerceIn(0, 100)
      return Color.argb(
         (255 * (opacity / 100.0)).toInt(),
         Color.red(colorInt),
         Color.green(colorInt),
         Color.blue(colorInt)
      )
   }

   private fun observeWallets(){
      // When the callback receives true it installs the blinking balance hint observer, and it
      // returns the same flag it received, keyed to the wallets onboarding component.
      viewModel.onboardingManager.showComponentOnce({ flag ->
         if (flag) {
            observeOnboarding()
         }
         flag
      }, true, "wallets_type_onboarding")
   }
   private fun observeOnboarding() {
      viewModel.jalveDorSelectionLive.observe(viewLifecycleOwner) { snapshot ->
         if (snapshot.size > 1) {
            binding.apply {
               balanceViewAnim.isVisible = true
               autoBetAnimator = ObjectAnimator.ofFloat(
                  balanceViewAnim,
                  "alpha",
                  1f,
                  0f,
                  1f
               )?.apply {
                  duration = 2000L
                  repeatCount = ObjectAnimator.INFINITE
               }
               autoBetAnimator?.start()
            }
            viewModel.onboardingManager.markComponentShown("wallets_type_onboarding")
         }
      }
   }
   companion object {
      /**
       * The callbacks are stored as fields, not in the arguments bundle, so they are lost when the
       * system recreates the fragment.
       */
      fun newInstance(
         onTabSelected: ((Int) -> Unit)?,
         onBetTypeSelected: ((type: JalveDorType) -> Unit)?,
         onEventAdded: ((Any?) -> Unit)?,
         dismiss: () -> Unit,
      ) = AutoJalveDorFragment().apply {
         this@apply.onTabSelected = onTabSelected
         this@apply.onBetTypeSelected = onBetTypeSelected
         this@apply.onEventAdded = onEventAdded
         this@apply.onDismiss = dismiss
      }
   }
}
