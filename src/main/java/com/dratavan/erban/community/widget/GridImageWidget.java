/*
 * Lays out a post's image URLs in a three-column grid whose cell size comes from the width and
 * divider set beforehand, so setDividerDp and setRvWidth must run before bindDynamic. bindDynamic
 * sizes the widget, then installs a fresh adapter that loads each URL into a centre-cropped square
 * through ImageLoader.
 */
package com.dratavan.erban.community.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;

import java.util.List;

/**
 * A post's pictures, three square cells to a row, with a divider between cells.
 */
public class GridImageWidget extends RecyclerView {

    private static final int COLUMNS = 3;

    private int dividerPx;
    private int rvWidth;

    public GridImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setNestedScrollingEnabled(false);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int column = parent.getChildAdapterPosition(view) % COLUMNS;
                // Each column gets the same total side offset, two thirds of the divider, while
                // neighbouring offsets add up to one divider: with 30 px, the columns get
                // left/right 0/20, 10/10 and 20/0. Every row, the last one included, gets a
                // divider below.
                outRect.left = column * dividerPx / COLUMNS;
                outRect.right = dividerPx - (column + 1) * dividerPx / COLUMNS;
                outRect.bottom = dividerPx;
            }
        });
    }

    public void setDividerDp(int dp) {
        dividerPx = UIUtil.dip2px(getContext(), dp);
    }

    /** The width in pixels the grid fills. */
    public void setRvWidth(int width) {
        rvWidth = width;
    }

    /**
     * Shows the post's pictures below the given top margin in pixels; a post without pictures hides
     * the grid.
     */
    public void bindDynamic(WorldDynamicBean dynamic, int marginTop) {
        List<String> images = dynamic.getImages();
        // A null or empty list hides the grid and leaves any previous adapter in place.
        if (images == null || images.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The cast needs the parent to supply margin layout params; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.width = rvWidth;
        params.topMargin = marginTop;
        setLayoutParams(params);
        // The cell size takes out the two gaps: width 984 and divider 30 give (984 - 60) / 3 =
        // 308.
        setAdapter(new ImageAdapter(images, (rvWidth - (COLUMNS - 1) * dividerPx) / COLUMNS));
    }

    private static class ImageAdapter extends Adapter<ViewHolder> {
        private final List<String> images;
        private final int cellSize;

        ImageAdapter(List<String> images, int cellSize) {
            this.images = images;
            this.cellSize = cellSize;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new LayoutParams(cellSize, cellSize));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageLoader.loadImage(holder.itemView.getContext(), images.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
