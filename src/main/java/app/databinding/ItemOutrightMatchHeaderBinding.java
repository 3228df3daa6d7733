/*
 * Exposes the views of the item_outright_match_header layout, a card with a title, subtitle,
 * markets count and expand icon, together with storage for a header text variable. Instances come
 * from inflate, which passes this layout id to inflateInternal.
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

public abstract class ItemOutrightMatchHeaderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView expandIcon;

    /**
     * Backing value for the header text variable; this class declares no setter, so only
     * subclasses assign it.
     */
    protected String mHeaderText;

    @NonNull
    public final MaterialTextView marketsCount;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    /**
     * The views are taken in layout slot order, not in the order the fields are declared.
     */
    protected ItemOutrightMatchHeaderBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialTextView title,
            MaterialTextView subtitle,
            AppCompatImageView expandIcon,
            MaterialTextView marketsCount,
            MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.expandIcon = expandIcon;
        this.marketsCount = marketsCount;
        this.cardView = cardView;
    }

    @NonNull
    public static ItemOutrightMatchHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The returned default component is discarded, and null goes on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemOutrightMatchHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Both inflate overloads end here with the same layout id.
        return inflateInternal(
                inflater,
                R.layout.item_outright_match_header,
                root, attachToRoot, component);
    }
}
