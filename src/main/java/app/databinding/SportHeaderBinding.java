/*
 * Abstract binding base for a header with an icon and a label, storing bound values such as title,
 * subtitle, sport id and three flag-and-index pairs in protected fields. Concrete subclasses
 * implement the abstract setters, which are how callers change those values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class SportHeaderBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final android.widget.TextView label;

    protected String title;
    protected String subtitle;
    protected List items;
    protected int sportId;
    protected boolean firstFlag;
    protected int firstIndex;
    protected boolean secondFlag;
    protected int secondIndex;
    protected boolean thirdFlag;
    protected int thirdIndex;

    /**
     * Only the two views come through the constructor; every bound field keeps its Java default
     * (null, 0 or false) until its setter runs.
     */
    protected SportHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSportId(int sportId);

    public abstract void setFirstFlag(boolean firstFlag);

    public abstract void setFirstIndex(int firstIndex);

    public abstract void setSecondFlag(boolean secondFlag);

    public abstract void setSecondIndex(int secondIndex);

    public abstract void setThirdFlag(boolean thirdFlag);
}
