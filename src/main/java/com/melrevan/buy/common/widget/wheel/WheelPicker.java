/*
 * Shows a vertical wheel of text items and lets the user drag to pick one. The list is copied in
 * through setData, and currentItemPosition is kept inside it by clamp. onDraw paints up to five
 * rows around that position. Each touch gesture starts at ACTION_DOWN, which records the finger's
 * Y and the starting position. ACTION_MOVE moves the wheel while the finger drags, ACTION_UP makes
 * the final choice through select, and ACTION_CANCEL goes back to the starting position. Only
 * select calls the listener, so setting the position from code and dragging do not report a
 * choice.
 */
package com.melrevan.buy.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel of text items: the current item sits in the middle in the highlight colour, two
 * neighbours on each side are drawn fainter. Dragging up or down moves by whole items; when the
 * finger lifts, the listener is told the item now in the middle.
 */
public class WheelPicker extends View {

    /**
     * Called only from select, which runs when a drag ends, and only while the list has items.
     * data is the element at position.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Number of rows drawn above and below the current one, so the measured height is five rows
     * and onDraw steps offsets from -2 to 2.
     */
    private static final int VISIBLE_SIDE = 2;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height of one row in pixels, taken from 40dp when the view is built. It sets the row spacing
     * when drawing and how many pixels of drag move the wheel by one item.
     */
    private final int itemHeight;
    private int currentItemPosition;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Finger Y and wheel position saved at ACTION_DOWN. Later touch events measure the drag from
     * these, so the offset is counted from where the finger first touched and does not build up
     * from move to move.
     */
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    /**
     * Copies the elements into the view's own list, and a null list just empties it. The caller's
     * list can change later without affecting the wheel.
     */
    public void setData(List data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // Pulls the position back when the new list is shorter. For example, position 7 with a new
        // list of 3 items becomes 2, and an empty list gives 0. A position still inside the list
        // is kept as it is.
        if (currentItemPosition >= this.data.size()) {
            currentItemPosition = Math.max(0, this.data.size() - 1);
        }
        invalidate();
    }

    /**
     * Returns the view's own list, not a copy. Changes made through it are not clamped and do not
     * redraw the view.
     */
    public List getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    /**
     * Moves the wheel without telling the listener; out-of-range positions are clamped.
     */
    public void setCurrentItemPosition(int position) {
        currentItemPosition = clamp(position);
        invalidate();
    }

    /**
     * With items, the result is limited to the range 0 to size-1. With no items, only negative
     * values are raised to 0, so a large position is kept until setData clamps it.
     */
    private int clamp(int position) {
        if (data.isEmpty()) {
            return Math.max(position, 0);
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    /**
     * Stores the clamped position and redraws before calling the listener, so the listener sees
     * the view already on the chosen item.
     */
    private void select(int position) {
        int newPosition = clamp(position);
        currentItemPosition = newPosition;
        invalidate();
        if (onItemSelectedListener != null && !data.isEmpty()) {
            onItemSelectedListener.onItemSelected(this, data.get(newPosition), newPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height, for example 5 × 120px = 600px when a row is 120px.
        // resolveSize still gives way to an exact or smaller height from the parent.
        int height = itemHeight * (VISIBLE_SIDE * 2 + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        // The current item is centred on the view's real height. If the parent made the view
        // shorter than five rows, the outer rows are cut off.
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int offset = -VISIBLE_SIDE; offset <= VISIBLE_SIDE; offset++) {
            int index = currentItemPosition + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            // ascent is negative, so subtracting (descent + ascent) / 2 puts the middle of the
            // glyphs on the row's centre line. Each offset moves that line by one itemHeight.
            float baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(index)), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture, so MOVE, UP and CANCEL events come back to
                // this view.
                downY = event.getY();
                downPosition = currentItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag upward gives a positive distance and moves to later items. For example,
                // with 120px rows, dragging up 130px gives round(1.08) = +1, and dragging down
                // 70px gives round(-0.58) = -1.
                currentItemPosition = clamp(downPosition + Math.round((downY - event.getY()) / itemHeight));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Uses the same rounding as ACTION_MOVE, so the item the finger lifts on is the
                // item that gets reported.
                select(downPosition + Math.round((downY - event.getY()) / itemHeight));
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture goes back to the position from ACTION_DOWN and does not call
                // the listener.
                currentItemPosition = clamp(downPosition);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
