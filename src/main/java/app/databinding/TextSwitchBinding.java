/*
 * Abstract binding for a two-item tab switch: a TabLayout with first and second TabItem
 * references, all stored by the constructor, and no bindable variables. Both inflate overloads end
 * in inflateInternal with the item_text_switch layout, which returns the binding cast to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TextSwitchBinding extends androidx.databinding.ViewDataBinding {
    /**
     * TabLayout turns each TabItem into a tab while inflating, so change the tabs through
     * switchTabs rather than through these references.
     */
    @NonNull
    public final TabItem firstSwitchItem;
    @NonNull
    public final TabItem secondSwitchItem;
    @NonNull
    public final TabLayout switchTabs;

    protected TextSwitchBinding(Object component, View root, int localFieldCount, TabItem firstSwitchItem1, TabItem secondSwitchItem1, TabLayout switchTabs1) {
        super(component, root, localFieldCount);
        this.firstSwitchItem = firstSwitchItem1;
        this.secondSwitchItem = secondSwitchItem1;
        this.switchTabs = switchTabs1;
    }

    public static TextSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes a null binding component to the four-argument form.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static TextSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object dataBindingComponent) {
        // Throws ClassCastException if the binding for this layout is not a subclass of this type.
        return (TextSwitchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_text_switch,
                parent, attachToParent, dataBindingComponent);
    }
}
