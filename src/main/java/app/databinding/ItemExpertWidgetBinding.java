/*
 * Abstract binding that keeps final references to an image, a text view and a RecyclerView from
 * the item_expert_widget layout and inflates that layout through the Data Binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemExpertWidgetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView expertList;

    /**
     * Called by subclasses with the views they resolved; each reference is assigned once here and
     * never changes.
     */
    protected ItemExpertWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.recyclerview.widget.RecyclerView expertList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.expertList = expertList;
    }

    /**
     * Inflates with no binding component by delegating to inflateInternal; root and attachToRoot
     * behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemExpertWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static ItemExpertWidgetBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so a layout mapped to an unrelated binding class fails
        // with ClassCastException.
        return (ItemExpertWidgetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_expert_widget, root, attachToRoot, component);
    }
}
