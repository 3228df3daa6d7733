/*
 * Binding for a championship row that colors its name and time text, divider, arrow icon and root
 * background from the sport theme. The constructor maps seven views, passes six to the
 * ItemChampionshipTournamentEsportBinding base, keeps the root itself and calls invalidateAll, so
 * the first executeBindings applies the colors. With no variables and no observed fields, the
 * colors change only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.utils.BetStakeViewHelper;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class FlagFavoriteBinding extends ItemChampionshipTournamentEsportBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   public FlagFavoriteBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
   }

   private FlagFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (MaterialTextView)bindings[3], (ImageView)bindings[6], (AppCompatImageView)bindings[5], (View)bindings[2], (AppCompatImageView)bindings[1], (MaterialTextView)bindings[4]);
      this.dirtyFlags = -1L;
      this.nameText.setTag((Object)null);
      this.divider.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.arrowIcon.setTag((Object)null);
      this.timeText.setTag((Object)null);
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
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Three theme colors feed five setters: colorBG4 (getWhiteTone10) is reused for both texts
      // and the arrow, colorsGrey10 (getMainBorderStrong) goes to the divider and colorGREY
      // (getMainBorder) to the root.
      int colorsGrey10 = 0;
      int colorBG4 = 0;
      int colorGREY = 0;
      // When the theme is null, all three colors stay 0 and are still applied, so the root and the
      // divider also receive 0.
      if ((dirtyFlags & 1L) != 0L) {
         ColorTheme color = ThemeWrapper.getSportColors();
         if (color != null) {
            colorsGrey10 = color.getMainBorderStrong();
            colorBG4 = color.getWhiteTone10();
            colorGREY = color.getMainBorder();
         }
      }

      if ((dirtyFlags & 1L) != 0L) {
         ViewBindings.setTextColorRes(this.nameText, colorBG4, false);
         ViewBindings.setBackgroundColorValue(this.divider, colorsGrey10);
         ViewBindings.setBackgroundColorValue(this.rootLayout, colorGREY);
         // The arrow gets the same white-tone color as the texts, passed through
         // BetStakeViewHelper.setTeamLogo rather than an image tint list.
         BetStakeViewHelper.setTeamLogo(this.arrowIcon, colorBG4);
         ViewBindings.setTextColorRes(this.timeText, colorBG4, false);
      }

   }

   static {
      // flag (index 5) and favoriteButton (index 6) are looked up by id; executeBindings does not
      // touch either of them.
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.flag, 5);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.favoriteButton, 6);
   }
}
