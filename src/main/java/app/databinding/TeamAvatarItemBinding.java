/*
 * Holds four views of a team avatar card (the root card, a logo image, a shapeable avatar image
 * and a name label) as public final fields, with no variables, setters or inflate helpers; because
 * the class is abstract and its constructor protected, instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class TeamAvatarItemBinding extends ViewDataBinding {

    public final MaterialCardView cardRoot;
    public final ImageView logoImage;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;

    protected TeamAvatarItemBinding(Object _bindingComponent, View root_, int localFieldCount, MaterialCardView cardRoot, ImageView logoImage, ShapeableImageView avatarImage, TextView nameText) {
        super(_bindingComponent, root_, localFieldCount);
        this.cardRoot = cardRoot;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

}
