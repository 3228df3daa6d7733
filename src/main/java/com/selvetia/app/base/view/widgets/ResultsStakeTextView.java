/*
 * Non-interactive StakeText variant for showing results. Factor changes never flash, because
 * setFactorWithHighlight just delegates to setFactor. Text color comes from a color state list
 * instead of the theme odd color. It uses a fixed result background and turns off click, focus and
 * long-click.
 */
package com.selvetia.app.base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selvetia.melbetgh.R;

public final class ResultsStakeTextView extends StakeText {

    public ResultsStakeTextView(Context context) {
        super(context);
        // The StakeText constructor has already run this override once, so initView runs a second
        // time here.
        initView();
    }

    public ResultsStakeTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResultsStakeTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public synchronized void setFactorWithHighlight(final double factor) {
       // Routing through setFactor means no highlight transition or delayed reversal is ever
       // started.
       setFactor(factor);
    }

    @Override
    public synchronized void setFactor(final double factor) {
        // Unlike the base version, this skips updateTextColor and keeps the selector color set in
        // initView.
        setOddText(factor);
        this.factor = factor;
    }

    @Override
    protected void initView() {
        super.initView();
        setBackgroundResource(R.drawable.odd_result_background_color);
        updateTextColor();
        setClickable(false);
        setFocusable(false);
        setLongClickable(false);
    }

    @Override
    void updateTextColor(){
        // A ColorStateList lets the text color vary by view state as the selector resource
        // defines.
        setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_result_text));
    }
}
