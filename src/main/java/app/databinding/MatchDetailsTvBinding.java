/*
 * Exposes the views of the match details TV screen: a CustomPlayerView, a content layout, a
 * ViewStubProxy for the tabs and the included tabs binding. It also holds two bindable values,
 * title and tabIndex, whose setters a concrete subclass must implement. The inflate methods build
 * the layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;

import com.selvetia.app.application.details.sections.livetv.CustomPlayerView;

public abstract class MatchDetailsTvBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomPlayerView playerView;

    /**
     * A ViewStubProxy wraps a ViewStub, so the views it holds exist only after the stub is
     * inflated; check isInflated, or expect getBinding to return null before then.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy contentTabs;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * The binding of an included layout; its views are reached through this object rather than
     * through fields on this class.
     */
    @NonNull
    public final MatchItemBinding4 tabsBinding;

    @Bindable
    protected String title;

    /**
     * A primitive int, so it reads 0 until setTabIndex assigns another value.
     */
    @Bindable
    protected int tabIndex;

    protected MatchDetailsTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomPlayerView playerView, androidx.databinding.ViewStubProxy contentTabs,
            LinearLayoutCompat contentLayout, MatchItemBinding4 tabsBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.contentTabs = contentTabs;
        this.contentLayout = contentLayout;
        this.tabsBinding = tabsBinding;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setTabIndex(int tabIndex);

    @NonNull
    public static MatchDetailsTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MatchDetailsTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_match_details_tv, root, attachToRoot, component);
    }
}
