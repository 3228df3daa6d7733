/*
 * Vertical LinearLayout holding one StakeText and, on demand, an argument-name label above it.
 * setFactor and setFactorWithHighlight forward a nonzero factor to the StakeText only when it
 * differs from the value cached here. Forwarding leaves the versus state first. A zero factor
 * resets the StakeText and re-applies versus if it was set. Selection and showVs are passed to the
 * child and mirrored in this view's selected, enabled and clickable state.
 */
package com.selvetia.app.base.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvetia.melbetgh.R;

import androidx.core.content.ContextCompat;
import app.theme.ThemeWrapper;

public final class StakeView extends LinearLayout {

    /**
     * Created in initView by every constructor, so it is non-null after construction.
     */
    private volatile StakeText stakeText;
    private TextView argumentText;
    /**
     * Cached here so repeated identical factors are ignored without touching the child.
     */
    private volatile double factor;
    private boolean showVs;

    public interface StakeViewListener {
    }

    public StakeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public StakeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StakeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int colorFor(boolean selected) {
        return ContextCompat.getColor(getContext(),
                selected ? R.color.selected_odd_text_color : R.color.stake_argument_color);
    }

    private LayoutParams createTextParams(Context context, int width) {
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        // The same horizontal margin goes on both sides, and the child is centered in the vertical
        // layout.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.stake_highlight_horizontal_margin);
        params.setMargins(margin, 0, margin, 0);
        params.gravity = Gravity.CENTER;
        return params;
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = createTextParams(context, LayoutParams.MATCH_PARENT);
        stakeText = new StakeText(context, null, R.style.OddTextStyle);
        addView(stakeText, layoutParams);
        setBackgroundColor(ThemeWrapper.getSportColors().getBoostTone8());
    }

    public synchronized void setFactorWithHighlight(final double factor) {
        // A zero factor makes the whole view unclickable.
        setClickable(factor != 0);
        if (factor == 0) {
            stakeText.reset();
            this.factor = factor;
            if (showVs) {
                // showVs is kept in sync with the child, so reset already drew the versus label;
                // this call disables the view again.
                setShowVs(true);
            }
        } else if (this.factor != factor) {
            setShowVs(false);
            stakeText.setFactorWithHighlight(factor);
            this.factor = factor;
        }
    }

    public void setArgumentName(final String argumentName) {
        // Empty or null names are ignored and leave any existing label unchanged.
        if (!TextUtils.isEmpty(argumentName)) {
            if (argumentText == null) {
                argumentText = new TextView(getContext(), null, R.style.StakeArgumentStyle);
                argumentText.setGravity(Gravity.CENTER);
                argumentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                argumentText.setTextColor(colorFor(isSelected()));
                argumentText.setText(argumentName);
                // Index 0 puts the label above the stake text, which then shrinks to wrap-content
                // width with 12 px side padding. This happens only when the label is first
                // created.
                addView(argumentText, 0);
                LayoutParams params = createTextParams(getContext(), LayoutParams.WRAP_CONTENT);
                stakeText.setLayoutParams(params);
                stakeText.setPadding(12, 0, 12, 0);
                requestLayout();
                invalidate();
            }
            argumentText.setText(argumentName);
        }
    }

    public synchronized void setFactor(double factor) {
        setClickable(factor != 0);
        if (factor == 0) {
            stakeText.reset();
            this.factor = factor;
            if (showVs) {
                setShowVs(true);
            }
        } else if (this.factor != factor) {
            setShowVs(false);
            stakeText.setFactor(factor);
            this.factor = factor;
        }
    }

    public void setOddSelected(boolean oddSelected) {
        stakeText.setOddSelected(oddSelected);
        if (argumentText != null) {
            argumentText.setSelected(oddSelected);
            argumentText.setTextColor(colorFor(oddSelected));
        }
        setSelected(oddSelected);
    }

    public void setShowVs(boolean showVs) {
        this.showVs = showVs;
        stakeText.setShowVs(showVs);
        // Showing versus disables this view; leaving it enables it again.
        setEnabled(!showVs);
    }
}
