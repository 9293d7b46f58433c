/*
 * Row view with a start icon, middle text and end icon. All three come from XML attributes when
 * the view is built, and setters can change them later. Attributes are read before the layout is
 * inflated, so the values are ready when the child views are found and filled.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;

/**
 * 个人中心的控件类
 */
public class MineItemView extends LinearLayout {

    private ImageView startIcon;
    private ImageView endIcon;
    private TextView contentView;

    private int startIconRes;
    private int endIconRes;
    private String contentText;

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        inflate(context, R.layout.view_mine_item, this);
        startIcon = findViewById(R.id.iv_start);
        endIcon = findViewById(R.id.iv_end);
        contentView = findViewById(R.id.tv_content);
        // Attributes missing from XML leave the resource ids at 0 and the text null, and these are
        // applied as they are.
        startIcon.setImageResource(startIconRes);
        endIcon.setImageResource(endIconRes);
        contentView.setText(contentText);
    }

    /**
     * 设置左边icon的图片
     *
     * @param res drawable 类型
     */
    public void setStartDrawableIds(int res) {
        if (startIcon != null) {
            startIcon.setImageResource(res);
        }
    }

    /**
     * 设置右边icon的图片
     *
     * @param res drawable 类型
     */
    public void setEndDrawableIds(int res) {
        if (endIcon != null) {
            endIcon.setImageResource(res);
        }
    }

    /**
     * 设置中间文字内容
     *
     * @param contentText String 类型文字
     */
    public void setContentText(String contentText) {
        if (contentView != null) {
            contentView.setText(contentText);
        }
    }

    /**
     * No default style attribute or style resource is consulted, whatever defStyle the constructor
     * received.
     */
    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = obtainAttributes(context, attributeSet, R.styleable.MineItemView);
        // A null result skips reading, leaving the ids at 0 and the text null.
        if (typedArray == null) {
            return;
        }
        try {
            startIconRes = typedArray.getResourceId(R.styleable.MineItemView_mine_start_icon, 0);
            endIconRes = typedArray.getResourceId(R.styleable.MineItemView_mine_end_icon, 0);
            contentText = typedArray.getString(R.styleable.MineItemView_mine_content_text);
        } finally {
            typedArray.recycle();
        }
    }
}
