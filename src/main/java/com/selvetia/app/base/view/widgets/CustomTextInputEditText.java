package com.selvetia.app.base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import listener.OnTextChangesListener;

/**
 * A text input that reports each change of its text to one listener, such as the
 * StateTextInputLayout around it.
 */
public class CustomTextInputEditText extends TextInputEditText {

    private OnTextChangesListener onTextChangesListener;

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the listener set before; null stops the reports.
     */
    public void setOnTextChangesListener(OnTextChangesListener listener) {
        onTextChangesListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs from the super constructor too, before the field is set.
        if (onTextChangesListener != null) {
            onTextChangesListener.onTextChanged(text);
        }
    }
}
