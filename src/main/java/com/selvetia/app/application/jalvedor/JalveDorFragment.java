/*
 * Hosts a three-page bet slip screen: single, multi and system pages in a ViewPager with tabs.
 * onTimerTick receives a selection count, locks or unlocks each tab against configured limits, and
 * moves to a suitable page. The chosen page is kept in both the static betType field and the
 * shared JalveDorState singleton, which onStart reads back to reselect the page. Setup runs in
 * order: onCreateView inflates the binding and listens for socket close messages, then
 * onViewCreated resolves the activity-scoped view model, binds the pages to it and builds the
 * tabs. onRefresh leaves the screen, by a back press or by popping the navigation back stack.
 */
package com.selvetia.app.application.jalvedor;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import app.lazy.RuntimeAnnotation;
import app.jalvedor.balance.BalanceType;
import app.pelladex.OnBetCountChangedListener;
import androidx.core.content.ContextCompat;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.app.utils.AppSettings;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;
import app.databinding.JalvedorFragmentBinding;
import ui.events.EventObserver;
import app.fenvimex.FeatureFlags;
import app.websocket.callback.MatchStateListener;
import app.jalvedor.ui.JalveDorCallbacks;
import app.jalvedor.ui.TalsaVoSlipFragment;
import app.jalvedor.ui.SingleJalveDorFragment;
import app.jalvedor.ui.SystemSelectorFragment;
import app.theme.ColorUtils;
import app.theme.ThemeWrapper;
import app.di3.WebSocketClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The JalveDorFragment provides the View for the Jalvedor Screen
 * and contains references to other fragments managed by this fragment
 */
@RuntimeAnnotation
public final class JalveDorFragment extends HiltJalveDorBaseFragment implements MatchStateListener,
        OnBetCountChangedListener
{

    /**
     * Static, so every instance shares it and it outlives this fragment; holds the last chosen
     * page index (0, 1 or 2) and starts on page 1.
     */
    private static int betType = 1;

    /**
     * Shows and marks the "wallets_type_onboarding" component; it must be set before populateTabs
     * or hideOnboarding run, as both call it without a null check.
     */
    OnboardingManager onboardingManager;

    /**
     * Resolved from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; it stays null until observeViewModel runs.
     */
    private JalveDorViewModel viewModel;

    /**
     * Non-null only once startBlinkAnimation has run, which hideOnboarding uses to tell whether
     * the onboarding was really shown.
     */
    private ObjectAnimator blinkAnimator;

    /**
     * Filled in page order by populateTabs and read by position in the pager adapter, whose count
     * is fixed at 3, so it must hold three pages before the pager asks for them.
     */
    private final List<Fragment> fragments = new ArrayList<>(3);

    /**
     * Process-wide state shared with other code; this fragment writes the current bet type and
     * language id into it.
     */
    private final JalveDorState jalveDorState = JalveDorState.getInstance();

    private void updateState(JalveDorState jalveDorState) {
    }

    /**
     * Observers use the view lifecycle owner, so they detach when the view is destroyed; this must
     * run before populateTabs, which hands viewModel to each page.
     */
    private void observeViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity())
                    .get(JalveDorViewModel.class);
        }
        viewModel.getTournamentStakes().observe(getViewLifecycleOwner(), jalveDorState2 -> updateState(jalveDorState2));
        // Each event is delivered once through EventObserver; a true bet-accept event selects page
        // 0 and a true bet-error event selects page 1, while false values are ignored.
        viewModel.getBetAcceptState().observe(getViewLifecycleOwner(),
                new EventObserver<>(aBoolean -> onSingleBetEnabled(aBoolean)));
        viewModel.getBetErrorEvent().observe(getViewLifecycleOwner(),
                new EventObserver<>(aBoolean -> onTalsaVoEnabled(aBoolean)));
    }

    /**
     * Runs only when the user has more than one balance option and the view still exists.
     */
    private void startBlinkAnimation() {
        if (viewModel.hasMultipleBalanceOptions()) {
            if (null != binding) {
                final JalvedorFragmentBinding fragmentBinding = (JalvedorFragmentBinding) binding;
                fragmentBinding.includedTabs.leftContainer.setVisibility(View.VISIBLE);
                // Each 2000 ms cycle fades the container from alpha 1 to 0 and back to 1, and it
                // repeats with no end count.
                blinkAnimator = ObjectAnimator.ofFloat(fragmentBinding.includedTabs.leftContainer, "alpha", 1f, 0f, 1f);
                blinkAnimator.setDuration(2000);
                blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
                blinkAnimator.start();
            }
        }
    }

    /**
     * Checks whether the host is LandingActivity; any exception is logged under its tag and
     * printed rather than thrown.
     */
    private void toggleFab(boolean showFab) {
        try {
            final Activity activity = getActivity();
            final boolean isLanding = activity instanceof LandingActivity;
        } catch (Exception e) {
            Log.e("JALVEDOR_FAB_EX_TAG", "Exception -> " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called when the balance view is clicked; the component is marked shown only if the blink
     * started, and the container is hidden either way.
     */
    private void hideOnboarding() {
        if (null != binding) {
            if (blinkAnimator != null) {
                onboardingManager.markComponentShown("wallets_type_onboarding");
            }
            ((JalvedorFragmentBinding) binding).includedTabs.leftContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a page from the count. For example, 0 or 1 gives page 0. A count of 3 gives page 2 if
     * the stored type is already 2, otherwise page 1. A count of 2 gives page 1 even when the
     * stored type is 2.
     */
    private void updateBetTypeForCount(int count) {
        if (count <= 1)
            betType = 0;
        else if (jalveDorState.getCurrentBetType() == 2 && count >= 3)
            betType = 2;
        else
            betType = 1;
    }

    /**
     * The check runs asynchronously; its result reaches onOnboardingShown, which starts the blink
     * only when the component was shown.
     */
    private void showOnboarding() {
        onboardingManager.showComponentOnceAsync(JalveDorFragment.this::onOnboardingShown, true,
                "wallets_type_onboarding");
    }

    /**
     * Needs the fragment attached, because it uses the child fragment manager and requireContext.
     */
    private void setupViewPager(JalvedorFragmentBinding fragmentBinding) {
        if (isAdded()) {
            final JalveDorPagerAdapter adapter = new JalveDorPagerAdapter(getChildFragmentManager(), fragments);
            final ViewPager viewPager = fragmentBinding.viewPager;
            final TabLayout tabLayout = fragmentBinding.tabLayout;

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            // The limit equals the page count of 3, so no page is destroyed when the user swipes
            // between them.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes and programmatic selections both pass through here, keeping the
                    // static field and the shared state in step with the visible page before the
                    // view model posts its conflict result.
                    JalveDorFragment.betType = position;
                    jalveDorState.setCurrentBetType(position);
                    viewModel.postConflictResult();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            final int selectedColor = ThemeWrapper.getSportColors().getAccentColor();
            // Unselected tabs use the text shade at 40% alpha for icons and 70% for text, while
            // the selected state uses the accent color.
            final int iconColor = ColorUtils.withAlphaPercent(ThemeWrapper.getSportColors().getTextShade(), 40);
            final int textColor = ColorUtils.withAlphaPercent(ThemeWrapper.getSportColors().getTextShade(), 70);
            Drawable selectedTab = ContextCompat.getDrawable(requireContext(), R.drawable.background_with_radius);
            if (selectedTab != null) {
                // MULTIPLY tints the rounded background drawable with the accent color before it
                // becomes the selection indicator.
                selectedTab.setColorFilter(ThemeWrapper.getSportColors().getAccentColor(), PorterDuff.Mode.MULTIPLY);
                fragmentBinding.tabLayout.setSelectedTabIndicator(selectedTab);
            }
            fragmentBinding.tabLayout.setTabTextColors(
                    ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), selectedColor, textColor));
            fragmentBinding.tabLayout.setTabIconTint(
                    ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), selectedColor, iconColor));
        }
    }

    /**
     * The unchecked cast is needed to loop over the pages as JalveDorCallbacks.
     */
    @SuppressWarnings("unchecked")
    private void populateTabs() {
        // Positions 0, 1 and 2 must line up with the titles in getPageTitle and the indexes used
        // in onTimerTick.
        fragments.add(0, SingleJalveDorFragment.newInstance());
        fragments.add(1, TalsaVoSlipFragment.newInstance());
        fragments.add(2, SystemSelectorFragment.newInstance());

        // Every page must implement JalveDorCallbacks, or the cast fails here with
        // ClassCastException.
        for (JalveDorCallbacks fragment : (List<JalveDorCallbacks>) (List<?>) fragments) {
            // Each page gets the shared view model and this fragment as its listener for system
            // and state changes.
            fragment.bindViewModel(viewModel);
            fragment.onSystemChanged(this);
            fragment.onStateChanged(this);
        }

        // Runs after the pages are bound, so the pager never shows a page that has no view model.
        setupViewPager((JalvedorFragmentBinding) binding);
        final UserData userData = AppSessionState.getUserData();
        // With no logged-in user, the onboarding, the balance view listeners and the avatar
        // listener are all skipped.
        if (userData != null) {
            ((JalvedorFragmentBinding) binding).includedTabs.setUserData(userData);
            ((JalvedorFragmentBinding) binding).includedTabs.executePendingBindings();
            showOnboarding();
            ((JalvedorFragmentBinding) binding).includedTabs.balanceView
                    .setOnStateUpdated(balanceType -> {
                        // The Kotlin callback expects Unit, so returning null is enough.
                        onStateUpdated(balanceType);
                        return null;
                    });
            ((JalvedorFragmentBinding) binding).includedTabs.balanceView.setOnClickListener(this::onFabClick);
            ((JalvedorFragmentBinding) binding).includedTabs.avatarImage.setOnClickListener(this::onBackClick);
        }
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback type.
     */
    private Unit onOnboardingShown(Boolean isShown) {
        if (isShown) {
            startBlinkAnimation();
        }
        return null;
    }

    /**
     * Runs on each balance type change and recomputes the bonus divider with the view model's
     * current bonus eligibility.
     */
    private Unit onStateUpdated(BalanceType balanceType) {
        updateBonusVisibility(balanceType, viewModel.canUseBonusBet());
        return null;
    }

    private void onFabClick(View view) {
        hideOnboarding();
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * A true socket message closes the screen through onRefresh; false is ignored.
     */
    private void onCloseRequested(Boolean showJalvedor) {
        if (showJalvedor)
            onRefresh();
    }

    private void onCloseClick(View view) {
        onRefresh();
    }

    /**
     * Passing false jumps without a scroll animation; onPageSelected still fires and stores the
     * new page.
     */
    private void selectTab(int position) {
        if (binding != null) {
            ((JalvedorFragmentBinding) binding).viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Only a true value acts, setting both the static type and the visible page to 1.
     */
    private void onTalsaVoEnabled(Boolean isMulti) {
        if (isMulti) {
            betType = 1;
            selectBetType(1);
        }
    }

    /**
     * Only a true value acts, moving to page 0.
     */
    private void onSingleBetEnabled(Boolean isMulti) {
        if (isMulti) {
            betType = 0;
            selectBetType(0);
        }
    }

    /**
     * The shared state is updated even when the pager already shows the page. The switch is posted
     * to the pager's message queue, so it runs after the current pass, and it is skipped when the
     * page already matches.
     */
    private void selectBetType(int type) {
        if (binding != null) {
            jalveDorState.setCurrentBetType(type);
            if (type != ((JalvedorFragmentBinding) binding).viewPager.getCurrentItem()) {
                ((JalvedorFragmentBinding) binding).viewPager.post(() -> selectTab(type));
            }
        }
    }

    /**
     * The divider shows only if all three hold: the balance is not Bonus, the view model allows a
     * bonus bet, and the bonus feature flag is on.
     */
    private void updateBonusVisibility(
            BalanceType state,
            boolean canUseBonusBet) {
        if (binding == null) return;
        if (BalanceType.Bonus != state && canUseBonusBet && FeatureFlags.isBonusEnabled()) {
            ((JalvedorFragmentBinding) binding).includedTabs.divider.setVisibility(View.VISIBLE);
        } else {
            ((JalvedorFragmentBinding) binding).includedTabs.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingChanged2(boolean isLoading) {

    }

    /**
     * A true value triggers a back press, leaving the screen.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Example with the multi-to-single flag off, a max events count of at least 3 and a count of
     * 3: page 0 is locked because the count is above 1, and page 1 is open. Page 2 opens if max
     * selections is at least 3 and there are no stake options. The selected page then becomes 1,
     * or 2 if the stored type is already 2.
     */
    @Override
    public void onTimerTick(int timeLeft) {
        // enable/disable single slip
        setTabEnabled(0, (Config.getHasMultiToSingleJalveDor() || timeLeft == 1 || timeLeft == 0)
                && timeLeft <= Config.getTalsaVoMaxEventsCount()
                    && (!JalveDorManager.getInstance().isTalsaVo() || timeLeft <= 1));

        // enable/disable multi slip
        setTabEnabled(1, timeLeft > 1 && timeLeft <= Config.getTalsaVoMaxEventsCount());

        // enable/disable system slip
        setTabEnabled(2, timeLeft > 2
                && timeLeft <= AppSettings.getMaxSelections()
                && !JalveDorManager.getInstance().hasStakeOptions());

        // With the flag on, a user on page 0 stays there, and a count of 0 changes nothing. With
        // it off, every tick recomputes and reselects the page.
        if (Config.getHasMultiToSingleJalveDor()) {
            if (betType != 0 && timeLeft > 0) {
                updateBetTypeForCount(timeLeft);
                selectBetType(betType);
            }
        } else {
            updateBetTypeForCount(timeLeft);
            selectBetType(betType);
        }

        // The view binding receives the raw count.
        if (null != binding) {
            ((JalvedorFragmentBinding) binding).setCurrentItem(timeLeft);
        }
    }

    /**
     * Shows or hides the loading cover over the content; it does nothing once the view is gone.
     */
    @Override
    protected void setActivityProgress(boolean isLoading) {
        if (null != binding) {
            ((JalvedorFragmentBinding) binding).loadingContainer.setCoverShown(isLoading);
        }
    }

    /**
     * Only a count of exactly 2 unsubscribes the view model.
     */
    @Override
    public void onBetCountChanged2(int betCount) {
        if (betCount == 2) {
            viewModel.unsubscribe();
        }
    }

    /**
     * An existing binding is reused rather than inflated again.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (binding == null) {
            binding = JalvedorFragmentBinding.inflate(inflater, container, false);
        }

        // Bound to the view lifecycle, so socket messages stop reaching this fragment when its
        // view is destroyed.
        WebSocketClient.getInstance().getObserveMessage().observe(getViewLifecycleOwner(),
                jalvedor -> onCloseRequested(jalvedor));

        return ((JalvedorFragmentBinding) binding).getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the page list when the fragment itself is destroyed.
        fragments.clear();
    }

    @Override
    public void onDestroyView() {
        toggleFab(false);
        // Observers are removed before super tears down the view.
        viewModel.removeObservers(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        toggleFab(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When stakes exist, reselects the page stored in the shared state, for example after
        // returning from another screen.
        if (getActivity() != null && !JalveDorManager.getInstance().getStakeList().isEmpty()) {
            selectBetType(jalveDorState.getCurrentBetType());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The match subscription is keyed by the view model's hash code.
        JalveDorManager.getInstance().unsubscribeMatch(viewModel.hashCode());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismiss if no stakes
        if (JalveDorManager.getInstance().getStakeList().size() <= 0) {
            // onRefresh starts leaving the screen when there are no stakes, but the setup below
            // still runs.
            onRefresh();
        }

        observeViewModel();
        // Must follow observeViewModel because pages are bound to viewModel; the avatar listener
        // set just after replaces the back-press listener set inside, so the avatar closes the
        // screen through onRefresh.
        populateTabs();
        jalveDorState.setLanguageID(AppPreferences.getLanguageId());
        ((JalvedorFragmentBinding) binding).includedTabs.avatarImage.setOnClickListener(this::onCloseClick);

        if (AppSessionState.getUserData() != null) {
            ((JalvedorFragmentBinding) binding).includedTabs.balanceView.setVisibility(View.VISIBLE);
        } else {
            ((JalvedorFragmentBinding) binding).includedTabs.balanceView.setVisibility(View.GONE);
        }

        Window window = requireActivity().getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds, so
        // this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ThemeWrapper.getSportColors().getMainBase());

        ((JalvedorFragmentBinding) binding).includedTabs.executePendingBindings();
    }

    @Override
    public void onRefresh() {
        // Does nothing once detached. Inside MainActivity or MoreActivity the screen lives in a
        // navigation graph and is popped; in any other host a back press closes it.
        if (isAdded()) {
            if (!(getActivity() instanceof MainActivity) && !(getActivity() instanceof MoreActivity)) {
                getActivity().onBackPressed();
            } else {
                Navigation.findNavController(requireView()).popBackStack();
            }
        }
    }

    /**
     * Tab views are reached as children of the TabLayout's first child. A disabled tab becomes
     * unclickable, drops to 30% alpha and gets a lock icon, while enabling it clears the icon. An
     * index with no tab is skipped by the null checks.
     */
    public void setTabEnabled(int tabIndex, boolean isEnabled) {
        View tab = ((ViewGroup) ((JalvedorFragmentBinding) binding).tabLayout.getChildAt(0))
                .getChildAt(tabIndex);
        if (tab != null) {
            tab.setClickable(isEnabled);
            tab.setAlpha(isEnabled ? 1 : .3f);
        }

        final TabLayout.Tab tabAt = ((JalvedorFragmentBinding) binding).tabLayout.getTabAt(tabIndex);
        if (tabAt != null) {
            if (isEnabled) {
                tabAt.setIcon((Drawable) null);
            } else {
                tabAt.setIcon(R.drawable.ic_lock);
            }
        }
    }

    /**
     * The behavior value 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only
     * the visible page is resumed. The count is fixed at 3 whatever the list size, and titles come
     * from the translation service, with any other position left to the superclass.
     */
    private static final class JalveDorPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> pages;

        JalveDorPagerAdapter(FragmentManager fm, List<Fragment> pages) {
            super(fm, 1);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return TranslationsPrefService.getSportTranslations().getJalvedorSingle();
                case 1:
                    return TranslationsPrefService.getSportTranslations().getJalvedorMulti();
                case 2:
                    return TranslationsPrefService.getSportTranslations().getJalvedorSystem();
                default:
                    return super.getPageTitle(position);
            }
        }
    }
}
