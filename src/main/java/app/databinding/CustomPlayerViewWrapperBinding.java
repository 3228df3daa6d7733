/*
 * Abstract holder for a player wrapper layout. It exposes the player view and a stub proxy, plus
 * stream URL, player index and view model fields that a subclass fills through the abstract
 * setters. Both static inflate overloads end in inflateInternal on the custom_player_view_wrapper
 * layout, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.app.application.details.sections.livetv.CustomPlayerView;
import com.selvetia.app.application.details.sections.livetv.customlivetv.CustomLiveTvViewModel;
import com.selvetia.melbetgh.R;

public abstract class CustomPlayerViewWrapperBinding extends ViewDataBinding {

    @NonNull
    public final CustomPlayerView playerView;
    @NonNull
    public final ViewStubProxy playerStub;

    /**
     * These fields store the values handed to the abstract setters; only subclasses write them.
     */
    protected int playerIndex;
    protected String streamUrl;
    protected CustomLiveTvViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the base class and tells it how many observable fields the
     * subclass tracks.
     */
    protected CustomPlayerViewWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomPlayerView playerView
        , ViewStubProxy playerStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.playerStub = playerStub;
    }

    public abstract void setStreamUrl(@Nullable String streamUrl);

    public abstract void setPlayerIndex(int playerIndex);

    @Nullable
    public static CustomPlayerViewWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Nullable
    public static CustomPlayerViewWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which view tree is inflated. The component argument, possibly null,
        // is passed through unchanged.
        return inflateInternal(inflater, R.layout.custom_player_view_wrapper, root, attachToRoot, component);
    }
}
