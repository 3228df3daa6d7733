/*
 * Declares the view references of the floating action button layout as public final fields and
 * inflates that layout through the data binding library. Both inflate overloads end in
 * inflateInternal, which builds the concrete binding for the layout. The constructor only stores
 * the views it is given and leaves all binding logic to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class CustomFabBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final AppCompatImageView fabImage;
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final MaterialTextView fabText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final LinearLayout stakeCard;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final CardView megaBetCard;

    /**
     * Subclasses pass views already pulled from the mapped bindings array. The parameter order
     * differs from the field order, and fabText and subtitleView share a type, so arguments have
     * to be matched by name.
     */
    protected CustomFabBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView rootCard
        , CircularProgressIndicator progressIndicator
        , AppCompatImageView fabImage
        , MaterialTextView fabText
        , CardView megaBetCard
        , LinearLayout stakeCard
        , MaterialTextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootCard = rootCard;
        this.progressIndicator = progressIndicator;
        this.fabImage = fabImage;
        this.fabText = fabText;
        this.megaBetCard = megaBetCard;
        this.stakeCard = stakeCard;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static CustomFabBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form forwards null as the binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static CustomFabBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only if the binding built for this layout extends this class; otherwise
        // it throws ClassCastException.
        return (CustomFabBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.custom_floating_action_button, root, attachToRoot, bindingComponent);
    }
}
