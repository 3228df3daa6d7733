/*
 * Binding for an odds-boost card that themes the card background and stroke, the footer text and
 * the icon tint. The constructor maps eight views, passes them to the TalsavoOffTheDayBinding base
 * and calls invalidateAll, which sets bit 2. executeBindings tests only that bit, reads
 * ThemeWrapper.getSportColors and applies three colors. An item can arrive through setVariable or
 * setItem, but it is only stored and is not read while binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.betting.NewTalsaVoOfTheDay;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

public class SingleBoostBinding3 extends TalsavoOffTheDayBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Only bit 2 (value 2L) is ever set or tested; it marks the theme colors as needing to be
    * reapplied.
    */
   private long dirtyFlags;

   public SingleBoostBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
   }

   private SingleBoostBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (MaterialCardView)bindings[0], (RecyclerView)bindings[3], (CardView)bindings[4], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[7], (AppCompatImageView)bindings[5], (AppCompatTextView)bindings[6], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootCard.setTag((Object)null);
      this.iconImage.setTag((Object)null);
      this.footerText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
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
      // 164 is the only id this binding accepts; any other id returns false, telling the caller
      // that the variable was not taken.
      if (164 == variableId) {
         this.setItem((NewTalsaVoOfTheDay)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setItem(NewTalsaVoOfTheDay Item) {
      // Stores the item without setting a dirty bit or calling requestRebind; executeBindings
      // never reads it, so this call changes no view.
      this.item = Item;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int colorsOrange1 = 0;
      int colorsOrange = 0;
      int colorsGreyWhite4 = 0;
      if ((dirtyFlags & 2L) != 0L) {
         ColorTheme color = ThemeWrapper.getSportColors();
         if (color != null) {
            // One accent color (getAccentColor) serves both the stroke and the icon tint,
            // getGreyTone fills the card and getButtonBase colors the footer.
            colorsOrange1 = color.getButtonBase();
            colorsOrange = color.getGreyTone();
            colorsGreyWhite4 = color.getAccentColor();
         }
      }

      if ((dirtyFlags & 2L) != 0L) {
         this.rootCard.setCardBackgroundColor(colorsOrange);
         ViewBindings.setCardStrokeColor(this.rootCard, colorsGreyWhite4);
         ViewBindings.setTextColorRes(this.footerText, colorsOrange1, false);
         // setImageTintList needs API 21; below that the icon keeps its own colors while the card
         // and footer are still themed.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconImage.setImageTintList(Converters.convertColorToColorStateList(colorsGreyWhite4));
         }
      }

   }

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      // These five views (indices 3 to 7) are found by id and are never themed; indices 0 to 2 are
      // the views whose tags the constructor clears.
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.odds_boost_rv, 3);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.single_boost_btn, 4);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.single_boost_odd_boost_icon, 5);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.single_boost_old_odd, 6);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.single_boost_odd, 7);
   }
}
