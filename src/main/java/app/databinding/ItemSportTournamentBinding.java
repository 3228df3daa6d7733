/*
 * Abstract data binding for a tournament row with an icon, a checkbox, a name and a count. Its
 * inflate helpers inflate item_sport_tournament, and a concrete subclass implements setTournament
 * to push the model into these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.melbetgh.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemSportTournamentBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final MaterialCheckBox checkBox;

    public final TextView nameText;

    public final TextView countText;

    /**
     * Tournament bound by the concrete subclass's binding pass.
     */
    protected Tournament TournamentModel;

    protected ItemSportTournamentBinding(Object bindingComponent, View view, int localFieldCount,
        ImageView iconView,
        MaterialCheckBox checkBox,
        TextView nameText,
        TextView countText) {
        super(bindingComponent, view, localFieldCount);

        this.iconView = iconView;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.countText = countText;
    }

    /**
     * Implementations are expected to store the Tournament and request a rebind.
     */
    public abstract void setTournament(Tournament result);

    public static ItemSportTournamentBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // This overload always passes a null binding component to the four-argument version.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemSportTournamentBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        // Inflates item_sport_tournament and returns its binding, attaching it to root only when
        // attachToRoot is true.
        return (ItemSportTournamentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_tournament, root,
              attachToRoot, bindingComponent);
    }
}
