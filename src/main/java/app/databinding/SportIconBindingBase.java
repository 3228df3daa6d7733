/*
 * Keeps final references to the five views of a sport row, supplied once by a generated subclass
 * through the protected constructor. No variable or inflate method is declared, so the views are
 * filled from outside.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of a sport row with its flag, favourite icon, divider, arrow and title.
 */
public abstract class SportIconBindingBase extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView flag;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * favoriteIcon and arrowIcon share a type, so the argument order must match the subclass's
     * call, or each field points at the other view.
     */
    protected SportIconBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView flag,
            AppCompatImageView favoriteIcon,
            View dividerView,
            AppCompatImageView arrowIcon,
            MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flag = flag;
        this.favoriteIcon = favoriteIcon;
        this.dividerView = dividerView;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
    }
}
