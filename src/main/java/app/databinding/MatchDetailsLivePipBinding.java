/*
 * Exposes the two parts of the live match layout and inflates fragment_match_details_live_pip. The
 * included match info comes as its own MatchInfoBinding2, alongside the LiveInfoCustomView. The
 * three-argument inflate forwards the default component to the four-argument one, which calls
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoCustomView;

/**
 * Base binding of the live match view: the included match info and the live web view.
 */
public abstract class MatchDetailsLivePipBinding extends ViewDataBinding {

    /**
     * A nested binding, so the match info views are reached through liveInfo's own fields and its
     * getRoot().
     */
    @NonNull
    public final MatchInfoBinding2 liveInfo;

    @NonNull
    public final LiveInfoCustomView webViewLive;

    protected MatchDetailsLivePipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MatchInfoBinding2 liveInfo,
            LiveInfoCustomView webViewLive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveInfo = liveInfo;
        this.webViewLive = webViewLive;
    }

    @NonNull
    public static MatchDetailsLivePipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers that have no component still get a binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatchDetailsLivePipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<MatchDetailsLivePipBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_match_details_live_pip, root, attachToRoot, component);
    }
}
