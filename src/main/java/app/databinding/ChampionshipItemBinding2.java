/*
 * Holds the four views of the item_bet_race_championship layout as final fields for callers to
 * fill. inflate passes a null component to inflateInternal, so unlike bindings that fall back to
 * the default component, this one gets none. The object returned is the binding built for that
 * layout, and the protected constructor only stores the views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.selvetia.melbetgh.R;

/**
 * Base binding of a bet slip info row: a title, an image, a card and a subtitle.
 */
public abstract class ChampionshipItemBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialTextView subtitleText;

    protected ChampionshipItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView titleText,
            AppCompatImageView image,
            MaterialCardView cardView,
            MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.image = image;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ChampionshipItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The target type comes from the method's return type; attachToRoot decides whether the
        // inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bet_race_championship, root,
                attachToRoot, null);
    }
}
