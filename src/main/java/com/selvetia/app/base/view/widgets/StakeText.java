/*
 * Text view that shows an odds value (factor) formatted by BalanceFormatter and animates changes
 * to it. setFactorWithHighlight compares the new factor with the stored one. On a change from a
 * nonzero value it sets an up or down TransitionDrawable background and turns the text white. It
 * then posts a delayed reversal on a Handler. A zero factor shows either a versus label or a
 * closed-odd icon, depending on showVs. resetScheduled, the Handler and highlightDrawable are
 * shared state that reset() clears.
 */
package com.selvetia.app.base.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.melbetgh.R;

import androidx.core.content.ContextCompat;
import app.theme.ThemeWrapper;

public class StakeText extends AppCompatTextView {

    /**
     * Created on the constructing thread's Looper; it runs the delayed highlight reversal.
     */
    private final Handler handler = new Handler();
    /**
     * Background set by the last startHighlight; null until a highlight starts.
     */
    private TransitionDrawable highlightDrawable;
    protected volatile double factor;
    /**
     * True while a reversal is posted. It blocks a second post and makes setOddSelected keep the
     * text white.
     */
    private boolean resetScheduled = false;
    private boolean showVs;
    private boolean oddSelected = false;
    private boolean useSecondaryColor = false;

    public StakeText(@NonNull Context context) {
        super(context);
        initView();
    }

    public StakeText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StakeText(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void reverseHighlight() {
        if (highlightDrawable != null) {
            int duration = getContext().getResources().getInteger(R.integer.stake_factor_highlight_duration_milliseconds);
            // Animates back to the first layer over the same duration, then restores the theme
            // text color.
            highlightDrawable.reverseTransition(duration);
            updateTextColor();
        }
    }

    private void setNoFactor(boolean noFactor) {
        if (noFactor) {
            if (showVs) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.odd_text_disabled_color));
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                setText(R.string.text_versus);
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_closed_odd, 0, 0);
                // Negative pixel padding shrinks the gap between the top icon and the empty text.
                setCompoundDrawablePadding(-44);
                setText(null);
            }
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void startHighlight(final boolean isUp) {
        setBackgroundResource(isUp ? R.drawable.transition_stake_highlight_background_up :
                R.drawable.transition_stake_highlight_background_down);
        // The cast relies on both resources inflating to TransitionDrawable.
        highlightDrawable = ((TransitionDrawable) getBackground());
        if (highlightDrawable != null) {
            int duration = getContext().getResources().getInteger(R.integer.stake_factor_highlight_duration_milliseconds);
            highlightDrawable.startTransition(duration);
        }
    }

    // Highlights the factor change and schedules the highlight to be reversed after a delay
    private void flashHighlight(boolean isUp) {
        setTextColor(Color.WHITE);
        startHighlight(isUp);
        int delay = getContext().getResources().getInteger(R.integer.stake_factor_highlight_delay_milliseconds);
        // During a burst of changes each one restarts the transition, but only the first posts a
        // reversal. The reversal therefore fires one delay after the first change.
        if (!resetScheduled) {
            resetScheduled = true;
            handler.postDelayed(this::onHighlightDelayEnd, delay);
        }
    }

    // Longer factor texts get a smaller size, but never below 12
    private float textSizeFor(String src) {
        // Example: a four-character text gets 16. "12.345" (6 chars) gets 20-6=14. Any text of 8
        // or more characters is clamped to 12.
        if (src.length() < 6) {
            return 16;
        }
        final int maxSize = 20;
        final float value = maxSize - src.length();
        return value < 12 ? 12 : value;
    }

    private void onHighlightDelayEnd() {
        resetScheduled = false;
        // Clears every pending post on this handler, not only this callback.
        handler.removeCallbacksAndMessages(null);
        reverseHighlight();
    }

    public void setShowVs(boolean showVs) {
        this.showVs = showVs;
    }

    public synchronized void setFactorWithHighlight(final double factor) {
        // A stored zero means no previous value, so there is no flash. Example: 1.5 to 1.8 flashes
        // up, 1.8 to 1.6 flashes down.
        if (this.factor == 0 || factor == this.factor) {
            updateTextColor();
        } else {
            flashHighlight(factor > this.factor);
        }
        setOddText(factor);
        // Stored after the comparison so the next call compares against this value.
        this.factor = factor;
    }

    public synchronized void setFactor(final double factor) {
        updateTextColor();
        setOddText(factor);
        this.factor = factor;
    }

    public void setOddSelected(boolean oddSelected) {
        this.oddSelected = oddSelected;
        // While a highlight is pending the text stays white; reverseHighlight applies the right
        // color later.
        if (resetScheduled) {
            setTextColor(Color.WHITE);
        } else {
            updateTextColor();
        }
    }

    void setOddText(final double number) {
        // Zero switches to the versus or closed-icon display, which sets its own text; size drops
        // to 12.
        setNoFactor(number == 0);
        if (number > 0) {
            final String newVal = BalanceFormatter.formatBalance(number);
            setText(newVal);
            // setTextSize(float) is in sp, unlike the px size set in initView.
            setTextSize(textSizeFor(newVal));
        } else {
            setTextSize(12);
        }
    }

    public void setUseSecondaryColorAsOddColor(boolean useSecondaryColor){
        this.useSecondaryColor = useSecondaryColor;
    }

    protected void initView() {
        setBackgroundResource(R.drawable.shape_stake_highlight_background_default);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.stake_factor_text_size));
        // resetScheduled is still false here, so this applies the theme color.
        setOddSelected(false);
        reset();
    }

    public void reset() {
        updateTextColor();
        setNoFactor(true);
        // This also removes the default background set in initView just before.
        setBackgroundResource(0);
        handler.removeCallbacksAndMessages(null);
        resetScheduled = false;
        if (highlightDrawable != null) {
            highlightDrawable.resetTransition();
        }
    }

    void updateTextColor(){
        // Priority: a selected odd uses textOnAccent, otherwise versus uses textShade, otherwise
        // the odd color.
        int color = ThemeWrapper.getSportColors().getOddColor();
        if (oddSelected) {
            color = ThemeWrapper.getSportColors().getTextOnAccent();
        } else if (showVs) {
            color = ThemeWrapper.getSportColors().getTextShade();
        }
        setTextColor(color);
    }
}
