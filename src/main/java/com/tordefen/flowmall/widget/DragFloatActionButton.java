/*
 * Image view that the user can drag within its parent. It consumes every touch itself, treats a
 * gesture as a drag once the finger passes the system touch slop, and calls performClick only for
 * gestures that never became drags. Moves are applied as deltas between successive raw positions
 * and clamped to the parent by moveBy.
 */
package com.tordefen.flowmall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating image button the user can drag anywhere inside its parent. A tap without dragging is
 * reported to the OnClickListener set through setOnClickListener(DragFloatActionButton.OnClickListener).
 */
public class DragFloatActionButton extends AppCompatImageView {

    public interface OnClickListener {
        void onClick();
    }

    /**
     * System distance in pixels a finger may move before a touch counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    /**
     * Reset on each ACTION_DOWN. It decides whether ACTION_UP ends in a click.
     */
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This is an overload, not an override, of View.setOnClickListener. The wrapper is what
     * performClick reaches on a tap, and null clears it.
     */
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view moves under the finger, so view-local
        // coordinates would shift with it.
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down and last positions start equal. Down is kept for the slop test, and last is
                // kept for move deltas.
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 8 px, moving 5 px in each axis is still a tap. Moving 9 px in
                // either axis starts the drag and clears the pressed state.
                if (!dragging && (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop)) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // The delta is measured from the previous event, so the distance moved before
                    // dragging began is not applied.
                    moveBy(rawX - lastRawX, rawY - lastRawY);
                }
                lastRawX = rawX;
                lastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // A drag ends without a click, so the listener only sees taps.
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            // Other actions, such as extra pointers, fall back to the default handling.
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the button, keeping it fully inside its parent. */
    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        if (parent != null) {
            // For example, with a parent 1080 wide and a button 150 wide, x is held within 0 to
            // 930. If the button is wider than its parent, the bound goes negative and x stays at
            // 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
