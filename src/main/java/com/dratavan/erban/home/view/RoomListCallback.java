/*
 * Lets the home tab ask its host to reload the room list.
 */
package com.dratavan.erban.home.view;

/**
 * Asked by the home tab to refresh the room list its host shows.
 */
public interface RoomListCallback {

    void refresh();
}
