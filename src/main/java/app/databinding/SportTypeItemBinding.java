/*
 * Describes a sport type row (root layout, title, icon and count) and holds the Sport it shows,
 * which a concrete subclass applies to the views through setSport. The static inflate overloads
 * build the row from item_sport_type. The short overload passes a null component to the long one,
 * which calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.google.android.material.textview.MaterialTextView;

public abstract class SportTypeItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final AppCompatImageView iconImage;
    public final MaterialTextView countText;
    /**
     * Protected so the subclass implementing setSport can reach it; it may be null, because
     * setSport accepts null.
     */
    protected Sport sport;

    protected SportTypeItemBinding(Object _bindingComponent, View root_, int localFieldCount, ConstraintLayout rootLayout, MaterialTextView titleText, AppCompatImageView iconImage, MaterialTextView countText) {
        super(_bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.countText = countText;
    }

    public abstract void setSport(@Nullable Sport sport);

    public static SportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The layout is referenced through its fully qualified R class, so this file needs no R
     * import. The result is cast to SportTypeItemBinding, so the layout must map to this type.
     */
    public static SportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_sport_type, root, attachToRoot, component);
    }
}
