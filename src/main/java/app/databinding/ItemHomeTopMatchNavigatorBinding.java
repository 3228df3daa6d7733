/*
 * Gives typed access to the views of the item_home_top_match_navigator layout, which combines
 * three market views, a loading container, a video banner and an included empty-market layout.
 * inflate and inflateWithComponent both end in the base class's inflateInternal, which inflates
 * the layout and returns its generated concrete binding, cast here to this type. The concrete
 * binding passes every located view into the constructor and implements setAnnounce, which feeds
 * the announce value into the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.melbetgh.R;

public abstract class ItemHomeTopMatchNavigatorBinding extends ViewDataBinding{
    @NonNull
    public final MarketView thirdMarket;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final LoadingContainerView loadingContainer;
    @NonNull
    public final TextView matchTitle;
    @NonNull
    public final TextView matchSubtitle;
    @NonNull
    public final MarketView firstMarket;
    /**
     * This is the binding object of an included layout, not a view; reach its views through its
     * own fields or getRoot().
     */
    @NonNull
    public final MarketDefaultEmptyBinding defaultTypeBinding;
    @NonNull
    public final MarketView secondMarket;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout contentRow;
    @NonNull
    public final AppCompatImageView arrowButton;
    @NonNull
    public final VideoBanner videoBanner;
    /**
     * Storage for the announce variable; setAnnounce is abstract here, so the concrete binding
     * assigns it.
     */
    protected Announce announce;
    
    /**
     * Stores each located view and the included binding. localFieldCount goes to the base class,
     * which uses it to size the registration slots for observable values.
     */
    protected ItemHomeTopMatchNavigatorBinding(final Object bindingComponent,final View view,final int localFieldCount,final TextView title,final ConstraintLayout container,final LinearLayout contentRow,final MarketDefaultEmptyBinding defaultTypeBinding,final View divider,final AppCompatImageView icon,final MarketView firstMarket,final MarketView secondMarket,final MarketView thirdMarket,final TextView description,final LoadingContainerView loadingContainer,final ImageView image,final TextView matchTitle,final TextView matchSubtitle,final AppCompatImageView arrowButton,final VideoBanner videoBanner){
        super(bindingComponent,view,localFieldCount);
        this.title=title;
        this.container=container;
        this.contentRow=contentRow;
        this.defaultTypeBinding=defaultTypeBinding;
        this.divider=divider;
        this.icon=icon;
        this.firstMarket=firstMarket;
        this.secondMarket=secondMarket;
        this.thirdMarket=thirdMarket;
        this.description=description;
        this.loadingContainer=loadingContainer;
        this.image=image;
        this.matchTitle=matchTitle;
        this.matchSubtitle=matchSubtitle;
        this.arrowButton=arrowButton;
        this.videoBanner=videoBanner;
    }
    
    @NonNull
    public static ItemHomeTopMatchNavigatorBinding inflate(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup viewGroup,final boolean attachToParent){
        // The default component is fetched and discarded, so inflation always runs with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater,viewGroup,attachToParent,null);
    }
    
    @NonNull
    public static ItemHomeTopMatchNavigatorBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup viewGroup,final boolean attachToParent,@Nullable final Object bindingComponent){
        // The cast holds because this layout resource's generated binding extends this class; a
        // null viewGroup gives a root without parent layout params.
        return (ItemHomeTopMatchNavigatorBinding)inflateInternal(layoutInflater,R.layout.item_home_top_match_navigator,viewGroup,attachToParent,bindingComponent);
    }
    
    /**
     * null is accepted, as the annotation allows.
     */
    public abstract void setAnnounce(@Nullable final Announce announce);
}
