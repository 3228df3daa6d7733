/*
 * Holds the single view of the selected leagues events screen, a VeilRecyclerFrameView from the
 * androidveil library, which pairs a RecyclerView with placeholder items that can be shown while
 * content loads. The inflate methods build the layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class SolriRiaEventsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final VeilRecyclerFrameView leaguesView;

    protected SolriRiaEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VeilRecyclerFrameView leaguesView) {
        // The only reference is assigned once; the field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.leaguesView = leaguesView;
    }

    @NonNull
    public static SolriRiaEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SolriRiaEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_selected_leagues_events, root, attachToRoot, component);
    }
}
