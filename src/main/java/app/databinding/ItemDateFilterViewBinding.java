/*
 * Inflates the item_date_filter_view layout into a binding that exposes its card, icon and
 * material text label. Callers can use the three-argument inflate, which forwards to the
 * four-argument form with a null binding component. That form hands the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemDateFilterViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView label;

    /**
     * Stores the card, icon and label exactly as given. localFieldCount goes to ViewDataBinding
     * for observed-field bookkeeping.
     */
    protected ItemDateFilterViewBinding(Object bindingComponent, View root, int localFieldCount,
                                        MaterialCardView cardView,
                                        AppCompatImageView icon,
                                        MaterialTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.label = label;
    }

    public static ItemDateFilterViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // The returned default component is discarded, and null is passed on in its place.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemDateFilterViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {

        // attachToRoot decides whether the inflated view is added to root. With a null root the
        // view stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_date_filter_view, root, attachToRoot, component);
    }
}
