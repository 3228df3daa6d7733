/*
 * Binds a cheque-redact stake item and the sport color theme onto a card whose views come from
 * ChequeRedactMatchBinding. Setters and observer callbacks only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the view groups whose masks intersect them. The stake item is observed as local field 1 and
 * the included team-names layout (promotionBadge) as local field 0. That included binding is
 * invalidated, handed the stake item and executed together with this one, and the click listener
 * goes to leagueIcon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.DateTimeUtils;
import com.google.android.material.card.MaterialCardView;

public class ChequeRedactStakeBinding extends ChequeRedactMatchBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Root card; its clickable, enabled and focusable states all follow the stake item's canRemove
    * result.
    */
   private final MaterialCardView rootCard;
   private final ConstraintLayout rootLayout;
   /**
    * Only this subclass touches this view; a theme pass tints it with the error color.
    */
   private final AppCompatImageView iconImage;
   // Dirty bits: 1 team names, 2 stake item, 4 click listener, 8 live state, 16 factor, 32 theme
   private long dirtyFlags;

   static {
      // Sized for the 20 binding slots: the team-names layout is included under the view in slot
      // 1, and its binding is placed in slot 17.
      includedLayouts = new ViewDataBinding.IncludedLayouts(20);
      includedLayouts.setIncludes(1, new String[]{"layout_bet_slip_team_names"}, new int[]{17}, new int[]{com.selvetia.melbetgh.R.layout.layout_bet_slip_team_names});
      // Two views without binding tags get fixed slots 18 and 19 by their view ids.
      viewIdMap.put(com.selvetia.melbetgh.R.id.league_icon, 18);
      viewIdMap.put(com.selvetia.melbetgh.R.id.league_name_group, 19);
   }

   public ChequeRedactStakeBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree and fills 20 slots, indices 0 to 19, which the private
      // constructor casts in place.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
   }

   private ChequeRedactStakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the number of observed local fields: 0 for the included team-names binding, 1 for
      // the stake item. The slot casts must follow the parent constructor's parameter order, or
      // views are swapped.
      super(bindingComponent, root, 2, (TextView)bindings[10], (TextView)bindings[12], (View)bindings[11], (AppCompatImageView)bindings[15], (AppCompatImageView)bindings[18], (AppCompatImageView)bindings[3], (TextView)bindings[2], (Group)bindings[19], (MaterialCardView)bindings[6], (TextView)bindings[9], (TextView)bindings[8], (AppCompatImageView)bindings[4], (TextView)bindings[5], (ChequeStakeBinding)bindings[17], (TextView)bindings[16], (StakeText)bindings[13], (View)bindings[14]);
      this.dirtyFlags = -1L;
      // Tags are cleared after mapping so the layout's binding tags are not left on the views.
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.separatorView.setTag((Object)null);
      this.leagueIcon.setTag((Object)null);
      this.favoriteIcon.setTag((Object)null);
      this.oddText.setTag((Object)null);
      this.cardView.setTag((Object)null);
      this.amountText.setTag((Object)null);
      this.rootCard = (MaterialCardView)bindings[0];
      this.rootCard.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[1];
      this.rootLayout.setTag((Object)null);
      this.iconImage = (AppCompatImageView)bindings[7];
      this.iconImage.setTag((Object)null);
      this.payoutText.setTag((Object)null);
      this.arrowIcon.setTag((Object)null);
      this.factorText.setTag((Object)null);
      // Makes this binding the container of the included team-names binding.
      setContainedBinding(this.promotionBadge);
      this.timeText.setTag((Object)null);
      this.stakeView.setTag((Object)null);
      this.bottomDivider.setTag((Object)null);
      setRootTag(root);
      // Replaces the initial all-ones flags with the theme bit and schedules the first bind.
      this.invalidateAll();
   }

   /**
    * Maps a change on the observed item to a dirty bit: field 0 (the whole object) sets bit 2, 136
    * sets bit 8 and 77 sets bit 16. Any other field id returns false, reporting no change.
    */
   private boolean onStakeItemChanged(ChequeRedactStakeItem stakeItem, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      if(fieldId == 136) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      if(fieldId == 77) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }

      return false;
   }

   /**
    * Only a whole-object change (field 0) of the included binding is recorded, as bit 1.
    */
   private boolean onTeamNamesChanged(ChequeStakeBinding teamNames, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      this.promotionBadge.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            changed = false;
         } else {
            changed = this.onStakeItemChanged((ChequeRedactStakeItem)object, fieldId);
         }
      } else {
         changed = this.onTeamNamesChanged((ChequeStakeBinding)object, fieldId);
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any variable id other than 175 or 38 is reported as not handled and is ignored.
      boolean handled = true;
      if(175 == variableId) {
         this.setClickHandler((View.OnClickListener)variable);
      } else if(38 == variableId) {
         this.setStakeItem((ChequeRedactStakeItem)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setStakeItem(ChequeRedactStakeItem stakeItem) {
      // Moves the observer from the previous item to the new one before the field is stored, so
      // later property changes on this item arrive through onFieldChange as local field 1.
      this.updateRegistration(1, stakeItem);
      this.stakeItem = stakeItem;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(38);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener clickListener = this.clickListener;
      ChequeRedactStakeItem stakeItem = this.stakeItem;
      boolean clickChanged = (dirty & 36L) != 0L;
      boolean themeChanged = (dirty & 32L) != 0L;
      ColorTheme colors;
      int mainTone10;
      int greyTone;
      int whiteTone10;
      int buttonBase;
      int mainBase;
      int errorColor;
      int accentColor;
      // If no sport colors are available on a theme pass, every color stays 0, and those zeros are
      // still applied below.
      if(themeChanged && (colors = ThemeWrapper.getSportColors()) != null) {
         accentColor = colors.getAccentColor();
         mainTone10 = colors.getMainTone10();
         greyTone = colors.getGreyTone();
         whiteTone10 = colors.getWhiteTone10();
         buttonBase = colors.getButtonBase();
         mainBase = colors.getMainBase();
         errorColor = colors.getError();
      } else {
         mainBase = 0;
         errorColor = 0;
         accentColor = 0;
         mainTone10 = 0;
         greyTone = 0;
         whiteTone10 = 0;
         buttonBase = 0;
      }

      double factor = 0.0D;
      String shortNameHalf = null;
      boolean hasAddedTime;
      boolean canRemove;
      int actionIcon;
      boolean removeVisible;
      boolean notLive;
      String matchTimeForALL;
      String formattedDate;
      boolean liveNow;
      String addedTimeText;
      double factorUpdate;
      if((dirty & 58L) != 0L) {
         // Values read from the item; a null item yields null texts, false flags, icon 0,
         // factorUpdate 0.0 and added time 0.
         if((dirty & 34L) != 0L) {
            String eventDate;
            int addedTime;
            if(stakeItem != null) {
               eventDate = stakeItem.getEventDate();
               shortNameHalf = stakeItem.getShortNameHalf();
               removeVisible = stakeItem.canRemove();
               matchTimeForALL = stakeItem.getMatchTimeForALL();
               canRemove = stakeItem.canRemove();
               actionIcon = stakeItem.getActionIcon();
               factorUpdate = stakeItem.getFactorUpdate();
               addedTime = stakeItem.getAddedTime();
            } else {
               eventDate = null;
               factorUpdate = 0.0D;
               matchTimeForALL = null;
               removeVisible = false;
               canRemove = false;
               actionIcon = 0;
               addedTime = 0;
            }

            formattedDate = DateTimeUtils.formatIsoToLocalSpaced(eventDate);
            // Example: addedTime 3 gives " + 3" and shows titleText. addedTime 0 still builds " +
            // 0", but hasAddedTime hides the view.
            hasAddedTime = addedTime != 0;
            addedTimeText = String.format(" + %s", Integer.valueOf(addedTime));
         } else {
            factorUpdate = 0.0D;
            addedTimeText = null;
            formattedDate = null;
            matchTimeForALL = null;
            removeVisible = false;
            canRemove = false;
            actionIcon = 0;
            hasAddedTime = false;
         }

         // factor stays 0.0 for a null item or when none of the factor, item or theme bits is set.
         if((dirty & 50L) != 0L && stakeItem != null) {
            factor = stakeItem.getFactor();
         }

         // notLive is the negation of liveNow; liveNow drives cardView and notLive drives
         // factorText.
         if((dirty & 42L) != 0L) {
            if(stakeItem != null) {
               liveNow = stakeItem.isLiveNow();
            } else {
               liveNow = false;
            }

            notLive = !liveNow;
         } else {
            notLive = false;
            liveNow = false;
         }
      } else {
         factorUpdate = 0.0D;
         factor = 0.0D;
         addedTimeText = null;
         matchTimeForALL = null;
         canRemove = false;
         actionIcon = 0;
         notLive = false;
         removeVisible = false;
         hasAddedTime = false;
         shortNameHalf = null;
         formattedDate = null;
         liveNow = false;
      }

      // Runs on an item or theme change; handing stakeItem to the included binding here keeps it
      // in step with this card.
      if((dirty & 34L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, addedTimeText);
         ViewBindings.setVisibleFlag(this.titleText, hasAddedTime);
         ViewBindings.setVisibleFlag(this.leagueIcon, removeVisible);
         ViewBindings.setImageResourceId(this.leagueIcon, actionIcon);
         TextViewBindingAdapter.setText(this.amountText, matchTimeForALL);
         // A card whose item cannot be removed is made non-clickable, disabled and non-focusable
         // together.
         this.rootCard.setClickable(canRemove);
         this.rootCard.setEnabled(canRemove);
         this.rootCard.setFocusable(canRemove);
         TextViewBindingAdapter.setText(this.payoutText, shortNameHalf);
         TextViewBindingAdapter.setText(this.factorText, formattedDate);
         this.promotionBadge.setStakeItem(stakeItem);
         ViewBindings.bindChequeStatus(this.timeText, stakeItem);
         ViewBindings.setStakeTextFactor(this.stakeView, factorUpdate);
         ViewBindings.setVisibleFlag(this.bottomDivider, removeVisible);
      }

      // Colors are pushed only on a theme pass, never on a plain item change.
      if(themeChanged) {
         ViewBindings.setTextColorRes(this.subtitleText, buttonBase, false);
         ViewBindings.setBackgroundColorValue(this.separatorView, mainBase);
         ViewBindings.setBackgroundColorValue(this.favoriteIcon, mainBase);
         ViewBindings.setTextColorRes(this.oddText, whiteTone10, false);
         ViewBindings.setBackgroundColorValue(this.cardView, mainTone10);
         this.rootCard.setCardBackgroundColor(greyTone);
         ViewBindings.setImageTint(this.iconImage, errorColor);
         BetStakeViewHelper.setTeamLogo(this.arrowIcon, accentColor);
         ViewBindings.setTextColorRes(this.factorText, whiteTone10, false);
         ViewBindings.setBackgroundColorValue(this.bottomDivider, mainBase);
         // setImageTintList needs API 21, so older builds skip the league icon tint.
         if(ViewDataBinding.getBuildSdkInt() >= 21) {
            this.leagueIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
         }
      }

      if(clickChanged) {
         // The listener goes on leagueIcon, not on the root card.
         this.leagueIcon.setOnClickListener(clickListener);
      }

      if((dirty & 42L) != 0L) {
         ViewBindings.setVisibleFlag(this.cardView, liveNow);
         ViewBindings.setVisibleFlag(this.factorText, notLive);
      }

      if((dirty & 50L) != 0L) {
         ViewBindings.setStakeTextValue(this.stakeView, factor);
      }

      // Runs the included binding's pending work right after this binding's.
      ViewDataBinding.executeBindingsOn(this.promotionBadge);
   }

   @Override
   public void setClickHandler(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(175);
      super.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.promotionBadge.hasPendingBindings()) {
         return true;
      }

      return false;
   }
}
