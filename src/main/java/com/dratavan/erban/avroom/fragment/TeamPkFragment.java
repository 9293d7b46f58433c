/*
 * Lists the current user's team PK records in the current room, page by page. initiate sets up the
 * list with an empty view and a load-more listener, then asks for page 1. Each answer to
 * requestPkRecords replaces the list on page 1 or is appended after it, advances page, and tells
 * the adapter whether more pages may follow.
 */
package com.dratavan.erban.avroom.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.TeamPKRecordListAdapter;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.PkRecordInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;

import java.util.ArrayList;

/** The current user's team PK records in this room, 20 per page, later pages as the list reaches its end. */
public class TeamPkFragment extends BaseFragment {
    private TeamPKRecordListAdapter adapter;
    /**
     * The next page to ask for. It starts at 1 and grows by one only when an answer arrives, never
     * on failure, so a failed page is asked for again on the next load-more.
     */
    private int page = 1;

    public static TeamPkFragment newInstance() {
        return new TeamPkFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void initiate() {
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeamPKRecordListAdapter(new ArrayList<PkRecordInfo>());
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_notice_empty_view, recyclerView, false));
        // The adapter calls requestPkRecords when the user scrolls to the end, which fetches the
        // page after the last one shown.
        adapter.setOnLoadMoreListener(this::requestPkRecords, recyclerView);
        recyclerView.setAdapter(adapter);
        requestPkRecords();
    }

    private void requestPkRecords() {
        // The 2 is passed to getPkRecord as is; 20 is the page size, which the check below
        // compares against.
        AvRoomModel.get().getPkRecord(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), 2, page, 20)
                .compose(bindToLifecycle())
                .subscribe(records -> {
                    // The check reads page before incrementing it: the first answer replaces the
                    // list and moves page to 2, and later answers are appended.
                    if (page++ == 1) {
                        adapter.setNewData(records);
                    } else {
                        adapter.addData(records);
                    }
                    // A short page is taken as the last one: 20 records keep load-more open, 13
                    // end it. A last page of exactly 20 is followed by one more request, which
                    // returns fewer.
                    if (records.size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }, e -> {
                    adapter.loadMoreFail();
                    toast(e.getMessage());
                });
    }
}
