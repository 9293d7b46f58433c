package com.dratavan.erban.base;

/**
 * View model of a list page.
 */
public class BaseListViewModel {
}
