/*
 * Fills the empty-state text of a live-matches list with a translated message and a theme color.
 * There are no variables or observed objects. invalidateAll sets bit 0x1, and executeBindings then
 * reads the stored sport translations and the ThemeWrapper colors and applies both to titleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class TopSportsLiveBinding extends VeilRecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The matches container and the recycler are located by resource id into slots 2 and 3; slots 0
   * and 1 are found by binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.matches_layout, 2);
    sViewsWithIds.put(R.id.top_sport_pre_match_recycler, 3);
  }
  /**
   * Root view from slot 0; it is held here because the parent constructor takes only slots 1 to 3.
   */
  private final LinearLayout emptyContainer;

  private long mDirtyFlags = -1L;

  public TopSportsLiveBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TopSportsLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[2]
        , (TextView) bindings[1]
        , (VeilRecyclerFrameView) bindings[3]
        );
    this.emptyContainer = (LinearLayout) bindings[0];
    this.emptyContainer.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only bit. Translation and color are re-read only when it is set, so a new language or
      // theme shows only after invalidateAll.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    long themeDirty = dirtyFlags & 0x1L;
    int sportColorsWhiteTone10;
    // Stays null when no translations are stored, in which case titleText is bound to null.
    String sportTranslationLiveNoMatches = null;

    if (themeDirty != 0) {
      SportTranslationsData sportTranslation = TranslationsPrefService.getSportTranslations();
      ColorTheme sportColors = ThemeWrapper.getSportColors();
      if (sportTranslation != null) {
        sportTranslationLiveNoMatches = sportTranslation.getLiveNoMatches();
      }
      if (sportColors != null) {
        sportColorsWhiteTone10 = sportColors.getWhiteTone10();
      } else {
        sportColorsWhiteTone10 = 0;
      }
    } else {
      // This default is never applied, since the color is set only under the same bit.
      sportColorsWhiteTone10 = 0;
    }
    if (themeDirty != 0) {
      TextViewBindingAdapter.setText(this.titleText, sportTranslationLiveNoMatches);
      ViewBindings.setTextColorRes(this.titleText, sportColorsWhiteTone10, false);
    }
  }
}
