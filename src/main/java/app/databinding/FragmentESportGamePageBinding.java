/*
 * Typed binding for a game page layout that holds a frame container, a veil-wrapped recycler, an
 * included tab toolbar binding and an app bar. Inflation goes through data binding, and the
 * generated subclass is returned cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class FragmentESportGamePageBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;

    public final VeilRecyclerFrameView veilView;

    public final FilterToolbarBinding contentTabs;

    public final SimpleAppBar toolbarNew;

    /**
     * Not assigned by the shown constructor, so it stays null until a subclass sets it.
     */
    protected String mTitle;

    protected FragmentESportGamePageBinding(Object obj, View root, int localFieldCount,
                                            FrameLayout container,
                                            VeilRecyclerFrameView veilView,
                                            FilterToolbarBinding contentTabs,
                                            SimpleAppBar appBar) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.veilView = veilView;
        this.contentTabs = contentTabs;
        // The appBar argument is stored under the name toolbarNew.
        this.toolbarNew = appBar;
    }

    public static FragmentESportGamePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with no binding component.
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static FragmentESportGamePageBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        // Inflates the fragment_e_sport_game_page layout; the resulting binding must extend this
        // class for the cast to succeed.
        return (FragmentESportGamePageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_e_sport_game_page, root, attachToRoot, obj);
    }
}
