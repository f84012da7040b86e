/*
 * Draws a vertical column of letters, each in an equal slice of the view's height, and maps
 * touches back to the slice under the finger. setB replaces the letters and clears the highlight.
 * setChoose and the touch handler share the choose index, which onDraw paints in the chosen
 * colour. A touch down or move calls the listener only when the index changes, so sliding within
 * one slice reports once.
 */
package com.melrevan.android.store.address.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index at the side of the city list: shows the letters, highlights the chosen one,
 * and reports the letter under the finger while it is touched.
 */
public class SideLetterBar extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_CHOSEN = Color.parseColor("#00A34F");
    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter; -1 matches no slice, so nothing is drawn in the chosen
     * colour.
     */
    private int choose = -1;
    private OnLetterChangedListener listener;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twelve scaled pixels, so the size follows the user's font setting. Centre alignment lets
        // onDraw pass the slice's horizontal middle as x.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The letters to show, top to bottom. */
    public void setB(List<String> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        // The old index could point at another letter, or past the end of the new list.
        choose = -1;
        invalidate();
    }

    /** Highlights the letter at index (-1 none). */
    public void setChoose(int index) {
        if (choose != index) {
            choose = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Example: a height of 520 with 26 letters gives 20 px per slice.
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? COLOR_CHOSEN : COLOR_NORMAL);
            // The baseline is the slice middle plus a third of the text size, which roughly
            // centres the glyph. With 20 px slices and 36 px text, letter 2 sits at 40 + 10 + 12 =
            // 62.
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty() || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: y 130 in a 520 px view with 26 letters gives 130 / 520 * 26 = 6.5,
            // truncated to 6.
            int index = (int) (event.getY() / getHeight() * letters.size());
            // Touches dragged above or below the view clamp to the first or last letter. y equal
            // to the height would otherwise give letters.size().
            index = Math.max(0, Math.min(letters.size() - 1, index));
            if (index != choose) {
                setChoose(index);
                if (listener != null) {
                    listener.onLetterChanged(letters.get(index));
                }
            }
            return true;
        }
        // Up is consumed and leaves the highlight in place; other actions fall back to the default
        // handling.
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }
}
