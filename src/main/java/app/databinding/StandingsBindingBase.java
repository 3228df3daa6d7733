/*
 * Keeps the parts of a standings row, where the five value cells and the rank cell are bindings of
 * included layouts rather than plain views, and declares headerTitle as its one bindable variable.
 * A generated subclass passes every part to the protected constructor and must implement
 * setHeaderTitle; the field is protected, so only subclasses read it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a standings row: the name, the rank and result cells and the header row; the header title is its variable.
 */
public abstract class StandingsBindingBase extends ViewDataBinding {

    /**
     * Each cell is a nested binding: its views are reached through its own fields and its root
     * through getRoot.
     */
    @NonNull
    public final TextValueBinding2 firstCell;

    @NonNull
    public final TextValueBinding2 secondCell;

    @NonNull
    public final TitleTextBinding rankCell;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextValueBinding2 thirdCell;

    @NonNull
    public final TextValueBinding2 fourthCell;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final TextValueBinding2 fifthCell;

    @Bindable
    protected String headerTitle;

    /**
     * The TextValueBinding2 cells share a type, so the order of firstCell through fifthCell must
     * match the subclass's call.
     */
    protected StandingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextValueBinding2 firstCell,
            TextValueBinding2 secondCell,
            TitleTextBinding rankCell,
            TextView nameText,
            TextValueBinding2 thirdCell,
            TextValueBinding2 fourthCell,
            LinearLayout headerRow,
            TextValueBinding2 fifthCell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.rankCell = rankCell;
        this.nameText = nameText;
        this.thirdCell = thirdCell;
        this.fourthCell = fourthCell;
        this.headerRow = headerRow;
        this.fifthCell = fifthCell;
    }

    /**
     * Abstract, so the concrete subclass decides how the title reaches the views; no getter is
     * declared here.
     */
    public abstract void setHeaderTitle(@Nullable String headerTitle);
}
