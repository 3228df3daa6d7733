/*
 * Colors a stake item row from the sport color theme: an icon tint and four text colors are read
 * from the current ColorTheme on each full invalidation. The view tree is mapped into nine slots;
 * a status card, a bet status text and a ZalraVelView are found by id, and all the bound views are
 * handed to the StakeItemBinding2 constructor. The binding has no variables or observed fields, so
 * apart from the initial -1L, mDirtyFlags uses only bit 0x1. That bit is set by invalidateAll and
 * consumed in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.utils.ZalraVelView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import app.theme.ColorTheme;

public class ZalraVelBinding extends StakeItemBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    // Views without binding expressions are found by id. Slots 6, 7 and 8 hold the status card,
    // the bet status text and the ZalraVelView, and the constructor casts them that way.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.status_card, 6);
    VIEW_IDS.put(R.id.tv_bet_status, 7);
    VIEW_IDS.put(R.id.stake_status_view, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // variables
  private long mDirtyFlags;

  public ZalraVelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The nine slots cover the root at 0, the bound views at 1 to 5 and the three views found by
    // id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
  }

  private ZalraVelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
    		, (ZalraVelView) bindings[8]
    		, (MaterialCardView) bindings[6]
    		, (TextView) bindings[7]
    		, (TextView) bindings[1]
    		, (TextView) bindings[4]
    		, (TextView) bindings[2]
    		, (TextView) bindings[3]
    		);
    // Starts fully dirty; invalidateAll at the end narrows this to 0x1.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags are cleared only on the six views that carry binding expressions: the root, the icon
    // and the four texts.
    this.icon.setTag(null);
    this.subtitleText.setTag(null);
    this.oddsText.setTag(null);
    this.amountText.setTag(null);
    this.payoutText.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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

  /**
   * Always false, because the binding observes no fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing inside the lock lets a later invalidateAll set the bit again and
    // request another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone35 = 0;
		// Despite its name, this local holds the ColorTheme itself; the other three hold color
		// ints read from it.
		ColorTheme androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone20 = null;
		int androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone15 = 0;
		int androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground = 0;

		if ((dirtyFlags & 0x1L) != 0) {



		androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone20 = app.theme.ThemeWrapper.getSportColors();


            // If no theme is available, all three color ints stay at 0, the fully transparent ARGB
            // value, and are applied anyway.
            if (androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone20 != null) {


			// getButtonBase feeds both the icon tint and the subtitle color. getWhiteTone10 feeds
			// the odds and amount texts, and getTertiaryTone15 feeds only the payout text.
			androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone35 = androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone20.getButtonBase();
			androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone15 = androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone20.getTertiaryTone15();
			androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground = androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone20.getWhiteTone10();
		}
	}
	if ((dirtyFlags & 0x1L) != 0) {

		// The colors go through the shared ViewBindings adapters instead of direct setters, and
		// the same false argument is passed for every text view.
		app.binding.views.ViewBindings.setImageTint(this.icon, androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone35);
		app.binding.views.ViewBindings.setTextColorRes(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone35, false);
		app.binding.views.ViewBindings.setTextColorRes(this.oddsText, androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground, false);
		app.binding.views.ViewBindings.setTextColorRes(this.amountText, androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground, false);
		app.binding.views.ViewBindings.setTextColorRes(this.payoutText, androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryTone15, false);
	}
  }
}
