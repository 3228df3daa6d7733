/*
 * Gives typed access to the views of the item_group_stage_many_winners layout so callers reach
 * them without lookups by id. Both static factories end in the base class's inflateInternal, which
 * inflates the layout and returns the generated concrete binding, and that result is cast to this
 * abstract type. The constructor is reached only through that concrete class, which passes in
 * every view it located. The sportTournamentDetail field is never assigned in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemGroupStageManyWinnersBinding extends ViewDataBinding{
    @NonNull
    public final MaterialTextView actionText;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final MaterialCardView bottomCard;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView stageName;
    @NonNull
    public final MaterialCardView topCard;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final MaterialTextView detailText;
    @NonNull
    public final MaterialTextView winnersCount;
    @NonNull
    public final RecyclerView winnersList;
    /**
     * Value for layout expressions; the constructor leaves it null and no method here sets it.
     */
    protected SportTournamentDetail sportTournamentDetail;
    
    /**
     * Stores the view references handed over by the concrete binding. localFieldCount goes to the
     * base class, which sizes its observable-registration slots from it.
     */
    protected ItemGroupStageManyWinnersBinding(final Object bindingComponent,final View view,final int localFieldCount,final MaterialTextView actionText,final FrameLayout container,final LinearLayout infoRow,final AppCompatImageView icon,final MaterialTextView subtitle,final AppCompatImageView arrowIcon,final MaterialTextView stageName,final MaterialTextView winnersCount,final AppCompatImageView trailingIcon,final MaterialTextView detailText,final MaterialCardView topCard,final MaterialCardView bottomCard,final RecyclerView winnersList){
        super(bindingComponent,view,localFieldCount);
        this.actionText=actionText;
        this.container=container;
        this.infoRow=infoRow;
        this.icon=icon;
        this.subtitle=subtitle;
        this.arrowIcon=arrowIcon;
        this.stageName=stageName;
        this.winnersCount=winnersCount;
        this.trailingIcon=trailingIcon;
        this.detailText=detailText;
        this.topCard=topCard;
        this.bottomCard=bottomCard;
        this.winnersList=winnersList;
    }
    
    @NonNull
    public static ItemGroupStageManyWinnersBinding inflate(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup viewGroup,final boolean attachToParent){
        // The default component is fetched and then discarded; inflation continues with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater,viewGroup,attachToParent,null);
    }
    
    @NonNull
    public static ItemGroupStageManyWinnersBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup viewGroup,final boolean attachToParent,@Nullable final Object bindingComponent){
        // inflateInternal inflates this layout resource, and the cast holds because that layout's
        // generated binding extends this type; attachToParent decides whether the new root is
        // added to viewGroup.
        return (ItemGroupStageManyWinnersBinding)inflateInternal(layoutInflater,R.layout.item_group_stage_many_winners,viewGroup,attachToParent,bindingComponent);
    }
}
