package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.base.fragment.BaseViewModelFragment;

import com.selvetia.app.application.details.sections.liveinfo.PipManager;
import com.selvetia.app.utils.FragmentNavigator;

/**
 * <p>
 * Base class for live info and live tv fragments. Contains generic
 * functionality
 * that is used in both fragments.
 * </p>
 *
 * @param <T> generic type of view data binding
 */
public abstract class BaseLiveFragment<T extends ViewDataBinding>
        extends BaseViewModelFragment<T> {

    public abstract int getTitleResId();

    public abstract int getLayoutResId();

    public abstract String getScreenName();

    public void setKeepScreenOn(boolean isKeepScreenOn) {
        final Activity activity = getActivity();
        // Does nothing while there is no activity or it is finishing, so a late call leaves the
        // window untouched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isKeepScreenOn) {
            // The mask equals the value, so only the keep-screen-on bit changes and other window
            // flags stay as they are.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onPipReset() {
    }

    /**
     * Sends a pip removal broadcast for the visible pip, the live info one first,
     * telling it whether the pip needs to be retrieved.
     */
    public void sendPipRemovalBroadcast(boolean needToRetrievePip) {
        final FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final PipManager.PipState primary = PipManager.getInstance().getPrimary();
        final PipManager.PipState secondary = PipManager.getInstance().getSecondary();
        // Primary is checked first. When both are visible, only the live info receiver is
        // notified; when neither is, nothing is sent.
        if (primary.isVisible()) {
            final Intent intent = new Intent("action_live_info_pip_removal_receiver");
            intent.putExtra("need_to_retrieve_pip", needToRetrievePip);
            activity.sendBroadcast(intent);
        } else if (secondary.isVisible()) {
            final Intent intent = new Intent("action_live_tv_pip_removal_receiver");
            intent.putExtra("need_to_retrieve_pip", needToRetrievePip);
            activity.sendBroadcast(intent);
        }
    }

    /**
     * Sets the navigator flag whatever the arguments; pipId and isLandScape are not read.
     */
    public void markPipActive(int pipId, boolean isLandScape) {
        FragmentNavigator.enabled = true;
    }
}
