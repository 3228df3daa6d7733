/*
 * Base fragment that connects a screen to its hosting activity and to shared live data. In
 * onCreate it picks up the activity as a view controller and a progress listener, when the
 * activity implements those interfaces. View model flags, errors and message codes are then routed
 * to that controller. Once the view exists, it observes a bet summary and a WebSocket maintenance
 * flag, and fragments that implement LiveMatchListener add or remove a maintenance screen when
 * that flag changes. Click helpers check connectivity first, and other helpers hide the keyboard,
 * navigate back and open a statistics screen.
 */
package app.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.maintenance.MaintenanceFragment;
import com.selvetia.app.application.statistic.StatisticWebViewFragment;
import com.selvetia.app.base.view.activities.ActivityViewController;
import com.selvetia.app.base.view.activities.BaseActivity;
import com.selvetia.app.base.viewmodel.BaseViewModel;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.app.utils.FragmentNavigator;
import com.selvetia.app.utils.NetworkUtils;
import com.selvetia.data.constants.Constants;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import ui.events.EventObserver;
import listeners.LiveMatchListener;
import progress.ProgressAware;
import tabs.SportTabPage;
import transitions.ScreenTransition;
import app.di3.WebSocketClient;

public abstract class BaseViewModelFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    /**
     * Both references are set only in onCreate, and only if the activity implements the matching
     * interface, then cleared in onDestroy. Every use checks them for null first.
     */
    private ActivityViewController activityCallbacks;
    private ProgressAware loadingListener;

    protected void onVisibilityChanged(@NonNull Observer visibility) {}
    protected void onStateRestored(@Nullable LifecycleOwner savedInstanceState, @NonNull Observer visibility) {}
    /**
     * Only a true value acts, asking the progress listener to disconnect sockets. A false value
     * does nothing.
     */
    protected void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            ProgressAware loadingListener = this.loadingListener;
            if (loadingListener != null) {
                loadingListener.disconnectSockets();
            }
        }
    }
    /**
     * Codes are passed to BaseActivity.handleAction. Under any other activity they are dropped.
     */
    protected void showMessageResource(int code) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleAction(code);
        }
    }
    protected void onBetCountChanged(int count) {}
    protected void onChildFragmentAttached(int position, @NonNull Fragment fragment) {}

    protected boolean shouldUseTransitions() {
        return false;
    }

    /* -----------------------------------------------------------------
     *  Lifecycle
     * ----------------------------------------------------------------- */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transitions are set in onCreate, so they are in place before the fragment is first
        // shown.
        if (shouldUseTransitions()) {
            setEnterTransition(new ScreenTransition());
            setExitTransition(new ScreenTransition());
        }

        // This runs after onAttach, so getActivity normally returns the host here.
        initActivityCallbacks();
    }

    @Override
    public void onDestroyView() {
        // Clearing progress before the view goes away stops an activity spinner started by this
        // screen from staying visible.
        setActivityProgress(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing these keeps a destroyed fragment from holding on to its activity.
        activityCallbacks = null;
        loadingListener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observers are bound to getViewLifecycleOwner, which is only available once a view
        // exists, so this call has to come after super.onViewCreated.
        observeJalveDorAndMessages();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button also goes to the superclass, whose result is returned unchanged.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
        }
        return super.onOptionsItemSelected(item);
    }

    /* -----------------------------------------------------------------
     *  Protected helpers for sub-classes
     * ----------------------------------------------------------------- */

    protected void hideKeyboardIfShown() {
        View view = getView();
        if (view != null) {
            hideKeyboard(view);
        }
    }

    protected void hideKeyboard(View view) {
        // Without an attached activity there is no input service to ask, so nothing happens.
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void setClickListenerWithConnectionCheck(View view, @NonNull View.OnClickListener listener) {
        // Replaces any earlier click listener. The given listener only runs while the device is
        // connected.
        view.setOnClickListener(v -> runIfConnected(listener, v));
    }

    protected void navigateBack() {
        FragmentNavigator.popBackStackIfAny(getParentFragmentManager());
    }

    protected int getSelectedTab() {
        // Returns MainActivity.getBottomNavHeight under MainActivity, and -1 under any other host.
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) requireActivity()).getBottomNavHeight();
        }
        return -1;
    }

    /* -----------------------------------------------------------------
     *  Utility helpers
     * ----------------------------------------------------------------- */

    private void runIfConnected(@NonNull View.OnClickListener listener, @NonNull View view) {
        // When offline, the click is swallowed and a no-internet error is shown instead.
        if (NetworkUtils.isConnected(requireContext())) {
            listener.onClick(view);
        } else {
            showNoInternetMessage();
        }
    }

    protected void openStatisticWebView(int id, int modeId, SportTabPage tabListener) {
        BaseData model = SocketDataManager.getInstance().getSportByItemId(id);
        // An id that SocketDataManager does not know opens nothing.
        if (model != null) {
            hideKeyboardIfShown();
            StatisticWebViewFragment fragment = StatisticWebViewFragment.newInstance(
                    model.getId(), modeId
            );
            fragment.setListener(tabListener);
            FragmentNavigator.replaceFragmentByTag(
                    fragment,
                    requireActivity().getSupportFragmentManager(),
                    Constants.ANIMATION_FRAGMENT_INSTANCE,
                    R.id.content_holder_full,
                    true
            );
        }
    }

    protected void showErrorMessage(@Nullable ErrorInfo data) {
        // A null error, or a host that is not an ActivityViewController, means no message is
        // shown.
        if (data != null && activityCallbacks != null) {
            activityCallbacks.setAppBarListener(data);
        }
    }

    protected void showNoInternetMessage() {
        // Builds an error with code 7 and the translated no-connection and check-connection texts.
        showErrorMessage(
                ErrorInfo.newBuilder()
                        .withCode(7)
                        .withMessage(TranslationsPrefService.getSportTranslations().getNoInternetConnection())
                        .withDescription(TranslationsPrefService.getSportTranslations().getCheckInternetConnection())
                        .build()
        );
    }

    protected void setActivityProgress(boolean isLoading) {
        if (activityCallbacks != null) {
            activityCallbacks.setLoading(isLoading);
        }
    }

    protected void setLoadingState(boolean isLoading, @Nullable ViewGroup container) {
        if (activityCallbacks != null) {
            activityCallbacks.setContainerVisibility(isLoading, container);
        }
    }

    /* -----------------------------------------------------------------
     *  Bus & LiveData observation
     * ----------------------------------------------------------------- */

    protected void observeJalveDorAndMessages() {
        observeJalveDor();
        WebSocketClient.getInstance().getObserveMessage().observe(getViewLifecycleOwner(), this::onMaintenanceChanged);
    }

    /**
     * The observers are bound to the fragment lifecycle, not the view lifecycle, so they last
     * until onDestroy. Each call adds another set, so call it once per view model. The values are
     * cast without checks: the failure and loading flags must be Boolean, the dismiss flag a Pair
     * of Boolean and ViewGroup, and codes Integer.
     */
    public void observeViewModel(@NonNull BaseViewModel viewModel) {
        viewModel.getFailureFlag().observe(this, value -> setActivityProgress((Boolean) value));
        viewModel.getDismissFlag().observe(this, value -> handleLoadingState((Pair) value));
        viewModel.getErrorEvents().observe(this, new EventObserver<>(this::showErrorMessage));
        viewModel.getLoadingFlag().observe(this, value -> onLoadingChanged((Boolean) value));
        viewModel.getCodeEvents().observe(this, value -> handleMessageCode((Integer) value));
    }

    /* -----------------------------------------------------------------
     *  Private helpers
     * ----------------------------------------------------------------- */

    private void initActivityCallbacks() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActivityViewController) {
            activityCallbacks = (ActivityViewController) activity;
        }
        if (activity instanceof ProgressAware) {
            loadingListener = (ProgressAware) activity;
        }
    }

    private void observeJalveDor() {
        JalveDorManager.getInstance().summaryLiveData.observe(getViewLifecycleOwner(), this::onJalveDorUpdate);
    }

    private void onJalveDorUpdate(@NonNull JalveDorManager.JalveDorSummary summary) {
        onBetCountChanged(summary.getCount());
    }

    // Adds or removes the maintenance screen on live match screens.
    private void onMaintenanceChanged(Boolean isMaintenance) {
        // Only fragments that implement LiveMatchListener react. The maintenance screen is found
        // by the simple class name used as its tag.
        if (this instanceof LiveMatchListener) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Fragment fragment = parentFragmentManager.findFragmentByTag(MaintenanceFragment.class.getSimpleName());
            // On true, an existing tagged fragment is reused or a new one is created, and it is
            // added to content_holder only if it is not already added. On false, it is removed
            // only if it is present and added. Repeated equal values therefore change nothing.
            if (isMaintenance) {
                if (fragment == null) {
                    fragment = MaintenanceFragment.create();
                }
                if (!fragment.isAdded()) {
                    parentFragmentManager.beginTransaction()
                            .add(R.id.content_holder, fragment, MaintenanceFragment.class.getSimpleName()).commit();
                    return;
                }
            } else if (fragment != null && fragment.isAdded()) {
                parentFragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }

    private void handleLoadingState(Pair pair) {
        // A null pair is ignored. Otherwise first is the loading flag and second is the container.
        if (pair != null) {
            setLoadingState((Boolean) pair.first, (ViewGroup) pair.second);
        }
    }

    private void handleMessageCode(Integer code) {
        // A null code is ignored, because unboxing it for showMessageResource would throw.
        if (code != null) {
            showMessageResource(code);
        }
    }

}
