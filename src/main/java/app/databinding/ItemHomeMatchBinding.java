/*
 * Applies sport theme colours to a match-result row through Android data binding. The constructor
 * maps 14 view slots from the inflated layout, hands them to the ResultMatchBinding parent, clears
 * their tags and calls invalidateAll, which sets the single dirty bit and requests a rebind.
 * executeBindings then takes and clears that bit under the lock and, when it was set, reads
 * colours from ThemeWrapper.getSportColors() and paints the two dividers, the card and the name,
 * score, time and status texts. No data variables are bound, so the theme bit is the only trigger
 * for work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ItemHomeMatchBinding extends ResultMatchBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids of views that carry no binding expressions to slots 9 to 13 of the bindings
   * array, so mapBindings can place them; slots 0 to 8 are the views with expressions.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.side_info, 9);
    sViewsWithIds.put(R.id.scroll_id, 10);
    sViewsWithIds.put(R.id.rightGradient, 11);
    sViewsWithIds.put(R.id.leftGradient, 12);
    sViewsWithIds.put(R.id.date_layout, 13);
  }

  // bit 0: theme colours
  private long pendingBindings;
  public ItemHomeMatchBinding(DataBindingComponent component, View root) {
    // 14 is the bindings array size and must exceed the highest slot index used below, which is
    // 13.
    this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemHomeMatchBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.LinearLayout) bindings[13]
        , (android.view.View) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.HorizontalScrollView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[6]
    );
    // Every bit is marked dirty until invalidateAll at the end of the constructor narrows it to
    // 0x1.
    this.pendingBindings = -1L;
    this.resultDivider.setTag(null);
    this.resultCard.setTag(null);
    this.resultHomeName.setTag(null);
    this.resultAwayName.setTag(null);
    this.resultHomeScore.setTag(null);
    this.resultAwayScore.setTag(null);
    this.resultTime.setTag(null);
    this.resultStatus.setTag(null);
    this.resultBottomDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only bit in use, so this marks the whole theme block dirty.
      this.pendingBindings = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object var2, int var3) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id even though nothing is stored.
    boolean variableSet = true;

    return variableSet;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means an invalidateAll that arrives during this pass
    // sets a fresh bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.pendingBindings;
      this.pendingBindings = 0;
    }
    long themeFlags = dirtyFlags & 0x1L;
    ColorTheme theme;
    int colorButtonBase;
    int colorMainBase;
    int colorGreyTone;
    int colorWhiteTone10;
    int colorSurfaceToneAlt;
    // If getSportColors() returns null, every colour stays 0 and the block below still applies
    // those zeros to the views.
    if (themeFlags != 0L && (theme = ThemeWrapper.getSportColors()) != null) {
      colorButtonBase = theme.getButtonBase();
      colorMainBase = theme.getMainBase();
      colorGreyTone = theme.getGreyTone();
      colorWhiteTone10 = theme.getWhiteTone10();
      // Despite its name, this variable holds the theme's text shade, and it colours only the away
      // team name.
      colorSurfaceToneAlt = theme.getTextShade();
    } else {
      colorSurfaceToneAlt = 0;
      colorButtonBase = 0;
      colorMainBase = 0;
      colorGreyTone = 0;
      colorWhiteTone10 = 0;
    }
    if (themeFlags != 0L){
      ViewBindings.setBackgroundColorValue(this.resultDivider, colorMainBase);
      this.resultCard.setCardBackgroundColor(colorGreyTone);
      ViewBindings.setTextColorRes(resultHomeName, colorButtonBase, false);
      ViewBindings.setTextColorRes(resultAwayName, colorSurfaceToneAlt, false);
      ViewBindings.setTextColorRes(resultHomeScore, colorButtonBase, false);
      ViewBindings.setTextColorRes(resultAwayScore, colorButtonBase, false);
      ViewBindings.setTextColorRes(resultTime, colorWhiteTone10, false);
      ViewBindings.setTextColorRes(resultStatus, colorWhiteTone10, false);
      ViewBindings.setBackgroundColorValue(this.resultBottomDivider, colorMainBase);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit left set, for example by an invalidateAll after the last pass, reports pending
      // work.
      if (pendingBindings == 0L) {
        return false;
      }
    }
    return true;
  }
}
