/*
 * Abstract data-binding holder for a layout that has a Material button, a root ConstraintLayout
 * and four included child bindings. Each of these is stored as a final field, assigned once in the
 * constructor after ViewDataBinding is set up. It declares setters for the bound label, color and
 * subtitle, and a concrete subclass must implement them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final SingleTextBinding6 leftItem;
    @NonNull
    public final SingleTextBinding6 rightItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextValueBinding topItem;
    @NonNull
    public final TextValueBinding bottomItem;

    /**
     * These are the bound values kept for subclasses. enabled has no abstract setter here, unlike
     * the other three.
     */
    protected String label;
    protected int color;
    protected boolean enabled;
    protected String subtitle;

    /**
     * leftItem, rightItem, topItem and bottomItem are bindings of included layouts, so their views
     * are reached through them.
     */
    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, SingleTextBinding6 leftItem, SingleTextBinding6 rightItem, ConstraintLayout rootLayout, TextValueBinding topItem, TextValueBinding bottomItem) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.rootLayout = rootLayout;
        this.topItem = topItem;
        this.bottomItem = bottomItem;
    }

    public abstract void setColor(int color);

    public abstract void setLabel(String label);

    public abstract void setSubtitle(String subtitle);
}
