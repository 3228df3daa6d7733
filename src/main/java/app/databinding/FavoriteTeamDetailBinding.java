/*
 * Typed view holder for a team detail screen: a custom app bar, back, favorite and share icons,
 * team and league name texts and a list, inside a frame and a constraint layout. Callers inflate
 * it through the static methods and then reach the views through the final fields. Each field is
 * set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.toolbar.SimpleAppBar;

public abstract class FavoriteTeamDetailBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ImageView backIcon;

    public final ImageView favoriteIcon;

    public final ImageView shareIcon;

    public final androidx.recyclerview.widget.RecyclerView teamList;

    public final TextView teamName;

    public final TextView leagueName;

    public final ConstraintLayout contentLayout;

    public final SimpleAppBar appBar;

    /**
     * Delegates with a null binding component. When attachToRoot is false, the root only supplies
     * layout parameters.
     */
    public static FavoriteTeamDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FavoriteTeamDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast relies on the layout resource being mapped to this binding type; any other
        // mapping throws ClassCastException.
        return ((FavoriteTeamDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.fragment_favorite_team_detail, root, attachToRoot, component));
    }

    /**
     * Three ImageView and two TextView parameters are passed by position, so their order must stay
     * in step with the subclass that calls this constructor.
     */
    protected FavoriteTeamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageView backIcon, ImageView favoriteIcon, ImageView shareIcon,
            androidx.recyclerview.widget.RecyclerView teamList, TextView teamName,
            TextView leagueName, ConstraintLayout contentLayout, SimpleAppBar appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backIcon = backIcon;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.teamList = teamList;
        this.teamName = teamName;
        this.leagueName = leagueName;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
    }
}
