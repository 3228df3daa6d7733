/*
 * Abstract binding base for the item_talsavo_off_the_day_show_more layout, exposing its root
 * LinearLayout and show-more text view and holding a NewTalsaVoOfTheDay reference for concrete
 * bindings to bind. The inflate overloads inflate that layout through the data binding runtime and
 * cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.betting.NewTalsaVoOfTheDay;

public abstract class TalsavoShowMoreBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView showMoreText;

    /**
     * Protected and never assigned in this class; concrete bindings read it while binding.
     */
    protected NewTalsaVoOfTheDay showMoreHandler;

    protected TalsavoShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView showMoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.showMoreText = showMoreText;
    }

    @NonNull
    public static TalsavoShowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TalsavoShowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout's generated binding extends this class; otherwise a
        // ClassCastException is thrown.
        return (TalsavoShowMoreBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_talsavo_off_the_day_show_more, root, attachToRoot, component);
    }
}
