/*
 * A vertical layout of a header and a ListView, with negative top padding equal to the header's
 * height so that the header starts out of sight. onInterceptTouchEvent takes over a downward drag
 * while the list is at its top. onTouchEvent then scrolls the view by the drag distance and
 * switches from PULL_TO_REFRESH to RELEASE_TO_REFRESH once the pull passes headerHeight. Letting
 * go in that state enters REFRESHING and calls the RefreshCallback; onRefreshComplete returns to
 * PULL_TO_REFRESH and scrolls the header away. While REFRESHING, every touch goes to the list.
 */
package com.mivorio.dev3731.app4228;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A ListView under a pull-to-refresh header: dragging the list down from its top brings the header
 * in, and letting go past the header's height refreshes.
 */
public final class PullToRefreshBase extends LinearLayout {
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;

    private final PullToRefreshHeader header;
    private final ListView listView;
    private final Handler handler = new Handler();
    private final int headerHeight;
    private PullToRefreshScroller scroller;
    private RefreshCallback refreshCallback;
    private int state = PULL_TO_REFRESH;
    /**
     * The Y of the last ACTION_DOWN; every pull distance is measured from it.
     */
    private float initialY;
    /**
     * Set once a move goes downward while the list is at its top, and cleared on each ACTION_DOWN.
     * While it is set, this view takes the gesture from the list.
     */
    private boolean dragging;

    public PullToRefreshBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new PullToRefreshHeader(context, 1,
                context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label),
                context.getString(R.string.pull_to_refresh_refreshing_label));
        addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = new ListView(context);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        // The header sits above the visible area until the view scrolls it in.
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The header is measured with unspecified sizes because the view has no layout yet in the
        // constructor. This height is both the hidden offset and the pull threshold.
        headerHeight = header.getMeasuredHeight();
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());
    }

    final ListView getListView() {
        return listView;
    }

    final void setRefreshCallback(final RefreshCallback callback) {
        refreshCallback = callback;
    }

    /**
     * Scrolls the header in by -y pixels (0 hides it).
     */
    final void setHeaderScroll(final int y) {
        scrollTo(0, y);
    }

    /**
     * Shows the refreshing state without calling the RefreshCallback.
     */
    final void setRefreshing() {
        state = REFRESHING;
        header.showRefreshingState();
        // A negative scroll moves the content down, so -headerHeight brings the whole header into
        // view.
        smoothScrollTo(-headerHeight);
    }

    /**
     * Hides the header again once a refresh is over.
     */
    final void onRefreshComplete() {
        state = PULL_TO_REFRESH;
        header.showPullState();
        smoothScrollTo(0);
    }

    private void smoothScrollTo(final int y) {
        // Only one animation runs at a time. A running one is stopped, so a new one starts from
        // the current scroll position.
        if (scroller != null) {
            scroller.stop();
        }
        if (getScrollY() != y) {
            scroller = new PullToRefreshScroller(this, handler, getScrollY(), y);
            handler.post(scroller);
        }
    }

    private boolean isListAtTop() {
        final View first = listView.getChildAt(0);
        // An empty list counts as being at its top. Otherwise the first visible item must be
        // position 0, with its top edge not above the list's.
        return (first == null) || ((listView.getFirstVisiblePosition() == 0) && (first.getTop() >= 0));
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
        if (state == REFRESHING) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            dragging = false;
        } else if ((event.getAction() == MotionEvent.ACTION_MOVE) && (event.getY() > initialY) && isListAtTop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (state == REFRESHING) {
            return false;
        }
        // The distance is clamped to 0 above the start point. For example, with headerHeight 60
        // and a start at 100, a finger at 170 gives pulled 70, scrolls to -70 and switches to
        // RELEASE_TO_REFRESH; moving back to 150 gives 50 and PULL_TO_REFRESH again.
        final int pulled = Math.max(0, Math.round(event.getY() - initialY));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the list took no part in the touch.
                return isListAtTop();

            case MotionEvent.ACTION_MOVE:
                setHeaderScroll(-pulled);
                if ((state == PULL_TO_REFRESH) && (pulled > headerHeight)) {
                    state = RELEASE_TO_REFRESH;
                    header.showReleaseState();
                } else if ((state == RELEASE_TO_REFRESH) && (pulled <= headerHeight)) {
                    state = PULL_TO_REFRESH;
                    header.showResetState();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    setRefreshing();
                    if (refreshCallback != null) {
                        refreshCallback.onRefresh();
                    }
                } else {
                    smoothScrollTo(0);
                }
                return true;

            default:
                return true;
        }
    }
}
