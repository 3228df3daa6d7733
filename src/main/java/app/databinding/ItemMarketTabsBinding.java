/*
 * Colours a market tab switcher, a card holding a TabLayout with two tabs, from the sport theme.
 * The constructor maps four slots, passes the tabs and TabLayout to the TextSwitchBinding parent
 * and keeps the root card itself from slot 0, then invalidates. executeBindings sets the card
 * background, the card stroke and the TabLayout background once the single theme bit is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ItemMarketTabsBinding extends TextSwitchBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The two TabItem views have no expressions and are only located here, in slots 2 and 3.
    sViewsWithIds.put(R.id.tab1, 2);
    sViewsWithIds.put(R.id.tab2, 3);
  }
  /**
   * The parent receives only the tabs and the TabLayout, so the root card is held here in order to
   * colour it.
   */
  private final MaterialCardView tabCard;
  // bit 0: theme colours
  private long pendingBindings;
  public ItemMarketTabsBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMarketTabsBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (com.google.android.material.tabs.TabItem) bindings[2]
        , (com.google.android.material.tabs.TabItem) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
    );
    this.pendingBindings = -1L;
    this.tabCard = (MaterialCardView) bindings[0];
    this.tabCard.setTag(null);
    this.switchTabs.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.pendingBindings = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object var2, int var3) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts every id and stores nothing.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingBindings;
      pendingBindings = 0;
    }
    long themeFlags = dirtyFlags & 0x1L;
    ColorTheme theme;
    int colorError;
    int colorGreyTone;
    int colorStroke;
    // A null theme leaves all three colours at 0, and they are still applied below.
    if (themeFlags != 0L && (theme = ThemeWrapper.getSportColors()) != null) {
      colorError = theme.getError();
      colorGreyTone = theme.getGreyTone();
      colorStroke = theme.getMainBorder();
    } else {
      colorError = 0;
      colorStroke = 0;
      colorGreyTone = 0;
    }
    if (themeFlags != 0L){
      // The card background takes the theme's error colour, not a surface colour.
      this.tabCard.setCardBackgroundColor(colorError);
      ViewBindings.setCardStrokeColor(this.tabCard, colorStroke);
      ViewBindings.setBackgroundColorValue(this.switchTabs, colorGreyTone);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingBindings == 0L) {
        return false;
      }
    }
    return true;
  }
}
