/*
 * Gives typed access to the views of the bonus sport championships fragment and declares a
 * searchQuery layout variable that is set through an abstract setter. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with the fragment_bonus_sport_championships layout, and the
 * caller keeps the cast result as the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class BonusSportChampionshipsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * This is a stub proxy, not a view: its content exists only after the stub is inflated, so
     * check isInflated before using its view.
     */
    @NonNull
    public final ViewStubProxy contentLayout;
    @NonNull
    public final VeilRecyclerFrameView championshipList;

    protected String searchQuery;

    protected BonusSportChampionshipsBinding(Object bindings, View root, int localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinator
        , ViewStubProxy contentLayout
        , VeilRecyclerFrameView championshipList
    ) {
        super(bindings, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.championshipList = championshipList;
    }

    /**
     * The setter is abstract, so the value reaches the layout only through the concrete binding's
     * implementation.
     */
    public abstract void setSearchQuery(@Nullable String searchQuery);

    @NonNull
    public static BonusSportChampionshipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component returned here is discarded, and null is what gets forwarded as
        // bindings.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static BonusSportChampionshipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        return (BonusSportChampionshipsBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bonus_sport_championships, root, attachToRoot, bindings);
    }

}
