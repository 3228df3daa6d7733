/*
 * Binds the fragment_favorite_teams layout, exposing a RecyclerView of teams plus an image view
 * and a text view, all marked non-null. Static inflate calls build the layout through the data
 * binding library and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * BINDING CLASS FOR FragmentFavoriteTeams
 */
public abstract class FavoriteTeamsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView favoriteEmptyImg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView teamsList;
    @NonNull
    public final android.widget.TextView favoriteEmptyTxt;
    /**
     * Parameter names differ from the fields: icon is stored in favoriteEmptyImg and titleText in
     * favoriteEmptyTxt. A subclass therefore passes the image, then the text, then the list.
     */
    protected FavoriteTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView teamsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteEmptyImg = icon;
        this.favoriteEmptyTxt = titleText;
        this.teamsList = teamsList;
    }
    @NonNull
    public static FavoriteTeamsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FavoriteTeamsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Casts to this type, which throws ClassCastException if the layout is bound to another
        // binding class.
        return (FavoriteTeamsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_favorite_teams, root, attachToRoot, bindingComponent);
    }
}
