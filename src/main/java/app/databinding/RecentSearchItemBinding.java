/*
 * Binding for a recent-search row that sets the title's text color from the sport theme. The
 * constructor maps three views (the root, the title, and the remove image found by id), hands the
 * title and image to the ImageTitleBinding base and calls invalidateAll. The first executeBindings
 * then applies getButtonBase as the title color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class RecentSearchItemBinding extends ImageTitleBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS;
   private long dirtyFlags;
   /**
    * Kept only so its tag can be cleared; no binding writes to it.
    */
   private final ConstraintLayout rootLayout;

   public RecentSearchItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
   }

   private RecentSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.title.setTag((Object)null);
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
      // This binding has no variables, so any id is accepted and nothing is stored or rebound.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so no field change ever marks this binding dirty.
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int colorsButton = 0;
      if ((dirtyFlags & 1L) != 0L) {
         ColorTheme color = ThemeWrapper.getSportColors();
         if (color != null) {
            // With a null theme, colorsButton stays 0 and the title still receives it.
            colorsButton = color.getButtonBase();
         }
      }

      if ((dirtyFlags & 1L) != 0L) {
         ViewBindings.setTextColorRes(this.title, colorsButton, false);
      }

   }

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.recent_search_remove_img, 2);
   }
}
