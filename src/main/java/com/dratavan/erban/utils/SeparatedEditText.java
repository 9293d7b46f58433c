/*
 * An edit text whose maximum length is read once from the XML maxLength attribute and enforced by
 * a length filter that replaces any other filters. A TextWatcher forwards every beforeTextChanged
 * to the listener, and calls the listener's onTextChanged only when the text is exactly that
 * length.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Digit box for a password of fixed length (android:maxLength, 4 if unset). The listener hears of
 * every change before it happens, and of the text once all digits are in.
 */
public class SeparatedEditText extends AppCompatEditText {

    private final int maxLength;
    private TextChangedListener listener;

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read as a raw integer attribute in the android namespace, with 4 used when it is absent
        // or attrs is null.
        maxLength = attrs == null ? 4
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires every time an edit leaves the text at full length, not only on the first
                // fill. clearText empties the text, which calls only beforeTextChanged.
                if (listener != null && s.length() == maxLength) {
                    listener.onTextChanged(s);
                }
            }
        });
    }

    public void setShowCursor(boolean show) {
        setCursorVisible(show);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }

    public void clearText() {
        setText("");
    }

    public interface TextChangedListener {
        void beforeTextChanged(CharSequence text);

        void onTextChanged(CharSequence text);
    }
}
