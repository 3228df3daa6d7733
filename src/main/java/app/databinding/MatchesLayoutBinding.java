/*
 * Binds a sports-section layout that wraps an included binding. Span count and title are passed
 * into the included binding, while the no-matches text and the theme colours of one text view and
 * two frame backgrounds are read only on a full refresh. Setters store a value, raise a bit and
 * request a rebind. executeBindings clears the bits under the lock, applies the parts whose bits
 * are set, then runs the included binding's own pending updates. Invalidation and pending checks
 * are forwarded to the included binding, whose flags are kept apart from these.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class MatchesLayoutBinding extends HomeTopSportBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // The root at slot 0 includes one layout, which fills slot 4 of an 8-slot bindings array;
    // slots 5 to 7 are views that have ids only.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(0, new String[] {"view_title_text"}, new int[] {4}, new int[] {R.layout.view_title_text});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.matches_layout, 5);
    viewsWithIds.put(R.id.tab_layout_sports, 6);
    viewsWithIds.put(R.id.top_sport_pre_match_recycler, 7);
  }
  /**
   * Bits: 0x1 for a change reported by the included binding, 0x2 for span count, 0x4 for title and
   * 0x8 for a full refresh.
   */
  private long mDirtyFlags = -1L;
  private final TextView mboundView3;

  public MatchesLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private MatchesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, slot 0, which onFieldChange treats as the included binding.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (LinearLayoutCompat) bindings[5]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[6]
        , (SettingsItemBinding) bindings[4]
        , (VeilRecyclerFrameView) bindings[7]
        );
    this.topSportRoot.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.topSportStart.setTag(null);
    this.topSportEnd.setTag(null);
    // Links the included binding to this one, so its rebind requests are routed through this
    // parent.
    setContainedBinding(this.topSportVeil);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-refresh bit is set; the included binding is invalidated too, because its own
      // flags are separate.
      mDirtyFlags = 0x8L;
    }
    topSportVeil.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the included binding also counts, since this binding's executeBindings runs
    // it.
    if (topSportVeil.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (91 == variableId) {
      // The value is unboxed to int, so it must be a non-null Integer.
      setSpanCount((Integer) variable);
    }
    else if (261 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpanCount(int SpanCount) {
    // Bit 0x2 is tested only together with 0x8 (mask 0xa), so a new span count reaches the
    // included binding on the next pass and touches nothing else.
    this.spanCount = SpanCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    // Bit 0x4 is tested only in mask 0xc, so a new title updates only the included binding's
    // title.
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(261);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleFieldChange((SettingsItemBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A change notification from the included binding sets 0x1, which no mask in executeBindings
   * tests. It only makes hasPendingBindings true and triggers a pass.
   */
  private boolean onTitleFieldChange(SettingsItemBinding TitleBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    int spanCount = 0;
    String title = null;
    int globalObjectSportColorsWhiteTone10 = 0;
    ColorTheme globalObjectSportColors = null;
    int globalObjectSportColorsMainBase = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    spanCount = this.spanCount;
    title = this.title;

    String liveNoMatchesText = null;

    // Translations and theme are read only on a full refresh. A null result leaves the text null
    // and the colours 0, and those values are still applied below.
    if ((dirtyFlags & 0x8L) != 0) {

            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            globalObjectSportColors = ThemeWrapper.getSportColors();

            if (sportTranslations != null) {
                liveNoMatchesText = sportTranslations.getLiveNoMatches();
            }
            if (globalObjectSportColors != null) {
                globalObjectSportColorsMainBase = globalObjectSportColors.getMainBase();
                globalObjectSportColorsWhiteTone10 = globalObjectSportColors.getWhiteTone10();
            }
    }
    // Same bit as the read above, so the values just read are applied together.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, liveNoMatchesText);
      ViewBindings.setTextColorRes(this.mboundView3, globalObjectSportColorsWhiteTone10, false);
      ViewBindings.setBackgroundColorValue(this.topSportStart, globalObjectSportColorsMainBase);
      ViewBindings.setBackgroundColorValue(this.topSportEnd, globalObjectSportColorsMainBase);
    }
    // Example: setSpanCount(2) sets 0x2. Since 0x2 & 0xa is nonzero, setIconRes(2) is called; 0x2
    // & 0xc is zero, so the title is left alone.
    if ((dirtyFlags & 0xaL) != 0) {
      this.topSportVeil.setIconRes(spanCount);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.topSportVeil.setTitle(title);
    }
    // Runs unconditionally after the values above are pushed, so the included layout applies them
    // in this same pass.
    ViewDataBinding.executeBindingsOn(this.topSportVeil);
  }
}
