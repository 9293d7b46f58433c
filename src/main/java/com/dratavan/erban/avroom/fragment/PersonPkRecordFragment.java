/*
 * Lists the current user's PK records for the current room, 20 per page, with getPkRecord called
 * with the fixed type argument 1. A pull-to-refresh, which initiate() also starts through
 * autoRefresh, requests page 1. The adapter's load-more adds one to page before requesting, and a
 * failed request takes that step back. Replies pass through showPkRecords, which replaces or
 * appends rows and tells the adapter whether more pages remain. The request chain is bound to the
 * fragment lifecycle.
 */
package com.dratavan.erban.avroom.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.PersonPKRecordListAdapter;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.community.widget.CustomLoadMoreView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.PkRecordInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class PersonPkRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PersonPKRecordListAdapter adapter;
    /**
     * The list starts empty and is passed to the adapter as its initial data.
     */
    private List<PkRecordInfo> pkRecords = new ArrayList<>();
    /**
     * Page currently being requested; it is 1 after reload and rises by one per load-more.
     */
    private int page = 1;

    public static PersonPkRecordFragment newInstance() {
        return new PersonPkRecordFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        // Rows are laid out in a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onSetListener() {
        adapter = new PersonPKRecordListAdapter(pkRecords);
        View view = getLayoutInflater().inflate(R.layout.layout_notice_empty_view, null);
        // The empty view is given full width and height so it fills the list area when there are
        // no records.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so the request asks for the next page;
                // onError lowers it again if that fails.
                page++;
                requestPkRecords();
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                reload();
            }
        });

    }

    @Override
    public void initiate() {
        // The refresh layout's own load-more is turned off, so further pages come only from the
        // adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        // The automatic refresh fires onRefresh, which calls reload for page 1.
        refreshLayout.autoRefresh();
    }

    public void reload() {
        page = 1;
        requestPkRecords();
    }

    private void requestPkRecords() {
        // The arguments are current user uid, room uid, type 1, page and a page size of 20.
        AvRoomModel.get().getPkRecord(AuthModel.get().getCurrentUid(),
                AvRoomDataManager.get().getRoomUid(), 1, page, 20)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<PkRecordInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<PkRecordInfo> pkRecordInfos) {
                        refreshLayout.finishRefresh();
                        // Passes the page field as it stands when the reply arrives.
                        showPkRecords(pkRecordInfos, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishRefresh();
                        // Only load-more failures are reported to the adapter, and the page goes
                        // back so the retry asks for it again. A failed first page shows just the
                        // toast.
                        if (page != 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        // A toast with the error message is shown for every failure, including
                        // load-more.
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages are appended. An empty reply calls loadMoreEnd, so
     * no further pages are requested; an empty page 1 also empties the list.
     */
    public void showPkRecords(List<PkRecordInfo> records, int page) {
        // The page from the caller overwrites the field, so a later load-more continues from it.
        this.page = page;
        this.refreshLayout.finishRefresh();
        // The layout's load-more is switched off again on every reply, leaving paging to the
        // adapter.
        this.refreshLayout.setEnableLoadMore(false);
        if (!CollectionUtils.isEmpty(records)) {
            if (page == 1) {
                adapter.setNewData(records);
            } else {
                adapter.addData(records);
            }
            // loadMoreComplete lets the adapter ask for another page when the list end is reached.
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(records);
            }
            adapter.loadMoreEnd();
        }
    }
}
