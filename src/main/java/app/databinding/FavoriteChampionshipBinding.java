/*
 * Abstract binding base for the favorite championship item: it exposes the layout's four views as
 * public final fields and holds a championship variable for concrete bindings to bind. Instances
 * come from the inflate overloads, which inflate item_favorite_championship through the data
 * binding runtime and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Championship;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FavoriteChampionshipBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Protected so concrete bindings can read it while binding; this class never assigns it.
     */
    protected Championship championship;

    protected FavoriteChampionshipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ShapeableImageView logoImage, AppCompatImageView iconImage, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static FavoriteChampionshipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FavoriteChampionshipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout's generated binding extends this class; with
        // attachToRoot false the returned views are not added to root.
        return (FavoriteChampionshipBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_favorite_championship, root, attachToRoot, component);
    }
}
