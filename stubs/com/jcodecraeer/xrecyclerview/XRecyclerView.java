/* Stand-in for the XRecyclerView library's XRecyclerView (no registry serves it): a RecyclerView that
   wraps the adapter with a pull-down refresh header, header views and a load-more footer. Pulling down
   at the top and letting go past the threshold calls LoadingListener.onRefresh; coming to rest at the
   end of the list calls onLoadMore. The caller ends each with refreshComplete / loadMoreComplete. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the caller's adapter so that item 0 is the refresh header and the last item is the
 * load-more footer. The header's layout height follows a downward drag at half the finger's speed,
 * then snaps to 60 dp while refreshing or back to 0. The footer shows only while loading or after
 * setIsnomore(true). The flags refreshing, loadingData and noMore keep a refresh and a load-more
 * from starting while the other runs. Each onRefresh must therefore be ended with refreshComplete
 * and each onLoadMore with loadMoreComplete, or neither call comes again.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    /** A pull moves the header by half the finger's way. */
    private static final float DRAG_RATE = 2f;

    private final List<View> headerViews = new ArrayList<>();
    private final Indicator refreshHeader;
    private final Indicator footer;
    private final int refreshHeight;

    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        refreshHeader = new Indicator(context);
        refreshHeader.setHeight(0);
        footer = new Indicator(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        footer.setVisibility(GONE);
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /** The refresh header shows a plain ProgressBar whatever the style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The load-more footer shows a plain ProgressBar whatever the style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        if (!enabled) {
            refreshHeader.setHeight(0);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.setVisibility(GONE);
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        refreshHeader.setHeight(0);
    }

    public void loadMoreComplete() {
        loadingData = false;
        showFooter();
    }

    /** True: the last page has come, so no more load-more calls and the footer says so. */
    public void setIsnomore(boolean noMore) {
        this.noMore = noMore;
        showFooter();
    }

    private void showFooter() {
        if (!loadingMoreEnabled) {
            footer.setVisibility(GONE);
        } else if (loadingData) {
            footer.show(true, "正在加载...");
        } else if (noMore) {
            footer.show(false, "没有更多了");
        } else {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || wrapAdapter == null
                || !loadingMoreEnabled || loadingData || noMore || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = wrapAdapter.getItemCount();
        if (wrapAdapter.inner.getItemCount() > 0 && lastVisible >= itemCount - 1) {
            loadingData = true;
            showFooter();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPull()) {
                    int height = Math.max(0, refreshHeader.height() + (int) (deltaY / DRAG_RATE));
                    if (height > 0 || refreshHeader.height() > 0) {
                        refreshHeader.setHeight(height);
                        refreshHeader.show(false, height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                        if (height > 0) {
                            return false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (canPull() && refreshHeader.height() > 0) {
                    if (refreshHeader.height() >= refreshHeight) {
                        refreshing = true;
                        refreshHeader.setHeight(refreshHeight);
                        refreshHeader.show(true, "正在刷新...");
                        loadingListener.onRefresh();
                    } else {
                        refreshHeader.setHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The refresh header is item 0, so it has a parent only while the list is at its top. */
    private boolean canPull() {
        return pullRefreshEnabled && loadingListener != null && !refreshing && !loadingData
                && refreshHeader.getParent() != null;
    }

    /** A ProgressBar and a line of text, used as the refresh header and as the load-more footer. */
    private static class Indicator extends LinearLayout {
        private final ProgressBar progressBar;
        private final TextView textView;

        Indicator(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(progressBar);
            textView = new TextView(context);
            textView.setPadding(20, 0, 0, 0);
            addView(textView);
        }

        void show(boolean busy, String text) {
            setVisibility(VISIBLE);
            progressBar.setVisibility(busy ? VISIBLE : GONE);
            textView.setText(text);
        }

        int height() {
            return getLayoutParams().height;
        }

        void setHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                params.height = height;
                setLayoutParams(params);
            }
        }
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Item 0 is the refresh header, then the header views, the caller's items, and the footer last. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + offset(), toPosition + offset());
                }
            });
        }

        int offset() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedViewHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedViewHolder(footer);
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof FixedViewHolder) {
                return;
            }
            inner.onBindViewHolder(holder, position - offset());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) layoutManager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        boolean own = position < offset() || position == getItemCount() - 1;
                        return own ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
