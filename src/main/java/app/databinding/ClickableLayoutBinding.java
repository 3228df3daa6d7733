/*
 * Abstract base for a binding whose layout root is a ConstraintLayout. It exposes that root and
 * holds the state flag, click listener and text that subclasses bind, and each concrete subclass
 * must supply setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    protected int mStateFlag;
    protected View.OnClickListener mClickListener;
    protected String mText;

    /**
     * _localFieldCount is the number of observed-object slots the concrete subclass tracks in
     * onFieldChange.
     */
    protected ClickableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
