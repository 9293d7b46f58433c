/*
 * Shows one tab's rooms. newInstance stores the tab id in the fragment's arguments, and
 * onCreateView reads it back to request that tab's rooms from HomeModel, filling a two-column grid
 * when they arrive. Keeping the id in the arguments lets it survive the system recreating the
 * fragment.
 */
package com.dratavan.erban.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.erban.R;
import com.dratavan.erban.home.adapter.RoomGridAdapter;
import com.dratavan.xchat_android_core.home.model.HomeModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * One tab of the party page: the tab's rooms in a grid of two columns.
 */
public class RoomListFragment extends RxFragment {

    private static final String TAB_ID = "tabId";

    public static Fragment newInstance(int tabId) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_ID, tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView. It is not attached here, because the
        // fragment manager adds the returned view.
        RecyclerView roomList = (RecyclerView) inflater.inflate(R.layout.fragment_room_list, container, false);
        RoomGridAdapter adapter = new RoomGridAdapter(getContext());
        roomList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        roomList.setAdapter(adapter);
        // getArguments() is null if the fragment was built without newInstance. The request ends
        // when the view is destroyed, so a recreated view makes a fresh request for its own new
        // adapter.
        HomeModel.get().getRoomListByTab(getArguments().getInt(TAB_ID))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(adapter::setNewData, e -> ToastUtil.show(e.getMessage()));
        return roomList;
    }
}
