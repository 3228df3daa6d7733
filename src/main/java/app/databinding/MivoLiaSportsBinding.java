/*
 * Holds the title, subtitle and icon views of the item_bet_race_sports layout and offers static
 * inflate helpers that return its concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class MivoLiaSportsBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * Constructor order is title, icon, subtitle, which differs from the field order. The two
     * MaterialTextView arguments must not be swapped.
     */
    protected MivoLiaSportsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView titleText, AppCompatImageView iconView, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public static MivoLiaSportsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MivoLiaSportsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The Data Binding runtime inflates the layout and returns its binding, attaching it to
        // root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bet_race_sports, root, attachToRoot, component);
    }
}
