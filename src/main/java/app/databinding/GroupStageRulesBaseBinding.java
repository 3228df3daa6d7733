package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the group stage rules, a layout with no views of its own to bind.
 */
public abstract class GroupStageRulesBaseBinding extends ViewDataBinding {

    protected GroupStageRulesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
