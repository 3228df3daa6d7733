/*
 * Keeps final references to the five views of a promotion card, handed in once by a generated
 * subclass through the protected constructor. No inflate method or bindable variable is declared,
 * so all view contents are set from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of a promotion card: a title, icons, a description and the card.
 */
public abstract class PromoBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Called by the subclass with views from the inflated layout; titleText and descriptionText
     * share a type, so swapping them compiles but binds the wrong views.
     */
    protected PromoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView titleText,
            ImageView icon,
            AppCompatImageView arrowImage,
            MaterialTextView descriptionText,
            MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.arrowImage = arrowImage;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
    }
}
