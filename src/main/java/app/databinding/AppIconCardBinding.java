/*
 * Binding for a card with name, count and icon views that paints the name, count and card
 * background from the sport color theme. The constructor maps the layout's four views, hands them
 * to the SportItemBinding4 base and calls invalidateAll. That sets the single dirty bit and
 * schedules executeBindings, which reads ThemeWrapper.getSportColors once and applies its colors.
 * It declares no variables and observes no fields, so the colors are re-read only after another
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class AppIconCardBinding extends SportItemBinding4 {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Mask of pending work, read and written only under synchronized(this): bit 1 means the theme
    * colors must be reapplied, and 0 means nothing is pending.
    */
   private long dirtyFlags;

   public AppIconCardBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills an array of 4 views; index 3 is found through its id in VIEWS_WITH_IDS,
      // and the other three are the views whose tags the constructor clears.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
   }

   private AppIconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[2], (AppCompatImageView)bindings[3], (MaterialCardView)bindings[0], (TextView)bindings[1]);
      this.dirtyFlags = -1L;
      this.sportName.setTag((Object)null);
      this.sportCard.setTag((Object)null);
      this.sportCount.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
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
      // Taking the mask and zeroing it in one locked step means an invalidateAll that arrives
      // during this pass sets a fresh bit and schedules another pass instead of being wiped.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int colorInputBg = 0;
      int colorGreyWhite4 = 0;
      if ((dirtyFlags & 1L) != 0L) {
         ColorTheme color = ThemeWrapper.getSportColors();
         // If the theme is null, both colors stay 0 and are still applied below.
         if (color != null) {
            colorInputBg = color.getMainBase();
            colorGreyWhite4 = color.getWhiteTone10();
         }
      }

      if ((dirtyFlags & 1L) != 0L) {
         ViewBindings.setTextColorRes(this.sportName, colorGreyWhite4, false);
         this.sportCard.setCardBackgroundColor(colorInputBg);
         ViewBindings.setTextColorRes(this.sportCount, colorGreyWhite4, false);
      }

   }

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(com.appsflyer.R.id.icon, 3);
   }
}
