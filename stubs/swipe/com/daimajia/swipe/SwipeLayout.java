package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the swipe-layout library's SwipeLayout. The last child is the surface; a leftward drag
 * past SLOP shows the drag view, hidden till then, at the right edge (its layout_gravity) and slides
 * the surface left by its width. A rightward drag closes the row.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);
        void onOpen(SwipeLayout layout);
        void onStartClose(SwipeLayout layout);
        void onClose(SwipeLayout layout);
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);
        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    static final int SLOP = 24;
    final ArrayList<SwipeListener> listeners = new ArrayList<>();
    View dragView;
    boolean open;
    float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A row opens at once, so both modes end alike. */
    public void setShowMode(ShowMode showMode) {
    }

    /** Only the right edge, the app's, is handled. */
    public void addDrag(DragEdge edge, View child) {
        dragView = child;
        child.setVisibility(INVISIBLE);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return Math.abs(event.getX() - downX) > SLOP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        if (dx < -SLOP) open();
        if (dx > SLOP) close();
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (SwipeListener l : listeners) l.onHandRelease(this, 0, 0);
        }
        return true;
    }

    public void open() {
        if (open || dragView == null) return;
        for (SwipeListener l : listeners) l.onStartOpen(this);
        dragView.setVisibility(VISIBLE);
        slide(-dragView.getWidth());
        for (SwipeListener l : listeners) l.onOpen(this);
    }

    public void close() {
        if (!open) return;
        for (SwipeListener l : listeners) l.onStartClose(this);
        dragView.setVisibility(INVISIBLE);
        slide(0);
        for (SwipeListener l : listeners) l.onClose(this);
    }

    void slide(int offset) {
        open = offset != 0;
        getSurfaceView().setTranslationX(offset);
        for (SwipeListener l : listeners) l.onUpdate(this, offset, 0);
    }
}
