/*
 * Binds a bets screen to translated strings and sport colors and drives one included layout, the
 * header filter view in slot 6. mapBindings inflates the include described in sIncludes and
 * returns its binding in the array, and the constructor then registers it with
 * setContainedBinding. Dirty bit 0x2 means reload everything from the theme and translations,
 * while bit 0x1 records a change reported by the header. Each executeBindings pass applies the 0x2
 * values first and then runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.home.view.AuthButtons;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public class DraveNorBinding4 extends FragmentBetsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 13 slots: 0 to 5 are tagged views, 6 holds the include, and 7 to 12 are the
    // id-only views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits inside the view in slot 1, and its binding is placed in slot 6 of the
    // bindings array.
    sIncludes.setIncludes(1
        , new String[] {"layout_filter_view"}
        , new int[] {6}
        , new int[] {R.layout.layout_filter_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 7);
    sViewsWithIds.put(R.id.buttonBack, 8);
    sViewsWithIds.put(R.id.toolbar_new, 9);
    sViewsWithIds.put(R.id.bets_history_tab, 10);
    sViewsWithIds.put(R.id.viewPager, 11);
    sViewsWithIds.put(R.id.auth_buttons, 12);
  }

  @NonNull
  private final ConstraintLayout mainLayout;

  public DraveNorBinding4(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DraveNorBinding4(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 is the count of observable local fields. Local field 0 is the included header, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[7]
        , (AuthButtons) bindings[12]
        , (TextView) bindings[4]
        , (TabLayout) bindings[10]
        , (ImageButton) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (CollapsibleImageBinding) bindings[6]
        , (MaterialTextView) bindings[2]
        , (MaterialToolbar) bindings[1]
        , (MainAppBar) bindings[9]
        , (View) bindings[5]
        , (ViewPager2) bindings[11]
        );
    this.titleView.setTag(null);
    this.titleText.setTag(null);
    // Registering the header as a child ties its changes and rebinds to this binding.
    setContainedBinding(this.headerView);
    this.mainLayout = (ConstraintLayout) bindings[0];
    this.mainLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.toolbar.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. Bit 0x1 stays clear because the header is invalidated
      // separately on the next line.
      mDirtyFlags = 2L;
    }
    // Invalidating the child as well makes the whole tree rebind, not just this layout's own
    // views.
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, so anyone waiting on this binding also
    // waits for the child.
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header, is observed, and any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeFilterView((CollapsibleImageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFilterView(CollapsibleImageBinding FilterView, int fieldId) {
    switch (fieldId) {
      // Field id 0 marks 0x1, which makes hasPendingBindings true and schedules a pass that
      // re-runs the header. None of this layout's own views read that bit.
      case 0: {
        synchronized (this) {
                    mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelDraveNorPleaseLogin = null;
    String modelJoinBtn = null;
    String modelDraveNorMyBets = null;
    int colorsButtonBase = 0;
    int colorsMainBase = 0;
    int colorsAccentColor = 0;
    int colorsMainBorder = 0;
    int colorsMainAlt = 0;
    int colorsMainToneTen = 0;
    int colorsWhiteToneTen = 0;

    // All values come from global services rather than layout variables, so only bit 0x2 reloads
    // them. A pass triggered by 0x1 alone leaves these views untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      SportTranslationsData modelSportTranslations = TranslationsPrefService.getSportTranslations();
      ColorTheme colors = ThemeWrapper.getSportColors();
      // Missing translations leave all three texts null, and a missing theme leaves all seven
      // colors at 0. Those defaults are still written below.
      if (modelSportTranslations != null) {
        modelJoinBtn = modelSportTranslations.getJoinBtn();
        modelDraveNorPleaseLogin = modelSportTranslations.getDraveNorPleaseLogin();
        modelDraveNorMyBets = modelSportTranslations.getDraveNorMyBets();
      }
      if (colors != null) {
        colorsButtonBase = colors.getButtonBase();
        colorsMainBase = colors.getMainBase();
        colorsAccentColor = colors.getAccentColor();
        colorsMainBorder = colors.getMainBorder();
        colorsMainAlt = colors.getMainAlt();
        colorsMainToneTen = colors.getMainTone10();
        colorsWhiteToneTen = colors.getWhiteTone10();
      }
    }

    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, modelDraveNorPleaseLogin);
      ViewBindings.setTextColorRes(this.titleView, colorsWhiteToneTen, false);
      ViewBindings.setBackgroundTint(this.titleText, colorsAccentColor);
      TextViewBindingAdapter.setText(this.titleText, modelJoinBtn);
      ViewBindings.setTextColorRes(this.titleText, colorsMainAlt, false);
      ViewBindings.setBackgroundColorValue(this.mainLayout, colorsMainBase);
      TextViewBindingAdapter.setText(this.subtitleText, modelDraveNorMyBets);
      ViewBindings.setTextColorRes(this.subtitleText, colorsButtonBase, false);
      ViewBindings.setBackgroundTint(this.toolbar, colorsMainBorder);
      ViewBindings.setBackgroundColorValue(this.divider, colorsMainToneTen);
    }
    // The header binds after this layout's own views have been set, within the same pass.
    executeBindingsOn(headerView);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
