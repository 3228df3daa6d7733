/*
 * Colours a sport notification card and its divider from the sport theme using dirty bit 1. The
 * constructor maps five slots, passes the card, its inner layout, icon and title to the
 * SportNotificationBinding parent, keeps the divider from slot 1 itself and invalidates. setItem
 * stores the notification without setting a bit or requesting a rebind, and executeBindings never
 * reads it, so only a theme invalidation changes views here.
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

public class ItemSportNotificationBinding extends SportNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 2);
    // Two of the id-only views are located by ids from a library's R class rather than the app's
    // own.
    sViewsWithIds.put(com.appsflyer.R.id.title, 3);
    sViewsWithIds.put(com.appsflyer.R.id.icon, 4);
  }
  /**
   * The parent does not expose the divider, so it is held here in order to colour it.
   */
  private final View dividerView;

  // bit 1: theme colours
  private long pendingBindings;
  public ItemSportNotificationBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSportNotificationBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
    );
    this.pendingBindings = -1L;
    this.notificationCard.setTag(null);
    this.dividerView = (View) bindings[1];
    this.dividerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit that executeBindings tests, so bit 0 is never used.
      this.pendingBindings = 0x2L;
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
        // Id 57 routes to setItem; any other id returns false so the caller knows it was not
        // handled.
        if (57 == variableId) {
          setItem((com.selvetia.app.model.rest.data.response.newnotification.SportNotificationItem) variable);
        }
        else {
          variableSet = false;
        }
    return variableSet;
  }

  public void setItem(com.selvetia.app.model.rest.data.response.newnotification.SportNotificationItem Item) {
    // Only stores the item; no dirty bit is set and no rebind is requested.
    this.notification = Item;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.pendingBindings;
      this.pendingBindings = 0;
    }
    long themeFlags = dirtyFlags & 0x2L;
    ColorTheme theme;
    int colorSurfaceTone12;
    int colorPlaceBetTone10Alt;
      // A null theme leaves both colours at 0, and they are still applied below.
      if (themeFlags != 0L && (theme = ThemeWrapper.getSportColors()) != null) {
        colorSurfaceTone12 = theme.getSurfaceTone12();
        colorPlaceBetTone10Alt = theme.getPlaceBetTone10();
      } else {
        colorSurfaceTone12 = 0;
        colorPlaceBetTone10Alt = 0;
      }
    if (themeFlags != 0L){
      // The card takes surface tone 12 and the divider takes place-bet tone 10.
      this.notificationCard.setCardBackgroundColor(colorSurfaceTone12);
      ViewBindings.setBackgroundColorValue(this.dividerView, colorPlaceBetTone10Alt);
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
