package com.melrevan.android.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text (or a text of its own) as a small rounded badge, centred on the line.
 * <p>
 * Two looks: an outlined badge (text colour and frame colour, no fill) and a filled badge
 * (background colour with the text colour on it).
 */
public class LabelSpan extends ReplacementSpan {
    private final float density;
    private final String label;
    private final int textColor;
    private final int frameColor;
    private final int fillColor;
    private final boolean filled;
    private final int textSize;
    private final int radius;
    private boolean labelOnRight;
    private int marginPx;

    /**
     * An outlined badge.
     *
     * @param label      the badge text; null draws the spanned text
     * @param textColor  colour of the text
     * @param frameColor colour of the frame
     * @param textSize   text size in px
     * @param radius     corner radius in px
     */
    public LabelSpan(Context context, String label, int textColor, int frameColor, int textSize, int radius) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.label = label;
        this.textColor = textColor;
        this.frameColor = frameColor;
        this.fillColor = 0;
        this.filled = false;
        this.textSize = textSize;
        this.radius = radius;
        this.marginPx = Math.round(2 * density);
    }

    /**
     * A filled badge.
     *
     * @param bgColor   background colour
     * @param textColor colour of the text
     * @param textSize  text size in px
     * @param radius    corner radius in px
     * @param label     the badge text; null draws the spanned text
     */
    public LabelSpan(Context context, int bgColor, int textColor, int textSize, int radius, String label) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.label = label;
        this.textColor = textColor;
        this.frameColor = bgColor;
        this.fillColor = bgColor;
        this.filled = true;
        this.textSize = textSize;
        this.radius = radius;
        this.marginPx = Math.round(2 * density);
    }

    /**
     * @param onRight true when the badge stands right of the text it belongs to: the margin is
     *                then put before the badge instead of after it
     */
    public void setLabelDirection(boolean onRight) {
        this.labelOnRight = onRight;
    }

    /**
     * The gap between the badge and the text beside it, in dp.
     */
    public void setLeftMarginDpValue(int dp) {
        this.marginPx = Math.round(dp * density);
    }

    private CharSequence textOf(CharSequence text, int start, int end) {
        return label != null ? label : text.subSequence(start, end);
    }

    private int padding() {
        return Math.round(4 * density);
    }

    private Paint labelPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = labelPaint(paint);
        CharSequence s = textOf(text, start, end);
        float width = p.measureText(s, 0, s.length()) + 2 * padding();
        if (fm != null) {
            Paint.FontMetricsInt lineMetrics = paint.getFontMetricsInt();
            fm.ascent = lineMetrics.ascent;
            fm.descent = lineMetrics.descent;
            fm.top = lineMetrics.top;
            fm.bottom = lineMetrics.bottom;
        }
        return Math.round(width) + marginPx;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint p = labelPaint(paint);
        CharSequence s = textOf(text, start, end);
        float textWidth = p.measureText(s, 0, s.length());
        Paint.FontMetrics lineMetrics = paint.getFontMetrics();
        Paint.FontMetrics labelMetrics = p.getFontMetrics();
        float centre = y + (lineMetrics.ascent + lineMetrics.descent) / 2f;
        float labelHeight = labelMetrics.descent - labelMetrics.ascent + density * 2;
        float left = labelOnRight ? x + marginPx : x;
        RectF rect = new RectF(left, centre - labelHeight / 2f, left + textWidth + 2 * padding(),
                centre + labelHeight / 2f);

        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (filled) {
            framePaint.setStyle(Paint.Style.FILL);
            framePaint.setColor(fillColor);
        } else {
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(Math.max(1f, density / 2f));
            framePaint.setColor(frameColor);
            float inset = framePaint.getStrokeWidth() / 2f;
            rect.inset(inset, inset);
        }
        canvas.drawRoundRect(rect, radius, radius, framePaint);

        p.setColor(textColor);
        float baseline = centre - (labelMetrics.ascent + labelMetrics.descent) / 2f;
        canvas.drawText(s, 0, s.length(), left + padding(), baseline, p);
    }
}
