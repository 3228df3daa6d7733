/*
 * Wraps the views of a favorite-team row (a favorite toggle image, a flag image, the root layout
 * and a name label) and offers static inflate methods that build the row from its layout resource
 * and return it as this binding type. The three-argument inflate forwards to the four-argument one
 * with a null component, which hands the work to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class FavoriteTeamItemBinding extends ViewDataBinding {
    public final AppCompatImageView favoriteButton;
    public final ImageView favoriteTeamFlag;
    public final ConstraintLayout rootLayout;
    public final TextView teamName;

    protected FavoriteTeamItemBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView favoriteButton,
            ImageView teamLogo, ConstraintLayout rootLayout, TextView teamName) {
        super(_bindingComponent, root_, localFieldCount);
        this.favoriteButton = favoriteButton;
        // The constructor parameter named teamLogo is stored in the field favoriteTeamFlag, so
        // callers reach this image through favoriteTeamFlag.
        this.favoriteTeamFlag = teamLogo;
        this.rootLayout = rootLayout;
        this.teamName = teamName;
    }

    public static FavoriteTeamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The result is cast to FavoriteTeamItemBinding, so the layout id passed here must belong to
     * this binding type.
     */
    public static FavoriteTeamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_favorte_team, root, attachToRoot, component);
    }
}
