/*
 * Inflates a text view and a toggle. setText always restarts collapsed at five lines with the
 * toggle hidden, then, after layout, shows the toggle only when the text has more than five lines.
 * Clicking the toggle flips between unlimited and five lines and swaps its label.
 */
package com.dratavan.erban.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;

/**
 * A post's text, folded to a few lines; when it is longer a "全文" toggle unfolds it (and "收起"
 * folds it again).
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 5;

    public TextView contentTextView;
    private final TextView toggleView;
    private boolean expanded;
    private int eventType;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_expandable_text, this);
        contentTextView = findViewById(R.id.expandable_text);
        toggleView = findViewById(R.id.expand_collapse);
        toggleView.setOnClickListener(v -> setExpanded(!expanded));
    }

    /** Where the text is shown (2: a user's page). */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setText(CharSequence text) {
        contentTextView.setText(text);
        setExpanded(false);
        // The toggle stays hidden until the posted check counts the lines, so short texts never
        // flash it: seven lines show it, five keep it hidden.
        toggleView.setVisibility(GONE);
        // The line count is known once the text is laid out.
        contentTextView.post(() -> toggleView.setVisibility(
                contentTextView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Integer.MAX_VALUE lifts the line limit.
        contentTextView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? R.string.user_text_collapse : R.string.user_text_expand);
    }
}
