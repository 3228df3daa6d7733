/*
 * Abstract binding for the home top-sport layout: a root LinearLayout, a row with start and end
 * frames, a RecyclerView, and a veil frame with an included SettingsItemBinding. The constructor
 * stores each reference in the field of the same name. title and spanCount are bindable values
 * that enter through the two abstract setters. Both inflate overloads end in inflateInternal,
 * which inflates the layout and returns its binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class HomeTopSportBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat topSportRow;
    @NonNull
    public final FrameLayout topSportStart;
    @NonNull
    public final FrameLayout topSportEnd;
    @NonNull
    public final LinearLayout topSportRoot;
    @Bindable
    protected String title;
    @Bindable
    protected int spanCount;
    @NonNull
    public final RecyclerView topSportList;
    /**
     * An included layout has its own binding object, so its views and variables are reached
     * through this field, not through this class.
     */
    @NonNull
    public final SettingsItemBinding topSportVeil;
    @NonNull
    public final VeilRecyclerFrameView topSportVeilFrame;

    protected HomeTopSportBinding(Object component, View root, int localFieldCount, LinearLayout topSportRoot,
            LinearLayoutCompat topSportRow, FrameLayout topSportStart, FrameLayout topSportEnd,
            RecyclerView topSportList, SettingsItemBinding topSportVeil,
            VeilRecyclerFrameView topSportVeilFrame) {
        super(component, root, localFieldCount);
        this.topSportRoot = topSportRoot;
        this.topSportRow = topSportRow;
        this.topSportStart = topSportStart;
        this.topSportEnd = topSportEnd;
        this.topSportList = topSportList;
        this.topSportVeil = topSportVeil;
        this.topSportVeilFrame = topSportVeilFrame;
    }

    /**
     * Passes a null binding component to the four-argument form.
     */
    public static HomeTopSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static HomeTopSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters. A binding of another type for this layout throws
        // ClassCastException on the cast.
        return (HomeTopSportBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_top_sport,
                parent, attachToParent, component);
    }

    public abstract void setTitle(@Nullable String value);

    /**
     * Takes a plain int, and nothing in this class checks its range.
     */
    public abstract void setSpanCount(int value);

}
