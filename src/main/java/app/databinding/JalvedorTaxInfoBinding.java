/*
 * Concrete binding for a tax information bottom sheet. It writes a title and a description from
 * the sport translations and colors the root card, drag handle, texts, divider and content card
 * from the sport color theme. The constructor maps seven views, passes four to the parent and
 * keeps the title, divider and description as private fields, then marks everything dirty and
 * requests a rebind. executeBindings also reads whether light mode is on, which decides the
 * content card's stroke width.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JalvedorTaxInfoBinding extends BottomSheetTaxBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Filled in the static block so that the RecyclerView, which is found by id rather than by tag,
    * lands at index 6 of the bindings array.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final View divider;
   private final MaterialTextView descriptionText;
   private final MaterialTextView titleText;

   public JalvedorTaxInfoBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots: indices 0 to 5 are tagged views and index 6 is the RecyclerView mapped by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private JalvedorTaxInfoBinding(DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      // The root card, drag handle, content card and tax list go to the parent. The list gets no
      // tag clearing below because it was found by id, not by tag.
      super(bindingComponent, root, 0, (MaterialCardView)bindings[0],
            (BottomSheetDragHandleView)bindings[1], (MaterialCardView)bindings[5],
            (RecyclerView)bindings[6]);
      // -1 sets every bit, so the first executeBindings treats the whole layout as dirty.
      this.mDirtyFlags = -1L;
      this.rootCard.setTag((Object)null);
      this.dragHandle.setTag((Object)null);
      this.titleText = (MaterialTextView)bindings[2];
      this.titleText.setTag((Object)null);
      this.divider = (View)bindings[3];
      this.divider.setTag((Object)null);
      this.descriptionText = (MaterialTextView)bindings[4];
      this.descriptionText.setTag((Object)null);
      this.contentCard.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Only bit 1 is set; it is the one executeBindings tests.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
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
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String descriptionTextjava_lang_String = null;
      String titleTextjava_lang_String = null;
      float contentCardViewgetCardStrokeWidth = 0.0F;
      int contentCardViewgetColorValue = 0;
      int titleTextViewgetColorValue = 0;
      int dragHandleViewgetColorValue = 0;
      int rootCardViewgetColorValue = 0;
      int descriptionTextViewgetColorValue = 0;
      int dividerViewgetColorValue = 0;
      if ((dirtyFlags & 1L) != 0L) {
         // Mode, translations and colors are read again on each full rebind, so calling
         // invalidateAll after a theme or language change refreshes the sheet with the new values.
         boolean lightMode = ThemeWrapper.isLightMode();
         SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
         ColorTheme colors = ThemeWrapper.getSportColors();
         if ((dirtyFlags & 1L) != 0L) {
            dirtyFlags |= lightMode ? 4L : 2L;
         }

         // the content card gets a stroke only in light mode
         if (lightMode) {
            contentCardViewgetCardStrokeWidth = 1.0F;
         }

         // A null translations object leaves both texts null. A null theme leaves every color at
         // 0, while the stroke width still follows the mode.
         if (translations != null) {
            titleTextjava_lang_String = translations.getJalvedorTaxInfoBtmTitle();
            descriptionTextjava_lang_String = translations.getJalvedorTaxInfoBtmDescription();
         }

         if (colors != null) {
            titleTextViewgetColorValue = colors.getButtonBase();
            dragHandleViewgetColorValue = colors.getMainStrong18();
            // This divider color is also used as the content card's stroke color.
            dividerViewgetColorValue = colors.getMainTone5();
            contentCardViewgetColorValue = colors.getGreyTone();
            rootCardViewgetColorValue = colors.getMainBase();
            descriptionTextViewgetColorValue = colors.getWhiteTone10();
         }
      }

      if ((dirtyFlags & 1L) != 0L) {
         // For example, in dark mode the content card gets stroke width 0.0 and in light mode 1.0,
         // both in the divider color; the list itself is not touched here.
         this.rootCard.setCardBackgroundColor(rootCardViewgetColorValue);
         ViewBindings.setImageTint(this.dragHandle, dragHandleViewgetColorValue);
         TextViewBindingAdapter.setText(this.titleText, titleTextjava_lang_String);
         ViewBindings.setTextColorRes(this.titleText, titleTextViewgetColorValue, false);
         ViewBindings.setBackgroundColorValue(this.divider, dividerViewgetColorValue);
         TextViewBindingAdapter.setText(this.descriptionText, descriptionTextjava_lang_String);
         ViewBindings.setTextColorRes(this.descriptionText, descriptionTextViewgetColorValue, false);
         this.contentCard.setCardBackgroundColor(contentCardViewgetColorValue);
         ViewBindings.setCardStrokeWidth(this.contentCard, contentCardViewgetCardStrokeWidth);
         ViewBindings.setCardStrokeColor(this.contentCard, dividerViewgetColorValue);
      }

   }

   static {
      sViewsWithIds = new SparseIntArray();
      // Maps the tax list's id to slot 6 so that mapBindings finds it without a binding tag.
      sViewsWithIds.put(R.id.tax_recycle, 6);
   }
}
