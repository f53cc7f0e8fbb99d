/*
 * A WebView that takes part in AndroidX nested scrolling, so a scrolling parent can react to
 * vertical drags inside the page. Each NestedScrollingChild method delegates to a
 * NestedScrollingChildHelper that is created in the constructor. onTouchEvent starts a vertical
 * nested scroll on ACTION_DOWN and stops it on ACTION_UP or ACTION_CANCEL. On each ACTION_MOVE it
 * offers the drag delta to the parent both before and after the WebView scrolls itself.
 */
package com.sap.cloud.mobile.foundation.authentication;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedWebView extends WebView implements NestedScrollingChild
{
    /**
     * Reused out-arrays for the helper. Index 1 holds the vertical value: scrollOffset for how far
     * this view moved in its window, scrollConsumed for the pixels the parent took.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private NestedScrollingChildHelper nestedScrollHelper;
    /**
     * Running total of how far the parent has shifted this view during the current gesture. It is
     * added to each event's location, so the WebView sees coordinates as if the view had not
     * moved.
     */
    private int nestedScrollOffsetY;
    /**
     * Y of the previous event, corrected for parent shifts; each move's delta is measured from it.
     */
    private int lastTouchY;

    public NestedWebView(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed)
    {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow)
    {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow)
    {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent()
    {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled()
    {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Works on a copy, so offsetting the location leaves the caller's event untouched; the
        // copy is recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = MotionEventCompat.getActionMasked(event);
        boolean eventHandled = false;

        if (action == MotionEvent.ACTION_DOWN)
        {
            // A new gesture starts with no accumulated parent shift.
            nestedScrollOffsetY = 0;
        }

        final int y = (int) event.getY();
        event.offsetLocation(0, nestedScrollOffsetY);

        switch (action)
        {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For example, a last Y of 300 and a current Y
                // of 280 give dy = 20, which scrolls the content down by 20.
                int dy = lastTouchY - y;

                // The parent may take part of dy first, and that part is removed. If the parent
                // also moved this view, the baseline, the event location and the running total
                // shift by the same amount, so the next delta does not count the view's own
                // movement.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset))
                {
                    dy -= scrollConsumed[1];
                    lastTouchY = y - scrollOffset[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedScrollOffsetY += scrollOffset[1];
                }

                eventHandled = super.onTouchEvent(event);

                // Offers the leftover dy to the parent after the WebView's own scroll. If the
                // parent moves the view again, the location, running total and baseline are
                // adjusted once more.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, dy, scrollOffset))
                {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedScrollOffsetY += scrollOffset[1];
                    lastTouchY -= scrollOffset[1];
                }
                break;

            case MotionEvent.ACTION_DOWN:
                eventHandled = super.onTouchEvent(event);
                lastTouchY = y;
                // Only the vertical axis is requested from the parent.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                eventHandled = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }

        event.recycle();
        return eventHandled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled)
    {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes)
    {
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll()
    {
        nestedScrollHelper.stopNestedScroll();
    }
}
