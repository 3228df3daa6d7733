/*
 * Abstract data binding for a sport row with a name, an icon and a count. The inflate helpers
 * inflate item_new_sport through the data binding library, and a concrete subclass, which the
 * language requires for this abstract class, supplies setSport to bind the Sport.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemNewSportBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialTextView nameText;

    public final AppCompatImageView iconView;

    public final MaterialTextView countText;

    /**
     * Bound Sport, held for the concrete subclass's binding pass.
     */
    protected Sport SportModel;

    protected ItemNewSportBinding(Object bindingComponent, View view, int localFieldCount,
        ConstraintLayout rootLayout,
        MaterialTextView nameText,
        AppCompatImageView iconView,
        MaterialTextView countText) {
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.iconView = iconView;
        this.countText = countText;
    }

    /**
     * Implementations are expected to store the Sport and schedule a rebind.
     */
    public abstract void setSport(Sport result);

    public static ItemNewSportBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // This overload always passes a null binding component to the four-argument version.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemNewSportBinding inflate(LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching when attachToRoot is true, and
        // returns its binding cast to this type.
        return (ItemNewSportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_sport, root, attachToRoot,
            bindingComponent);
    }
}
