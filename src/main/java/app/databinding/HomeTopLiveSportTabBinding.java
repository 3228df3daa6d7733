/*
 * Binds the home top live sport tab layout as public final fields: an icon, a label, a card and a
 * LinearLayoutCompat. The static inflate methods are the entry point and hand the layout to the
 * data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

public abstract class HomeTopLiveSportTabBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final TextView labelText;

    public final MaterialCardView cardView;

    public final LinearLayoutCompat tabsLayout;

    /**
     * Stores the four views as received, after the base binding is built from the component, root
     * and local field count.
     */
    protected HomeTopLiveSportTabBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView iconImage,
        TextView labelText,
        MaterialCardView cardView,
        LinearLayoutCompat tabsLayout
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.cardView = cardView;
        this.tabsLayout = tabsLayout;
    }

    /**
     * Same as the four-argument overload with a null component.
     */
    public static HomeTopLiveSportTabBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static HomeTopLiveSportTabBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast is valid only while layout_home_top_live_sport_tab is bound to this class.
        return ((HomeTopLiveSportTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.layout_home_top_live_sport_tab, root, attachToRoot, component));
    }

}
