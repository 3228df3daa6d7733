/*
 * Binds one TopSport entry to a tab made of an icon, a name text, a card and a linear layout. The
 * static inflate methods inflate layout_home_top_sport_tab through ViewDataBinding and cast the
 * result to this class, so that layout must map to a subclass of it. The abstract setTopSport is
 * the only way in for data, and the concrete subclass decides how the stored topSport reaches the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.home.TopSport;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeTopSportTabBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView sportName;

    @NonNull
    public final AppCompatImageView sportIcon;

    @NonNull
    public final MaterialCardView tabCard;

    @NonNull
    public final LinearLayoutCompat tabLayout;

    /**
     * Nullable: stays null until setTopSport is called, and null may be passed to it.
     */
    @androidx.annotation.Nullable
    protected TopSport topSport;

    protected HomeTopSportTabBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView sportIcon, TextView sportName, MaterialCardView tabCard, LinearLayoutCompat tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sportIcon = sportIcon;
        this.sportName = sportName;
        this.tabCard = tabCard;
        this.tabLayout = tabLayout;
    }

    public abstract void setTopSport(@Nullable TopSport topSport);


    @NonNull
    public static HomeTopSportTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component, then delegates with a null component to the four-argument
        // overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static HomeTopSportTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the inflated layout's binding is not a subclass of
        // this class.
        return (HomeTopSportTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_top_sport_tab, root, attachToRoot, component);
    }

}
