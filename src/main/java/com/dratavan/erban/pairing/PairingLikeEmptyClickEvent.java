package com.dratavan.erban.pairing;

/**
 * The empty "who likes me" list was tapped: the screen closes.
 */
public class PairingLikeEmptyClickEvent {
}
