/*
 * Binding for a system-calculator row that colors its root background and two text views from the
 * sport theme and holds a Sport. The constructor maps seven views, passes six to the
 * SystemCalculatorItemBinding base with one local field slot and calls invalidateAll, which sets
 * bit 2. executeBindings reacts only to that bit. A Sport arrives through setVariable id 226 or
 * through setSport and is stored, and a change report for field 0 of local field 0 sets bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class SportOutcomeBinding extends SystemCalculatorItemBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS;
   private long dirtyFlags;
   private final LinearLayoutCompat rootLayout;

   public SportOutcomeBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
   }

   private SportOutcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The third argument, 1, reserves one observable slot, which onFieldChange handles as
      // localFieldId 0 and routes to onSportChanged.
      super(bindingComponent, root, 1, (MaterialCheckBox)bindings[4], (MaterialCheckBox)bindings[5], (TextInputEditText)bindings[2], (FrameLayout)bindings[3], (MaterialTextView)bindings[1], (MaterialCheckBox)bindings[6]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayoutCompat)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.amountInput.setTag((Object)null);
      this.label.setTag((Object)null);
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
      if (226 == variableId) {
         this.setSport((Sport)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setSport(Sport Sport) {
      // Only stores the Sport: no dirty bit is set and requestRebind is not called, so the views
      // are unchanged by this call.
      this.sport = Sport;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onSportChanged((Sport)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Returns true only for fieldId 0, after setting bit 1; hasPendingBindings then reports true
    * until the next executeBindings clears the mask. Any other fieldId is ignored and returns
    * false.
    */
   private boolean onSportChanged(Sport sport, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int colorsButton = 0;
      int colorsOrange = 0;
      // Only bit 2 is tested: a mask of 2 from invalidateAll gives 2 & 2 = 2 and applies the
      // colors, while a mask of 1 gives 1 & 2 = 0.
      if ((dirtyFlags & 2L) != 0L) {
         ColorTheme color = ThemeWrapper.getSportColors();
         if (color != null) {
            colorsButton = color.getButtonBase();
            colorsOrange = color.getGreyTone();
         }
      }

      if ((dirtyFlags & 2L) != 0L) {
         // getGreyTone fills the root, and getButtonBase colors both the amount input text and the
         // label.
         ViewBindings.setBackgroundColorValue(this.rootLayout, colorsOrange);
         ViewBindings.setTextColorRes(this.amountInput, colorsButton, false);
         ViewBindings.setTextColorRes(this.label, colorsButton, false);
      }

   }

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      // odd_layout, correct, in_correct and voidd (indices 3 to 6) are found by id and are not
      // themed here.
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.odd_layout, 3);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.correct, 4);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.in_correct, 5);
      VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.voidd, 6);
   }
}
