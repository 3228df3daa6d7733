/*
 * Holds one LinearLayout and six nested binding objects, five of type TextValueBinding2 and one of
 * type TitleTextBinding. It also holds five int bindable values and a String label. Each value has
 * an abstract setter, and a concrete subclass implements it and decides how the nested bindings
 * show the value.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SortingOptionsBinding extends ViewDataBinding {
    /**
     * The int values start at 0 and label starts at null. A subclass that binds before the setters
     * run shows those defaults.
     */
    @Bindable
    protected int pageIndex;
    @Bindable
    protected int pageSize;
    @Bindable
    protected int columnCount;
    @Bindable
    protected int rowCount;
    @Bindable
    protected String label;
    @Bindable
    protected int spanCount;
    @NonNull
    public final TextValueBinding2 firstView;
    @NonNull
    public final TextValueBinding2 secondView;
    /**
     * thirdView is the only entry of type TitleTextBinding. The others share TextValueBinding2, so
     * the order of the constructor arguments alone decides which field is which.
     */
    @NonNull
    public final TitleTextBinding thirdView;
    @NonNull
    public final TextValueBinding2 fourthView;
    @NonNull
    public final TextValueBinding2 fifthView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextValueBinding2 sixthView;

    protected SortingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextValueBinding2 firstView, @NonNull TextValueBinding2 secondView,
            @NonNull TitleTextBinding thirdView, @NonNull TextValueBinding2 fourthView,
            @NonNull TextValueBinding2 fifthView, @NonNull LinearLayout container,
            @NonNull TextValueBinding2 sixthView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.container = container;
        this.sixthView = sixthView;
    }

    public abstract void setPageIndex(int pageIndex);

    public abstract void setLabel(@Nullable String label);

    public abstract void setPageSize(int pageSize);

    public abstract void setColumnCount(int columnCount);

    public abstract void setRowCount(int rowCount);

    public abstract void setSpanCount(int spanCount);
}
