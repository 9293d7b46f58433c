package com.dratavan.erban.base;

/**
 * View model of a screen or panel.
 */
public class BaseViewModel {
}
