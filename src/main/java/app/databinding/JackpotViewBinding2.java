/*
 * Abstract binding for the new jackpot view layout. It holds the title, icon, arrow, description
 * and card views, which a generated subclass passes in once. Its static factories inflate that
 * layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class JackpotViewBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * localFieldCount goes to ViewDataBinding and sizes its table of observed fields; each view is
     * stored as given and never reassigned.
     */
    protected JackpotViewBinding2(@NonNull Object obj, @NonNull View root, int localFieldCount, @NonNull MaterialTextView titleText, @NonNull ImageView iconImage, @NonNull AppCompatImageView arrowImage, @NonNull MaterialTextView descriptionText, @NonNull MaterialCardView cardView) {
        super(obj, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
    }

    @NonNull
    public static JackpotViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and the inflation below always passes a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithTag(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static JackpotViewBinding2 inflateWithTag(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the inflated layout is bound to a JackpotViewBinding2 subclass;
        // attachToRoot decides whether the new view is added to root.
        return (JackpotViewBinding2) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.layout_new_jackpot_view, root, attachToRoot, component);
    }
}
