/*
 * Exposes the icon and the card view of an image card as final fields. A subclass sets them once
 * through the protected constructor, which passes the remaining arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView iconView;

    protected ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
    }
}
