/*
 * Exposes the three views of an image card: a MaterialCardView root, a logo ImageView and a
 * MaterialTextView name. A concrete subclass passes them through the protected constructor; the
 * class has no variables or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ImageCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final ImageView logoImage;

    @androidx.annotation.NonNull
    public final MaterialTextView nameText;

    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardRoot, ImageView logoImage, MaterialTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.logoImage = logoImage;
        this.nameText = nameText;
    }

}
