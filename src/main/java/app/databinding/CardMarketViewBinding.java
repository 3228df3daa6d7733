/*
 * Binding for a match card that colors its two team names, logo background and arrow tint from the
 * sport theme. The constructor maps seven views, passes six to the ItemExpertWidgetMatchBinding
 * base, keeps the root ConstraintLayout itself and calls invalidateAll. The single dirty bit that
 * call sets makes executeBindings read ThemeWrapper.getSportColors and push four colors. There are
 * no variables or observed fields, so only invalidateAll triggers a repaint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

public class CardMarketViewBinding extends ItemExpertWidgetMatchBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS;
   private long dirtyFlags;
   /**
    * The root view is held here because the base constructor takes only the child views; its only
    * use is having its tag cleared.
    */
   private final ConstraintLayout rootLayout;

   public CardMarketViewBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
   }

   private CardMarketViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[4], (CardView)bindings[5], (AppCompatImageView)bindings[1], (MarketView)bindings[6], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.logoImage.setTag((Object)null);
      this.arrowImage.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.homeNameText.setTag((Object)null);
      this.awayNameText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces the -1 set in the constructor with bit 1, the only bit executeBindings tests;
         // requestRebind schedules that pass instead of running it now.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost: it
      // either lands before the copy and is handled now, or after the reset and triggers the next
      // pass.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int colorButtonBase = 0;
      int colorSportTone30 = 0;
      int colorWhiteTone10 = 0;
      int colorMainTone3 = 0;
      if ((dirtyFlags & 1L) != 0L) {
         ColorTheme color = ThemeWrapper.getSportColors();
         if (color != null) {
            colorButtonBase = color.getButtonBase();
            // colorSportTone30 reads getSportTone3, not a "tone 30" getter.
            colorSportTone30 = color.getSportTone3();
            colorWhiteTone10 = color.getWhiteTone10();
            colorMainTone3 = color.getMainTone3();
         }
      }

      if ((dirtyFlags & 1L) != 0L) {
         ViewBindings.setBackgroundColorValue(this.logoImage, colorSportTone30);
         ViewBindings.setTextColorRes(this.homeNameText, colorButtonBase, false);
         ViewBindings.setTextColorRes(this.awayNameText, colorWhiteTone10, false);
         // ImageView.setImageTintList exists only from API 21, so on older builds the arrow keeps
         // its untinted image while the texts and logo are still themed.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.arrowImage.setImageTintList(Converters.convertColorToColorStateList(colorMainTone3));
         }
      }

   }

   static {
      // Only card_view (index 5) and market_view (index 6) are found by id, and neither is themed
      // in executeBindings.
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.card_view, 5);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.market_view, 6);
   }
}
