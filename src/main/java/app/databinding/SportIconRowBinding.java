/*
 * Keeps final references to the five views of a sport icon row, handed in once by a generated
 * subclass through the protected constructor; views are filled from outside.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of a sport icon row: title, flag, icon, sport icon and subtitle.
 */
public abstract class SportIconRowBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView flag;

    /**
     * Typed only as View, so callers must cast it before using any image-specific methods.
     */
    @NonNull
    public final View icon;

    @NonNull
    public final AppCompatImageView sportIcon;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * titleText and subtitleText share a type, as do flag and sportIcon, so a swapped pair
     * compiles but binds the wrong views.
     */
    protected SportIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView titleText,
            AppCompatImageView flag,
            View icon,
            AppCompatImageView sportIcon,
            MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.flag = flag;
        this.icon = icon;
        this.sportIcon = sportIcon;
        this.subtitleText = subtitleText;
    }
}
