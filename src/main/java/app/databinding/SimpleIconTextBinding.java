/*
 * Applies the sport color theme to an icon and a title inside a LinearLayout, reusing the views
 * declared by FavoriteSportBinding. It registers no observable fields, ignores all variables and
 * uses one dirty bit, which invalidateAll sets. executeBindings reads the colors and applies them
 * only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import com.selvetia.app.utils.BetStakeViewHelper;

/**
 * Binds only theme colors, so this class needs no observed fields and no variables.
 */
public class SimpleIconTextBinding extends FavoriteSportBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIdMap = null;
   private final LinearLayout rootLayout;
   private long dirtyFlags;

   public SimpleIconTextBinding(DataBindingComponent bindingComponent, View root) {
      // Three slots: 0 the root layout, 1 the icon, 2 the title; with no includes or id map, both
      // tables are null.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
   }

   private SimpleIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields, because nothing is observed.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.iconImage.setTag((Object)null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.titleText.setTag((Object)null);
      setRootTag(root);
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
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Reports every variable id as handled without storing anything.
      return true;
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 1 is the only flag this binding uses, and invalidateAll is the only place that sets
      // it.
      long themeDirty = 1L & dirty;
      ColorTheme colors;
      int buttonBase;
      int whiteTone10;
      // When sport colors are unavailable, both colors stay 0 and are still applied.
      if(themeDirty != 0L && (colors = ThemeWrapper.getSportColors()) != null) {
         buttonBase = colors.getButtonBase();
         whiteTone10 = colors.getWhiteTone10();
      } else {
         whiteTone10 = 0;
         buttonBase = 0;
      }

      if(themeDirty != 0L) {
         // The icon is colored with the white tone and the title with the button base color.
         BetStakeViewHelper.setTeamLogo(this.iconImage, whiteTone10);
         ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
