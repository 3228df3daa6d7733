/*
 * Binds a switch row whose label comes from an included view_label_light layout, driven by three
 * variables: label, checked state and description. Each setter records its own dirty bit and
 * requests a rebind. executeBindings then applies only the parts whose bits are set, forwards the
 * label to the included binding and runs that child's pending bindings in the same pass.
 * Invalidation, the lifecycle owner and pending-binding checks are also passed to the included
 * binding, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class LabelSwitchBinding extends SwitchSettingBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Three binding slots: the root at slot 0 holds the include, and the include's binding
        // lands in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"view_label_light"}, new int[]{2}, new int[]{com.selvetia.melbetgh.R.layout.view_label_light});
        viewIds = null;
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 included binding changed, 0x2 label, 0x4 checked, 0x8 description, 0x10 full
     * invalidation.
     */
    private long mDirtyFlags = -1;

    public LabelSwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        includes,
                        viewIds));
    }

    private LabelSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (SwitchCompat) bindings[1]
                , (LabelIndexBinding) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);

        // Links the included binding to this one, so a rebind request from the child is routed
        // through this binding.
        setContainedBinding(settingItem);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh also reapplies the child's own bindings.
        this.settingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.settingItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stays pending while the included binding has unapplied changes, even when this binding's
        // own flags are clear.
        if (settingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A null for id 36 throws NullPointerException when unboxed into setChecked's boolean
        // parameter, and a value of the wrong type throws ClassCastException.
        if (130 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (36 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (95 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLabelChanged((LabelIndexBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the included binding sets bit 0x1; other ids return false, so no rebind
     * is requested for them.
     */
    private boolean onLabelChanged(LabelIndexBinding settingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.mLabel;
        boolean isDisabled = this.mChecked;
        java.lang.String description = this.mDescription;

        // Each mask pairs one variable's bit with 0x10, so every branch runs after invalidateAll.
        // For example, setChecked alone leaves 0x4: 0x4 & 0x14 is nonzero, while 0x4 & 0x18 and
        // 0x4 & 0x12 are both 0.
        if ((dirtyFlags & 0x14L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, isDisabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.switchView.setHint(description);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.settingItem.setLabel(label);
        }
        // Set only on full invalidation, because the value is a fixed resource id.
        if ((dirtyFlags & 0x10L) != 0) {
            this.settingItem.setIndex(com.selvetia.melbetgh.R.id.switcher);
        }
        // Runs after setLabel so the child applies the new label in this same pass. Bit 0x1
        // matches none of the masks above, so a change in the child leads only to this call.
        ViewDataBinding.executeBindingsOn(this.settingItem);
    }

    public void setLabel(@Nullable java.lang.String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 130, the same id that setVariable routes to this setter.
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.mChecked = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String hintText) {
        this.mDescription = hintText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
}
