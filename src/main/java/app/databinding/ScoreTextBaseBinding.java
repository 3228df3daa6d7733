package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a score text, whose only view is its root; the score is its one variable.
 */
public abstract class ScoreTextBaseBinding extends ViewDataBinding {

    @Bindable
    protected String score;

    protected ScoreTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setScore(@Nullable String score);

    @Nullable
    public String getScore() {
        return score;
    }
}
