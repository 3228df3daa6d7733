/*
 * Concrete binding for the bet-share pop-up. It fills the subtitle, confirm, cancel and message
 * texts from the sport translations and colors the texts and the buttons row from the sport color
 * theme. The constructor maps seven views from the root, sets every dirty bit and requests a
 * rebind. executeBindings then reads the translations and colors and pushes them to the views. No
 * variables are bound, so the only dirty bit is the one set by the constructor and by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BetSharePopUpBinding extends BookBetConfirmDialogBinding {
   /**
    * With no included layouts and no id-only views, all seven views come from the tag-indexed
    * bindings array.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Bit 1 marks the whole layout for rebinding. Both the initial -1 and the 1 written by
    * invalidateAll have it set.
    */
   private long mDirtyFlags;
   private final FrameLayout container;
   private final LinearLayout buttonsRow;

   public BetSharePopUpBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings returns seven views indexed by their layout tags; index 0 is the root
      // FrameLayout and index 1 is the buttons row.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private BetSharePopUpBinding(DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      // Indices 6, 3, 5, 4 and 2 are handed to the parent constructor in its parameter order.
      super(bindingComponent, root, 0, (MaterialTextView)bindings[6],
            (MaterialTextView)bindings[3], (MaterialTextView)bindings[5],
            (MaterialTextView)bindings[4], (MaterialTextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.container = (FrameLayout)bindings[0];
      this.container.setTag((Object)null);
      this.buttonsRow = (LinearLayout)bindings[1];
      this.buttonsRow.setTag((Object)null);
      this.confirmText.setTag((Object)null);
      this.cancelText.setTag((Object)null);
      this.messageText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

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

   /**
    * Returns true for any id and stores nothing, because executeBindings reads only static
    * services.
    */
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
      // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
      // binding sets the bit again and gets its own pass.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String messageTextjava_lang_String = null;
      String subtitleTextjava_lang_String = null;
      String confirmTextjava_lang_String = null;
      String cancelTextjava_lang_String = null;
      int titleTextViewgetColorValue = 0;
      int buttonsRowViewgetColorValue = 0;
      int cancelTextViewgetColorValue = 0;
      if ((dirtyFlags & 1L) != 0L) {
         SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
         ColorTheme colors = ThemeWrapper.getSportColors();
         // A null translations object leaves every text null, and a null theme leaves every color
         // at 0.
         if (translations != null) {
            messageTextjava_lang_String = translations.getBookedBetsPopUpName();
            confirmTextjava_lang_String = translations.getBetShareAdd();
            subtitleTextjava_lang_String = translations.getBetSharePopUpText();
            cancelTextjava_lang_String = translations.getBetShareReplace();
         }

         if (colors != null) {
            buttonsRowViewgetColorValue = colors.getButtonBase();
            titleTextViewgetColorValue = colors.getBlueFallback();
            cancelTextViewgetColorValue = colors.getAccentColor();
         }
      }

      if ((dirtyFlags & 1L) != 0L) {
         // Title, confirm and cancel all use the accent color, subtitle and message use the
         // button-base color, and the buttons row background uses the blue fallback color.
         ViewBindings.setTextColorRes(this.titleText, cancelTextViewgetColorValue, false);
         TextViewBindingAdapter.setText(this.subtitleText, subtitleTextjava_lang_String);
         ViewBindings.setTextColorRes(this.subtitleText, buttonsRowViewgetColorValue, false);
         ViewBindings.setBackgroundColorValue(this.buttonsRow, titleTextViewgetColorValue);
         TextViewBindingAdapter.setText(this.confirmText, confirmTextjava_lang_String);
         ViewBindings.setTextColorRes(this.confirmText, cancelTextViewgetColorValue, false);
         TextViewBindingAdapter.setText(this.cancelText, cancelTextjava_lang_String);
         ViewBindings.setTextColorRes(this.cancelText, cancelTextViewgetColorValue, false);
         TextViewBindingAdapter.setText(this.messageText, messageTextjava_lang_String);
         ViewBindings.setTextColorRes(this.messageText, buttonsRowViewgetColorValue, false);
      }

   }
}
