/*
 * Holds the view references and observable inputs for a single-match row. The row has stake, odds,
 * match name, score and time texts, status, lock and close icons, an expandable card and a swipe
 * layout. Two included layouts are kept as child bindings. Callers inflate the row from
 * item_jalvedor_match_singl through one of the two inflate methods, then push data through the
 * abstract setters. The bindable fields are the state shared between those setters and the rebind
 * pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.base.view.widgets.SwipeLayout;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.melbetgh.R;

/**
 * Abstract binding for the jalvedor single-match row. A concrete subclass supplies the setters and
 * the rebinding logic. Every view is a final field, so one instance always refers to the same view
 * tree.
 */
public abstract class JalvedorMatchSingleBinding extends ViewDataBinding {

   /**
    * These are the bindable inputs read during a rebind. The reference types (Stake, Match,
    * Boolean, Double and the strings) may be null, while the three primitive flags default to
    * false.
    */
   @Bindable
   protected Stake stake;
   @Bindable
   protected String stakeName;
   @Bindable
   protected Match match;
   /**
    * isLive is a Boolean wrapper, unlike the three primitive flags below, so it can be left null.
    */
   @Bindable
   protected Boolean isLive;
   @Bindable
   protected String marketName;
   @Bindable
   protected Double factor;
   @Bindable
   protected String outcomeName;
   @Bindable
   protected boolean isSelected;
   @Bindable
   protected boolean isExpanded;
   @Bindable
   protected boolean isBoosted;

   @NonNull
   public final LinearLayout jalvedorContainer;
   @NonNull
   public final TextView oddsText;
   @NonNull
   public final LinearLayout stakeContainer;
   @NonNull
   public final ImageView statusIcon;
   @NonNull
   public final View divider;
   /**
    * The included layouts are held as child bindings rather than views, and each one's own fields
    * give access to the views inside it.
    */
   @NonNull
   public final InputFieldBinding includedShareLayout;
   @NonNull
   public final TextView matchNameText;
   @NonNull
   public final LinearLayoutCompat expandableCard;
   @NonNull
   public final AppCompatImageView expandIcon;
   @NonNull
   public final ImageView lockIcon;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final LinearLayout infoContainer;
   @NonNull
   public final SwipeLayout swipeLayout;
   @NonNull
   public final TabListBinding includedBadgeLayout;
   @NonNull
   public final HighlightTextView highlightedText;
   @NonNull
   public final StakeText stakeView;
   @NonNull
   public final TextView timeText;
   @NonNull
   public final TextView scoreText;
   @NonNull
   public final View bottomDivider;

   /**
    * Stores each argument in its matching final field, in parameter order. _localFieldCount tells
    * the base class how many observable objects may be registered.
    */
   protected JalvedorMatchSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull LinearLayout jalvedorContainer, @NonNull TextView oddsText, @NonNull LinearLayout stakeContainer, @NonNull ImageView statusIcon, @NonNull View divider, @NonNull InputFieldBinding includedShareLayout, @NonNull TextView matchNameText, @NonNull LinearLayoutCompat expandableCard, @NonNull AppCompatImageView expandIcon, @NonNull ImageView lockIcon, @NonNull FrameLayout frameContainer, @NonNull ImageView closeIcon, @NonNull LinearLayout infoContainer, @NonNull SwipeLayout swipeLayout, @NonNull TabListBinding includedBadgeLayout, @NonNull HighlightTextView highlightedText, @NonNull StakeText stakeView, @NonNull TextView timeText, @NonNull TextView scoreText, @NonNull View bottomDivider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.jalvedorContainer = jalvedorContainer;
      this.oddsText = oddsText;
      this.stakeContainer = stakeContainer;
      this.statusIcon = statusIcon;
      this.divider = divider;
      this.includedShareLayout = includedShareLayout;
      this.matchNameText = matchNameText;
      this.expandableCard = expandableCard;
      this.expandIcon = expandIcon;
      this.lockIcon = lockIcon;
      this.frameContainer = frameContainer;
      this.closeIcon = closeIcon;
      this.infoContainer = infoContainer;
      this.swipeLayout = swipeLayout;
      this.includedBadgeLayout = includedBadgeLayout;
      this.highlightedText = highlightedText;
      this.stakeView = stakeView;
      this.timeText = timeText;
      this.scoreText = scoreText;
      this.bottomDivider = bottomDivider;
   }

   /**
    * The setters are abstract, so how data reaches the views is defined only by the concrete class
    * that inflate returns.
    */
   public abstract void setFactor(@Nullable Double value);

   public abstract void setSelected(boolean value);

   public abstract void setStakeName(@Nullable String value);

   public abstract void setLive(boolean value);

   public abstract void setMatch(@Nullable Match value);

   public abstract void setExpanded(boolean value);

   public abstract void setStake(@Nullable Stake value);

   @NonNull
   public static JalvedorMatchSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot) {
     // Fetches the default component without using it, then inflates with a null component.
     DataBindingUtil.getDefaultComponent();
     return inflate(inflater, root, attachToRoot, null);
   }

   @NonNull
   public static JalvedorMatchSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot, @Nullable Object component) {
     // The cast holds only if the binding class of item_jalvedor_match_singl is this type or a
     // subclass of it.
     return (JalvedorMatchSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_jalvedor_match_singl, root,
       attachToRoot, component);
   }

   /**
    * Returns the stored flag directly, without starting any binding work.
    */
   public boolean isExpanded() {
     return isExpanded;
   }
}
