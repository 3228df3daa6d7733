/*
 * Keeps one MaterialCardView's background in step with the sport colour theme. The constructor
 * finds the root card, clears its tag and calls invalidateAll. invalidateAll sets the one dirty
 * bit and asks for a rebind. executeBindings later takes and clears the flags under the object's
 * lock, reads ThemeWrapper.getSportColors() and applies its main base colour to the card. Nothing
 * here sets the flags again except invalidateAll, so the theme is re-read only after another call
 * to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class CardBackgroundBinding extends BaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final MaterialCardView mboundView0;

  private long mDirtyFlags = -1L;

  public CardBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects one view from root, the count 1; index 0 of the result is the root card
    // itself, which the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CardBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    mboundView0 = (MaterialCardView) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag executeBindings tests, so setting exactly 1 covers every binding
      // in this class.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is pending, so this is true from the constructor's
      // invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock, so an invalidateAll that arrives while the
    // view is being updated sets them again for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // If the theme has no sport colours, cardBgColor stays 0, and the card gets colour 0, which as
    // an ARGB int is fully transparent.
    int cardBgColor = 0;
    ColorTheme sportColors = null;

    if ((dirtyFlags & 0x1L) != 0) {
      sportColors = ThemeWrapper.getSportColors();
      if (sportColors != null) {
        cardBgColor = sportColors.getMainBase();
      }
    }
    if ((dirtyFlags & 0x1L) != 0) {
      this.mboundView0.setCardBackgroundColor(cardBgColor);
    }
  }
}
