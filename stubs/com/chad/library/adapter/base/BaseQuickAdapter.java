package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.github.CymChad, from
 * JitPack, not served): a RecyclerView adapter over a list of items, each row inflated from one
 * layout and filled by {@link #convert}; while the list is empty it shows the empty view, if one
 * is set.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x00000555;
    private static final int HEADER_VIEW = 0x00000111;
    private static final int FOOTER_VIEW = 0x00000333;

    /** The context of the list, known once the first row is created. */
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private FrameLayout mEmptyLayout;
    /** The header views, one row above the items. */
    private LinearLayout mHeaderLayout;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** The columns an item takes in a grid. */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    private SpanSizeLookup mSpanSizeLookup;

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    /** In a grid, each item takes the columns the SpanSizeLookup gives (one without it). */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // In a grid this gives every row one column unless the SpanSizeLookup says otherwise, and
        // that includes the header, footer and empty rows. The library gives those fixed rows the
        // full span count and asks the lookup only for item rows.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                }
            });
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** A tap on a row gives the item's position. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** A tap on a row's view registered with BaseViewHolder.addOnClickListener. */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one row with its item. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mLoadMoreEnd = false;
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    /** Adds the item at the end. */
    public void addData(T data) {
        addData(mData.size(), data);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    /** The rows above the items; this stand-in adds none. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view to the header row; while the empty view shows, the header does not. */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    private LinearLayout mFooterLayout;

    /** Adds a view to the footer row, below the items. */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    private int getFooterLayoutCount() {
        // The footer row counts as soon as its layout exists, even when it holds no views. The
        // library counts it only while it has children.
        return mFooterLayout == null ? 0 : 1;
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /** Asks for the next page when the last item is shown (no load-more row is drawn). */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    /**
     * The RecyclerView argument is ignored here. The library keeps it for its load-more handling
     * and adds a load-more row below the items.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
    }

    /**
     * This body is empty, so the view is dropped and no load-more row is ever drawn. The library
     * shows that row in loading, failed and end states.
     */
    public void setLoadMoreView(com.chad.library.adapter.base.loadmore.LoadMoreView loadMoreView) {
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * This only clears the loading flag, so the next bind of the last row asks again. The library
     * switches its load-more row to a failed state that retries when tapped.
     */
    public void loadMoreFail() {
        mLoading = false;
    }

    /**
     * This stops further requests until setNewData, but draws nothing. The library also shows its
     * end view unless it is told to hide it.
     */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : position < getHeaderLayoutCount() ? HEADER_VIEW
                : position >= getHeaderLayoutCount() + mData.size() ? FOOTER_VIEW : 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (mEmptyLayout.getParent() != null) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            return createBaseViewHolder(mEmptyLayout);
        }
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() != null) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        if (viewType == FOOTER_VIEW) {
            if (mFooterLayout.getParent() != null) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            return createBaseViewHolder(mFooterLayout);
        }
        K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, holder.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    /**
     * A holder of the adapter's holder type K (its second type argument), which may be an inner
     * class of the adapter.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof java.lang.reflect.ParameterizedType) {
                java.lang.reflect.Type k = ((java.lang.reflect.ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[1];
                if (k instanceof Class && k != BaseViewHolder.class) {
                    try {
                        Class<?> kc = (Class<?>) k;
                        if (kc.isMemberClass() && !java.lang.reflect.Modifier.isStatic(kc.getModifiers())) {
                            java.lang.reflect.Constructor<?> ctor = kc.getDeclaredConstructor(kc.getEnclosingClass(), View.class);
                            ctor.setAccessible(true);
                            return (K) ctor.newInstance(this, view);
                        }
                        java.lang.reflect.Constructor<?> ctor = kc.getDeclaredConstructor(View.class);
                        ctor.setAccessible(true);
                        return (K) ctor.newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
                break;
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW && holder.getItemViewType() != HEADER_VIEW
                && holder.getItemViewType() != FOOTER_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
            if (mLoadMoreListener != null && !mLoading && !mLoadMoreEnd && position == getItemCount() - 1) {
                mLoading = true;
                holder.itemView.post(mLoadMoreListener::onLoadMoreRequested);
            }
        }
    }
}
