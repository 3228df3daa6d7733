/*
 * Binds a bet-details screen layout to the sport theme and translated strings, with no layout
 * variables. The constructor collects the views through mapBindings, clears their tags and calls
 * invalidateAll, which schedules a first pass. Each executeBindings pass reads the current
 * translations and colors and pushes them onto the back-button text, the tab strip and the
 * divider. Nothing observes those sources, so new values appear only after invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public class CashoutMineTiaBinding extends FragmentMineTiaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding expressions are found by id, and each number is that view's slot in
    // the 9-slot array that mapBindings returns. Slots 0 to 3 are the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_main, 4);
    sViewsWithIds.put(R.id.button_back, 5);
    sViewsWithIds.put(R.id.toolbarNew, 6);
    sViewsWithIds.put(R.id.vp_bet_details, 7);
    sViewsWithIds.put(R.id.snackbar_container, 8);
  }

  /**
   * Slot 1 of the bindings array is kept here because the superclass constructor does not take it.
   */
  @NonNull
  private final TextView cashoutBackText;

  public CashoutMineTiaBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CashoutMineTiaBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 0 is the count of observable local fields, and none is registered for this layout.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[5]
        , (LoadingContainerView) bindings[0]
        , (CoordinatorLayout) bindings[8]
        , (TabLayout) bindings[2]
        , (View) bindings[3]
        , (MaterialToolbar) bindings[4]
        , (SimpleAppBar) bindings[6]
        , (ViewPager2) bindings[7]
        );
    // Clearing a tag removes the marker that mapBindings used to find the view, so later tag reads
    // see null.
    this.loadingContainer.setTag(null);
    this.cashoutBackText = (TextView) bindings[1];
    this.cashoutBackText.setTag(null);
    this.tabLayout.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit this layout uses. Assigning it, rather than OR-ing it in,
      // replaces the all-ones starting value.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist here, so any id is answered with true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during binding
      // sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String cashoutBackTextModel = null;
    int colorsButtonBase = 0;
    int colorsMainBorderStrong = 0;
    int colorsMainBorder = 0;

    if ((dirtyFlags & 0x1L) != 0) {
      SportTranslationsData modelSportTranslations = TranslationsPrefService.getSportTranslations();
      ColorTheme colors = ThemeWrapper.getSportColors();
      // If the translations or the theme is missing, the text stays null and the colors stay 0,
      // and those defaults are still applied below.
      if (modelSportTranslations != null) {
        cashoutBackTextModel = modelSportTranslations.getCashoutBackBtnBetDetail();
      }
      if (colors != null) {
        colorsButtonBase = colors.getButtonBase();
        colorsMainBorderStrong = colors.getMainBorderStrong();
        colorsMainBorder = colors.getMainBorder();
      }
    }

    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.cashoutBackText, cashoutBackTextModel);
      ViewBindings.setTextColorRes(this.cashoutBackText, colorsButtonBase, false);
      ViewBindings.setBackgroundColorValue(this.tabLayout, colorsMainBorder);
      ViewBindings.setBackgroundColorValue(this.divider, colorsMainBorderStrong);
    }
  }

  /**
   * This field starts with every bit set. The constructor's invalidateAll narrows it to 0x1 before
   * the first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
