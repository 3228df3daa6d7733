/*
 * Binds the fragment_bet_slip_bottom_sheet layout, which holds a coordinator layout, a drag
 * handle, a tab layout and a ViewPager2. Static inflate calls build that layout through the data
 * binding library and cast the result to this type. The protected constructor, reached through a
 * subclass, stores each view once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * BINDING CLASS FOR FragmentJalveDorBottomSheet
 */
public abstract class JalveDorBottomSheetBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.bottomsheet.BottomSheetDragHandleView dragHandle;
    /**
     * Nothing in this class links tabLayout to viewPager; any syncing between them has to be set
     * up by the code that uses the binding.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Arguments arrive pager first and coordinator last, the reverse of the field declarations,
     * and each is assigned by name.
     */
    protected JalveDorBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.google.android.material.bottomsheet.BottomSheetDragHandleView dragHandle
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.dragHandle = dragHandle;
        this.coordinatorLayout = coordinatorLayout;
    }
    @NonNull
    public static JalveDorBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * With attachToRoot true and a non-null root, the inflated views are added to root; otherwise
     * root only supplies layout parameters. The cast throws ClassCastException if the layout maps
     * to another binding class.
     */
    @NonNull
    public static JalveDorBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (JalveDorBottomSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bet_slip_bottom_sheet, root, attachToRoot, bindingComponent);
    }
}
