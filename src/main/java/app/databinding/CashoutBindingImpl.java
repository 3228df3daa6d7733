/*
 * Fills a cashout row's eleven views with translated labels and theme colors, which it reads from
 * static services rather than from bound variables. The constructor maps the views, clears their
 * tags and calls invalidateAll, which sets the dirty bit and asks for a rebind. executeBindings
 * later takes the dirty bits under the lock and clears them; when bit 0 is set, it fetches the
 * translations and colors and pushes them to the views. The dirty word is the only shared state,
 * and it is guarded by synchronizing on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class CashoutBindingImpl extends ItemBaseBinding {
  /**
   * Null means no included layouts are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView iconImage;

  // bit 0 set means every binding has to be applied again
  private long dirtyFlags = -1L;

  public CashoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the 11 tagged views under the root into an array: index 0 is the root layout, index
    // 1 is the icon image, and the other nine go to the base class in the order its constructor
    // takes them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CashoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[10], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[8], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[9], (ImageView) bindings[3]);
    // The tags were only needed to find the views during mapping, so each one is cleared.
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (ImageView) bindings[1];
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    this.amountText.setTag(null);
    this.badgeIcon.setTag(null);
    this.statusText.setTag(null);
    this.countText.setTag(null);
    this.arrowIcon.setTag(null);
    // Links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, since bit 0 is the only flag this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object variable) {

    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
    // No observable fields are watched, so a field change never schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means that an invalidateAll call during binding sets
      // the bit again and causes another pass, instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String sportTranslationsCashoutBtn = null;
    String sportTranslationsCashoutUsed = null;
    String sportTranslationsCashoutRemaining = null;
    int colorThemeButtonBase = 0;
    int colorThemeGreyTone = 0;
    int colorThemeSurfaceTone12Alt = 0;
    int colorThemeWhiteTone10 = 0;
    int colorThemeTertiaryTone3 = 0;

    if ((dirtyFlags & 0x1L) != 0) {
      SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
      ColorTheme colorTheme = ThemeWrapper.getSportColors();

      // Without translations the three strings stay null, and the views are given null text.
      if (sportTranslations  != null) {

        sportTranslationsCashoutBtn = sportTranslations.getCashoutBtn();
        sportTranslationsCashoutUsed = sportTranslations.getCashoutUsed();
        sportTranslationsCashoutRemaining = sportTranslations.getCashoutRemaining();
      }

      // Without a theme every color stays 0, and that 0 is what the color setters receive.
      if (colorTheme  != null) {

        colorThemeButtonBase = colorTheme.getButtonBase();
        colorThemeGreyTone = colorTheme.getGreyTone();
        colorThemeSurfaceTone12Alt = colorTheme.getSurfaceTone12();
        colorThemeWhiteTone10 = colorTheme.getWhiteTone10();
        colorThemeTertiaryTone3 = colorTheme.getTertiaryTone3();
      }
    }

    if ((dirtyFlags & 0x1L) != 0) {

        // The button label goes to countText, while the remaining and used labels go to
        // subtitleText and statusText.
        TextViewBindingAdapter.setText(this.countText, sportTranslationsCashoutBtn);
        ViewBindings.setTextColorRes(this.titleText, colorThemeWhiteTone10, false);
        ViewBindings.setTextColorRes(this.valueText, colorThemeWhiteTone10, false);
        ViewBindings.setBackgroundTintColor(this.iconView, colorThemeTertiaryTone3);
        ViewBindings.setBackgroundTintColor(this.rootLayout, colorThemeSurfaceTone12Alt);
        ViewBindings.setBackgroundTintColor(this.iconImage, colorThemeGreyTone);
        TextViewBindingAdapter.setText(this.subtitleText, sportTranslationsCashoutRemaining);
        ViewBindings.setTextColorRes(this.subtitleText, colorThemeWhiteTone10, false);
        ViewBindings.setTextColorRes(this.amountText, colorThemeButtonBase, false);
        ViewBindings.setBackgroundTintColor(this.badgeIcon, colorThemeTertiaryTone3);
        TextViewBindingAdapter.setText(this.statusText, sportTranslationsCashoutUsed);
        ViewBindings.setTextColorRes(this.statusText, colorThemeWhiteTone10, false);
        ViewBindings.setTextColorRes(this.countText, colorThemeWhiteTone10, false);
        ViewBindings.setBackgroundTintColor(this.arrowIcon, colorThemeTertiaryTone3);
    }
  }
}
