/*
 * Declares the view fields and the championship variable for the live-championship list item. A
 * concrete subclass supplies setChampionship and the bind logic. The static inflate methods create
 * the binding from the item_live_championship layout through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.melbetgh.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LiveChampionshipItemBinding extends ViewDataBinding {

    public final ShapeableImageView logo;

    public final View divider;

    public final MaterialCheckBox favoriteCheckBox;

    public final TextView nameView;

    /**
     * Protected so the concrete subclass can store and read the bound championship.
     */
    protected Championship mChampionship;

    protected LiveChampionshipItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView logo, View divider, MaterialCheckBox favoriteCheckBox, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.divider = divider;
        this.favoriteCheckBox = favoriteCheckBox;
        this.nameView = nameView;
    }

    public static LiveChampionshipItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LiveChampionshipItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      Object component) {
        // inflateInternal returns the generated binding for this layout, and the cast succeeds
        // only when that binding extends this type.
        return (LiveChampionshipItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_live_championship, root, attachToRoot, component);
    }

    public abstract void setChampionship(Championship championship);
}
