/*
 * TextInputLayout that keeps an active flag and mirrors it as its selected state. On attach it
 * listens for focus changes on its edit text. For a CustomTextInputEditText it also listens for
 * text changes. Both paths call setActive, which keeps the layout active while the field holds
 * text, even after focus is lost.
 */
package com.selvetia.app.base.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import listener.OnTextChangesListener;

public final class StateTextInputLayout extends TextInputLayout implements OnTextChangesListener {

    private boolean active;

    public StateTextInputLayout(Context context) {
        super(context);
    }

    public StateTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        setActive(hasFocus);
    }

    @Override
    public void onTextChanged(CharSequence s) {
        setActive(!TextUtils.isEmpty(s));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = getEditText();
        if (view != null) {
            // This replaces any focus listener already set on the edit text, and it is registered
            // again on every attach.
            view.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
            if (view instanceof CustomTextInputEditText) {
                ((CustomTextInputEditText) view).setOnTextChangesListener(this);
            }
        }
    }

    public void setActive(boolean active) {
        // Example: with text "abc" and focus lost, setActive(false) still leaves active true
        // because the field is not empty.
        if (active == this.active) {
            return;
        }
        EditText editText = getEditText();
        this.active = active || (editText != null && !TextUtils.isEmpty(editText.getText()));
        setSelected(this.active);
    }
}
