// Stand-in for SmartRefreshLayout 1.1.x: a layout around one content view. A drag down while the
// content is at its top refreshes, a drag up while it is at its end loads more; the header or
// footer slides in with the drag and stays while the listener's work runs.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean noMoreData;
    private boolean footerTranslationContent = true;
    private int state = IDLE;
    /** Above 0 the header is pulled in, below 0 the footer. */
    private float offset;
    /** 1 while dragging down, -1 while dragging up, 0 otherwise. */
    private int dragDirection;
    private float downY;
    private float dragStartY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            if (header != null) {
                header.onFinished(success);
            }
            // The header slides back as soon as finishRefresh is called, whereas in the library
            // the header's onFinish returns a delay in milliseconds that the layout waits before
            // closing; finishLoadMore below does the same for the footer.
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            if (footer != null) {
                footer.onFinished(success);
            }
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // The footer is never told of the no-more-data state, since this stub's RefreshFooter has
        // no setNoMoreData, and it slides out like any finished load; the library calls the
        // footer's setNoMoreData(true) so it can keep showing that state.
        noMoreData = true;
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        this.footerTranslationContent = enabled;
        applyOffset();
        return this;
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, child == content ? heightMeasureSpec : unspecified);
        }
        int width = content != null ? content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight() : 0;
        int height = content != null ? content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        // Header and footer sit just outside the bounds, clipped until the offset moves them in.
        if (header != null) {
            View view = header.getView();
            view.layout(0, -view.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            View view = footer.getView();
            view.layout(0, height, width, height + view.getMeasuredHeight());
        }
        applyOffset();
    }

    /**
     * Only plain touch interception is handled; the library also takes part in nested scrolling,
     * which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken so that the moves come here when the content does not take the touch.
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev.getY());
                }
                if (dragDirection != 0) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag when the finger has moved past the slop toward an edge the content is at. */
    private void startDrag(float y) {
        View content = content();
        if (state != IDLE || content == null) {
            return;
        }
        float dy = y - downY;
        // In this stub a pull needs a listener; the library gates pulling on setEnableRefresh and
        // setEnableLoadMore instead, with refresh on by default even when no listener is set.
        if (dy > touchSlop && onRefreshListener != null && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && onLoadMoreListener != null && !noMoreData && !content.canScrollVertically(1)) {
            dragDirection = -1;
        } else {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        dragStartY = y - offset / DRAG_RATE;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drag(float y) {
        float distance = threshold() * 2.5f;
        float moved = (y - dragStartY) * DRAG_RATE;
        offset = dragDirection > 0 ? Math.max(0, Math.min(moved, distance)) : Math.min(0, Math.max(moved, -distance));
        applyOffset();
        boolean releaseToStart = Math.abs(offset) >= threshold();
        if (dragDirection > 0 && header != null) {
            header.onPulling(releaseToStart);
        } else if (dragDirection < 0 && footer != null) {
            footer.onPulling(releaseToStart);
        }
    }

    /** Past the threshold the work starts and the header or footer stays in; else it slides back. */
    private void release() {
        float threshold = threshold();
        if (Math.abs(offset) < threshold) {
            animateTo(0);
        } else if (dragDirection > 0) {
            state = REFRESHING;
            animateTo(threshold);
            if (header != null) {
                header.onStarted();
            }
            onRefreshListener.onRefresh(this);
        } else {
            state = LOADING;
            animateTo(-threshold);
            if (footer != null) {
                footer.onStarted();
            }
            onLoadMoreListener.onLoadMore(this);
        }
    }

    /** The height of the header or footer being dragged, 60dp when it has none. */
    private float threshold() {
        View view = dragDirection > 0 || offset > 0
                ? (header != null ? header.getView() : null) : (footer != null ? footer.getView() : null);
        int height = view != null ? view.getHeight() : 0;
        return height > 0 ? height : 60 * getResources().getDisplayMetrics().density;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset > 0 || footerTranslationContent ? offset : 0);
        }
        if (header != null) {
            header.getView().setTranslationY(Math.max(offset, 0));
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(offset, 0));
        }
    }
}
