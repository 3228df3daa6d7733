/*
 * Abstract binding holder for a switch row. It stores the MaterialSwitch and its root
 * ConstraintLayout, and keeps the enabled flag and title for subclasses, which must implement
 * setChecked and setTitle. enabled is a boxed Boolean, so it can be null as well as true or false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SwitchTitleBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final MaterialSwitch switchView;
    protected Boolean enabled;
    protected String title;

    protected SwitchTitleBinding(Object bindingComponent, View root, int localFieldCount, MaterialSwitch switchView, ConstraintLayout layoutRoot) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
        this.layoutRoot = layoutRoot;
    }

    public abstract void setChecked(Boolean enabled);

    public abstract void setTitle(String title);
}
