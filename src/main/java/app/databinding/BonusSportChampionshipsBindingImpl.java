/*
 * Concrete data binding for the bonus championships screen. It finds the app bar, coordinator,
 * content stub and veil list by id, passes them to the base class and binds no variables to views.
 * The id table, the size given to mapBindings and the casts in the constructor must agree slot by
 * slot, with the root in slot 0. mDirtyFlags tracks pending work: invalidateAll sets it, and
 * executeBindings clears it and then runs the stub's binding once the stub has been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.google.android.material.appbar.AppBarLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Binding of fragment_bonus_sport_championships: the app bar, the list and the stub of the content, found by their ids.
 */
public class BonusSportChampionshipsBindingImpl extends BonusSportChampionshipsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to slots 1 to 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.app_bar, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.coordinator, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.content_layout, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.championship_list, 4);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public BonusSportChampionshipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root in slot 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BonusSportChampionshipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The stub is wrapped in a ViewStubProxy so its layout can be inflated
        // later and reached through contentLayout.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            , (VeilRecyclerFrameView) bindings[4]
        );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's plain view tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Links the binding created when the stub inflates to this one, so it shares this
        // binding's component.
        this.contentLayout.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; once set, a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The value is only stored: no view of this layout shows it.
     */
    @Override
    public void setSearchQuery(@Nullable String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so field changes never request a rebind.
        return false;
    }

    /**
     * Nothing is bound from variables here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs only after the stub has been inflated; before that, getBinding() returns null and
        // there is nothing to bind.
        if (contentLayout.getBinding() != null) {
            executeBindingsOn(contentLayout.getBinding());
        }
    }
}
