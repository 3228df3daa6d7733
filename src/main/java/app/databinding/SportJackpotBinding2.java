/*
 * Binding for a sport-jackpot dialog that sets two translated strings and themes nine views. The
 * constructor maps ten views, passes seven to the JackpotWinDialogBinding base, keeps the root and
 * two cards itself and calls invalidateAll. executeBindings then reads
 * TranslationsPrefService.getSportTranslations and ThemeWrapper.getSportColors once each and
 * pushes the results. If either source is null, its strings stay null or its colors stay 0, and
 * the setters still run. No variables or observed fields exist, so new translations or colors
 * appear only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SportJackpotBinding2 extends JackpotWinDialogBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS;
   private long dirtyFlags;
   private final FrameLayout rootLayout;
   private final MaterialCardView cardOne;
   private final MaterialCardView cardTwo;

   public SportJackpotBinding2(DataBindingComponent bindingComponent, View root) {
      // VIEWS_WITH_IDS is null, so none of the ten views is found through an id map; the
      // constructor clears the tag on every one of them.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
   }

   private SportJackpotBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (MaterialButton)bindings[9], (MaterialTextView)bindings[4], (MaterialTextView)bindings[7], (View)bindings[3], (MaterialTextView)bindings[6], (View)bindings[5], (MaterialTextView)bindings[8]);
      this.dirtyFlags = -1L;
      this.closeButton.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.amountText.setTag((Object)null);
      this.topDivider.setTag((Object)null);
      this.descriptionText.setTag((Object)null);
      this.rootLayout = (FrameLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.cardOne = (MaterialCardView)bindings[1];
      this.cardOne.setTag((Object)null);
      this.cardTwo = (MaterialCardView)bindings[2];
      this.cardTwo.setTag((Object)null);
      this.bottomDivider.setTag((Object)null);
      this.footerText.setTag((Object)null);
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
      // Copying and zeroing under one lock means an invalidateAll that arrives mid-pass sets a new
      // bit and schedules another pass instead of being erased.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int colorsYellow = 0;
      int colorsOrange2 = 0;
      int colorOrange = 0;
      int color2 = 0;
      int colorsIcon = 0;
      String translationCloseCoupon = null;
      String translationSportJackpot = null;
      if ((dirtyFlags & 1L) != 0L) {
         SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
         ColorTheme colorTheme = ThemeWrapper.getSportColors();
         if (sportTranslations != null) {
            // The names run crosswise: translationCloseCoupon takes getSportJackpot and ends up on
            // titleText, while translationSportJackpot takes getDraveNorSearchBtnOk and ends up on
            // closeButton.
            translationCloseCoupon = sportTranslations.getSportJackpot();
            translationSportJackpot = sportTranslations.getDraveNorSearchBtnOk();
         }

         if (colorTheme != null) {
            // Five colors are spread over nine views: getWhiteTone10 serves titleText, amountText
            // and footerText; getSurfaceTone3 serves both dividers and cardOne; getAccentColor
            // serves the button tint and descriptionText; getMain fills cardTwo; getFallbackTone80
            // colors the button text.
            colorsYellow = colorTheme.getFallbackTone80();
            colorsOrange2 = colorTheme.getSurfaceTone3();
            colorOrange = colorTheme.getAccentColor();
            color2 = colorTheme.getMain();
            colorsIcon = colorTheme.getWhiteTone10();
         }
      }

      if ((dirtyFlags & 1L) != 0L) {
         ViewBindings.setBackgroundTintColor(this.closeButton, colorOrange);
         // TextViewBindingAdapter.setText returns without writing when the new text matches the
         // current text, so a repeated pass with unchanged translations leaves the button label
         // untouched.
         TextViewBindingAdapter.setText(this.closeButton, translationSportJackpot);
         ViewBindings.setTextColorRes(this.closeButton, colorsYellow, false);
         ViewBindings.setTextColorValue(this.titleText, colorsIcon);
         TextViewBindingAdapter.setText(this.titleText, translationCloseCoupon);
         ViewBindings.setTextColorValue(this.amountText, colorsIcon);
         ViewBindings.setBackgroundColorValue(this.topDivider, colorsOrange2);
         ViewBindings.setTextColorRes(this.descriptionText, colorOrange, false);
         this.cardOne.setCardBackgroundColor(colorsOrange2);
         this.cardTwo.setCardBackgroundColor(color2);
         ViewBindings.setBackgroundColorValue(this.bottomDivider, colorsOrange2);
         ViewBindings.setTextColorValue(this.footerText, colorsIcon);
      }

   }

   static {
      VIEWS_WITH_IDS = null;
   }
}
