/*
 * Abstract binding for a row of five tabs under a root LinearLayout, each tab an included
 * TitleSubtitleBinding3 with its own binding object. The constructor stores the five includes in
 * first-to-fifth order, and the bindable tabItems array enters through the abstract setItems.
 */
package app.databinding;

import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TabListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TitleSubtitleBinding3 tabFifth;
    @NonNull
    public final TitleSubtitleBinding3 tabFirst;
    @NonNull
    public final TitleSubtitleBinding3 tabFourth;
    @NonNull
    public final LinearLayout tabRoot;
    @NonNull
    public final TitleSubtitleBinding3 tabSecond;
    /**
     * A raw SparseArray, so its element type goes unchecked, and no rule on its keys is declared
     * here.
     */
    @Bindable
    protected SparseArray tabItems;
    @NonNull
    public final TitleSubtitleBinding3 tabThird;

    protected TabListBinding(Object component, View root, int localFieldCount, LinearLayout tabRoot1,
            TitleSubtitleBinding3 tabFirst1,
            TitleSubtitleBinding3 tabSecond1, TitleSubtitleBinding3 tabThird1,
            TitleSubtitleBinding3 tabFourth1,
            TitleSubtitleBinding3 tabFifth1) {
        super(component, root, localFieldCount);
        this.tabRoot = tabRoot1;
        this.tabFirst = tabFirst1;
        this.tabSecond = tabSecond1;
        this.tabThird = tabThird1;
        this.tabFourth = tabFourth1;
        this.tabFifth = tabFifth1;
    }

    /**
     * Sets the value behind tabItems; its annotation allows null.
     */
    public abstract void setItems(@Nullable SparseArray value);
}
