/*
 * Holds one floating action button from a layout that a subclass builds. There is no inflate
 * factory and no layout variable, so the protected constructor is the only way in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;

public abstract class JalveDorFabBinding extends ViewDataBinding {

    @NonNull
    public final JalveDorFloatingActionButton fab;

    protected JalveDorFabBinding(Object bindings, View root, int localFieldCount
        , JalveDorFloatingActionButton fab
    ) {
        super(bindings, root, localFieldCount);
        this.fab = fab;
    }

}
