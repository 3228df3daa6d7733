/*
 * Binds one stake row. The row background, card stroke, divider and icon take their colors from
 * the global theme, and the divider's visibility follows whether the stake is active. The Stake is
 * observed as local field 0, so its change notices arrive through onFieldChange. The bits are 0x1
 * for a new stake or a change in its field 0, 0x2 for a change in its field 3, and 0x4 for a full
 * invalidation; colors refresh only on 0x4, while visibility refreshes on any of the three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import app.binding.views.ViewBindings;

import com.selvetia.app.model.websocket.data.response.Stake;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class StakeItemBinding8 extends PellaDexBottomSheetAdapterBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.name, 4);
	}

	// views
	private final MaterialCardView cardView;
	private final View divider;

	private long dirtyFlags = -1;

	public StakeItemBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
	}

	private StakeItemBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (ConstraintLayout) bindings[2]
				, (MaterialTextView) bindings[4]
				, (AppCompatImageView) bindings[3]
				);
		this.root.setTag(null);
		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.divider = (View) bindings[1];
		this.divider.setTag(null);
		this.iconView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeStake((Stake) object, fieldId);
		}
		return false;
	}

	private boolean onChangeStake(Stake stake, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			case 3: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
        if (231 == variableId) {
			setStake((Stake) variable);
        }
        else {
            variableSet = false;
        }
		return variableSet;
	}

	@Override
	public void setStake(Stake Stake) {
		// Moves observation in slot 0 to the new stake, so later changes in the old stake no
		// longer mark this binding dirty.
		updateRegistration(0, Stake);
		this.stake = Stake;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(231);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
			boolean notIsActive = false;
			// This local float shadows the cardView field; the setters below reach the view
			// through this.cardView.
			float cardView = 0.0f;
			int bindDrawable = 0;
			Stake stake = this.stake;
			int dividerColor = 0;
			int bindCardStrokeColor = 0;
			int iconViewIconTint = 0;
			boolean isActive = false;
			ColorTheme sportColors = null;

		long dirtyFlagsOrNull = dirtyFlags & 4;
		if (dirtyFlagsOrNull != 0) {
				// Light mode and the theme colors are read only on a full invalidation, not when
				// the stake changes.
				boolean isLightMode = ThemeWrapper.isLightMode();
				sportColors = ThemeWrapper.getSportColors();
				if ((dirtyFlags & 4) != 0) {
					if (isLightMode) {
					dirtyFlags |= 16L;
					} else {
					dirtyFlags |= 8L;
					}
					}
				// the card only gets a stroke in light mode
				cardView = isLightMode ? 1.0f : 0.0f;
				if(sportColors != null) {
					dividerColor = sportColors.getError();
					bindDrawable = sportColors.getMainTone5();
					bindCardStrokeColor = sportColors.getGreyTone();
					iconViewIconTint = sportColors.getWhiteTone10();
				}
		}
		// 7 is 0x1|0x2|0x4. A field-3 change gives 2, so 2 & 7 recomputes visibility, while 2 & 4
		// is 0 and the colors are left as they are.
		if ((dirtyFlags & 7) != 0) {
				// A null stake counts as inactive, so notIsActive becomes true and true is passed
				// for the divider.
				if(stake != null) {
					isActive = stake.isActive();
				}
				notIsActive = !isActive;
		}
		if ((dirtyFlags & 4) != 0) {
			ViewBindings.setBackgroundColorValue(this.root, bindCardStrokeColor);
			ViewBindings.setCardStrokeWidth(this.cardView, cardView);
			ViewBindings.setCardStrokeColor(this.cardView, bindDrawable);
			ViewBindings.setBackgroundColorValue(this.divider, dividerColor);
			ViewBindings.setImageTint(this.iconView, iconViewIconTint);
		}
		if ((dirtyFlags & 7) != 0) {
			ViewBindings.setVisibleFlag(this.divider, notIsActive);
		}
	}
}
