/*
 * Abstract base for an e-sport filter row binding. It holds four views plus the view model and
 * filter text fields that a subclass fills through the abstract setters. The static inflate
 * helpers load the item_e_sport_filter layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

import esport.ESportGameItem;

public abstract class FilterItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final AppCompatImageView iconView;
    public final MaterialTextView subtitleText;
    /**
     * Filled by subclass implementations of setViewModel; null until then.
     */
    protected ESportGameItem viewModel;
    protected String filterText;

    protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                                MaterialTextView titleText, AppCompatImageView iconView, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but inflation is done without a component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static FilterItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding produced for this layout extends this class;
        // otherwise it throws ClassCastException.
        return (FilterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_e_sport_filter, root, attachToRoot, component);
    }

    public ESportGameItem getViewModel() {
        // Returns the last stored model, or null if none has been set.
        return viewModel;
    }

    public abstract void setViewModel(ESportGameItem viewModel);

    public abstract void setFilterText(String filterText);

}
