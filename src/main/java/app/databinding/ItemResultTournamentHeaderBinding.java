/*
 * Abstract data binding for a tournament header row holding a logo, a divider and a title. Its
 * inflate helpers inflate item_result_tournament_header, and a concrete subclass implements
 * setChampionshipName to bind the name text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemResultTournamentHeaderBinding extends ViewDataBinding {

    public final ShapeableImageView logoView;

    public final View divider;

    public final TextView titleText;

    /**
     * Name bound by the concrete subclass; it may be null until setChampionshipName is called.
     */
    protected String ChampionshipName;

    protected ItemResultTournamentHeaderBinding(Object bindingComponent, View view, int localFieldCount,
        ShapeableImageView logoView,
        View divider,
        TextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.logoView = logoView;
        this.divider = divider;
        this.titleText = titleText;
    }

    public abstract void setChampionshipName(String result);

    public static ItemResultTournamentHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // This overload always passes a null binding component to the four-argument version.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemResultTournamentHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        // The returned binding comes from inflateInternal and is cast to this type, attached to
        // root only when attachToRoot is true.
        return (ItemResultTournamentHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_result_tournament_header, root,
              attachToRoot, bindingComponent);
    }
}
