/*
 * RollPagerView calls initView with the page count whenever the adapter or the hint is set, and
 * calls setCurrent with each selected page index.
 */
package com.dratavan.erban.ui.widget.rollviewpager;

/**
 * The page marks a RollPagerView shows over its pages: one per page, the current one set apart.
 */
public interface HintView {

    void initView(int length);

    void setCurrent(int current);
}
