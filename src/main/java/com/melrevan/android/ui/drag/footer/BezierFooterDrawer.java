/*
 * Draws the footer revealed while content is dragged past its end: a filled strip, a quadratic
 * Bézier bulge, an optional rotating icon and a vertical text label. Builder collects dp/sp
 * settings, and the private constructor converts them to pixels in DrawParams and prepares the
 * paints. On each drawFooter the superclass call runs first, and every later step takes the width
 * of footerBounds as the current drag width. The icon is drawn before the text because drawText
 * positions its column from iconBounds. The label switches to eventText at the same 0.9 ×
 * threshold width that shouldTriggerEvent uses.
 */
package com.melrevan.android.ui.drag.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.melrevan.android.ui.drag.DragUtils;

public class BezierFooterDrawer extends FooterDrawer {

    /**
     * Pixel values derived from the Builder, so drawing code never converts units again.
     */
    private static class DrawParams {
        String normalText;
        String eventText;
        Drawable iconDrawable;
        float textSize;
        float iconSize;
        int textIconGap;
        public int textColor;
        float bezierDragThreshold;
        float rectFooterThick;
    }

    /**
     * Sizes here are in dp, and textSize is in sp; the constructor converts them with DragUtils,
     * so setters take unconverted values.
     */
    public static class Builder {

        private int iconRotateDuration = 100;
        public float bezierDragThreshold = 100.0f;
        public float rectFooterThick = 20.0f;
        private int textIconGap = 4;
        private String normalText = "释放查看";
        private String eventText = "查看更多";
        private int textColor = 0xff222222;
        private float textSize = 10.0f;
        private Drawable iconDrawable;

        private float iconSize = 10;
        public final int footerColor;
        /**
         * The context is used only by the constructor to resolve density for the unit conversions.
         */
        public final Context context;

        public Builder(Context context, int footerColor) {
            this.footerColor = footerColor;
            this.context = context;
        }

        public Builder setIconRotateDuration(int ms) {
            this.iconRotateDuration = ms;
            return this;
        }

        public Builder setBezierDragThreshold(float bezierDragThreshold) {
            this.bezierDragThreshold = bezierDragThreshold;
            return this;
        }

        public Builder setRectFooterThick(float rectFooterThick) {
            this.rectFooterThick = rectFooterThick;
            return this;
        }

        public Builder setTextIconGap(int textIconGap) {
            this.textIconGap = textIconGap;
            return this;
        }

        public Builder setNormalString(String normalString) {
            this.normalText = normalString;
            return this;
        }

        public Builder setEventString(String eventString) {
            this.eventText = eventString;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setTextSize(float size) {
            this.textSize = size;
            return this;
        }

        public Builder setIconDrawable(Drawable drawable) {
            this.iconDrawable = drawable;
            return this;
        }

        public Builder setIconSize(float size) {
            this.iconSize = size;
            return this;
        }

        public BezierFooterDrawer build() {
            return new BezierFooterDrawer(this);
        }
    }

    private DrawParams drawParams = new DrawParams();
    /**
     * 默认画笔
     */
    private Paint rectPaint;
    private RectF rectBounds;
    private Paint bezierPaint;
    private Paint textPaint;
    /**
     * Width in pixels past which the event fires, the label switches and the icon stops following
     * the drag; for example, a 200px drag threshold gives 180px.
     */
    private float bezierThreshold;
    /**
     * Receives the trigger width so icon rotation is tied to the same point where the event fires,
     * and is reset when the drag state returns to its reset value.
     */
    private RotateIconHelper rotateIconHelper;
    private Path bezierPath;
    /**
     * 记录贝塞尔曲线的起点、控制点和终点
     */
    private float[] bezierPoints;
    /**
     * 记录icon的上下左右
     */
    private float[] iconBounds;
    /**
     * 重置时，icon将会在矩形的居中
     * 内部变量{@link #lastIconLeft} 记录icon移动前向左的位置
     * 后面的移动都将以该位置计算icon矩形，使icon可稳定变化
     */
    private float lastIconLeft;
    /**
     * One entry per character of the label currently drawn, so drawVerticalText can place each
     * character on its own row.
     */
    private String[] textChars;

    private BezierFooterDrawer(Builder builder) {
        footerBounds = new RectF();
        Context context = builder.context;

        this.drawParams.textSize = DragUtils.sp2px(context, builder.textSize);
        this.drawParams.textIconGap = DragUtils.dp2px(context, builder.textIconGap);
        this.drawParams.textColor = builder.textColor;
        this.drawParams.normalText = builder.normalText;
        this.drawParams.eventText = builder.eventText;
        this.drawParams.iconDrawable = builder.iconDrawable;
        this.drawParams.iconSize = DragUtils.dp2px(context, builder.iconSize);
        this.drawParams.bezierDragThreshold = DragUtils.dp2px(context, builder.bezierDragThreshold);
        this.drawParams.rectFooterThick = DragUtils.dp2px(context, builder.rectFooterThick);

        // 触发阈值取拖拽阈值的0.9倍
        bezierThreshold = this.drawParams.bezierDragThreshold * 0.9f;

        // Created after bezierThreshold is computed, because the helper is given that value.
        rotateIconHelper = new RotateIconHelper(bezierThreshold, builder.iconRotateDuration);

        footerColor = builder.footerColor;

        bezierPoints = new float[6];
        iconBounds = new float[4];

        // Paints read footerColor and drawParams, so this must run after both are set above.
        initPaints();
        allocateTextArray();
    }

    @Override
    public boolean shouldTriggerEvent(float dragWidth) {
        // A strict comparison, so a drag that exactly equals bezierThreshold does not trigger;
        // fillTextChars uses the same test, so the label shows eventText exactly when this returns
        // true.
        return dragWidth > bezierThreshold;
    }

    /**
     * footer重置时需要将旋转角度置零
     *
     * @param state
     */
    @Override
    public void updateDragState(int state) {
        super.updateDragState(state);
        // 12 为重置状态
        if (state == 12) {
            rotateIconHelper.reset();
        }
    }

    @Override
    public void drawFooter(Canvas canvas, float newDragWidth, float newDragHeight, float translateX, float translateY) {
        super.drawFooter(canvas, newDragWidth, newDragHeight, translateX, translateY);

        // Order matters: the strip and curve are backgrounds, and drawIcon fills iconBounds, which
        // drawText reads.
        drawRectBackground(canvas);
        drawBezierCurve(canvas);
        drawIcon(canvas);
        drawText(canvas);
    }

    /**
     * Sized to the longer of normalText and eventText; fillTextChars resizes it to the length of
     * the label being drawn. When normalText is null or empty, textChars stays null and drawText
     * returns before using it.
     */
    private void allocateTextArray() {
        if (this.drawParams.normalText == null
                || this.drawParams.normalText.isEmpty()) {
            return;
        }

        int maxTextCount = this.drawParams.normalText.length();
        if (this.drawParams.eventText != null
                && !this.drawParams.eventText.isEmpty()) {
            int newCount = this.drawParams.eventText.length();
            maxTextCount = maxTextCount > newCount ? maxTextCount : newCount;
        }
        textChars = new String[maxTextCount];
    }

    private void initPaints() {
        // 绘制矩形背景
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(footerColor);
        rectPaint.setStyle(Paint.Style.FILL);
        rectBounds = new RectF();

        // 绘制贝塞尔曲线
        bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setColor(footerColor);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPath = new Path();


        // 绘制文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(drawParams.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(drawParams.textSize);
    }

    /**
     * 绘制矩形背景
     *
     * @param canvas
     */
    private void drawRectBackground(Canvas canvas) {
        // 限制矩形只绘制在宽度为{@link Builder#rectFooterThick}的区域内
        if (getDragWidth() >= drawParams.rectFooterThick) {
            rectBounds.set(
                    footerBounds.right - drawParams.rectFooterThick,
                    0,
                    footerBounds.right,
                    footerBounds.bottom);
        } else {
            rectBounds.set(
                    footerBounds.left,
                    0,
                    footerBounds.right,
                    footerBounds.bottom);
        }
        canvas.drawRect(rectBounds, rectPaint);
    }

    /**
     * 绘制贝塞尔曲线背景
     *
     * @param canvas
     */
    private void drawBezierCurve(Canvas canvas) {
        if (isBezierVisible()) {
            computeBezierPoints();

            // 绘制贝塞尔曲线
            bezierPath.reset();
            bezierPath.moveTo(bezierPoints[0], bezierPoints[1]);
            bezierPath.quadTo(bezierPoints[2], bezierPoints[3], bezierPoints[4], bezierPoints[5]);
            canvas.drawPath(bezierPath, bezierPaint);
        }
    }

    /**
     * The start and end points sit on the inner edge of the strip, at the top and bottom. The
     * control point is vertically centred and follows footerBounds.left until the drag reaches
     * bezierDragThreshold, then stays at that distance from the right edge. Because the curve is
     * quadratic, its tip reaches only halfway from the strip to the control point, so with a 200px
     * threshold and a 40px strip the tip stops about 120px from the right edge.
     */
    private void computeBezierPoints() {
        float startTouchY = 0;
        float startTouchX = footerBounds.right - drawParams.rectFooterThick;
        float middleTouchX;
        float middleTouchY = (footerBounds.bottom - footerBounds.top) / 2;
        if (getDragWidth() >= drawParams.bezierDragThreshold) {
            middleTouchX = footerBounds.right - drawParams.bezierDragThreshold;
        } else {
            middleTouchX = footerBounds.left;
        }
        float endTouchX = footerBounds.right - drawParams.rectFooterThick;
        float endTouchY = footerBounds.bottom;

        bezierPoints[0] = startTouchX;
        bezierPoints[1] = startTouchY;
        bezierPoints[2] = middleTouchX;
        bezierPoints[3] = middleTouchY;
        bezierPoints[4] = endTouchX;
        bezierPoints[5] = endTouchY;
    }


    private boolean isBezierVisible() {
        // The same condition that narrows the rectangle, so the curve appears exactly when the
        // strip stops covering the whole area.
        return getDragWidth() >= drawParams.rectFooterThick;
    }

    /**
     * 绘制图标
     *
     * @param canvas
     */
    private void drawIcon(Canvas canvas) {
        if (drawParams.iconDrawable == null) {
            return;
        }
        computeIconBounds();
        rotateIconHelper.calculateRotateDegree(dragState, getDragWidth());
        canvas.save();
        canvas.rotate(rotateIconHelper.getRotateDegree(), getIconCenterX(drawParams.iconSize), getCenterY());
        drawParams.iconDrawable.setBounds((int) iconBounds[0], (int) iconBounds[1], (int) iconBounds[2], (int) iconBounds[3]);
        drawParams.iconDrawable.draw(canvas);
        canvas.restore();
    }

    private float getIconCenterX(float iconSize) {
        return iconBounds[0] + iconSize / 2;
    }

    private float getCenterY() {
        return (footerBounds.bottom - footerBounds.top) / 2;
    }

    /**
     * The icon is vertically centred in the footer. While the drag is at most bezierThreshold, its
     * left edge sits at half the drag width, so for a footer starting at 500 a 60px drag puts it
     * at 530. Past the threshold it stays at the last recorded left edge.
     */
    private void computeIconBounds() {
        float top = getCenterY() - drawParams.iconSize / 2;
        float bottom = top + drawParams.iconSize;
        float left;
        float right;
        if (getDragWidth() <= bezierThreshold) {
            left = footerBounds.left + getDragWidth() / 2;
            right = left + drawParams.iconSize;
            lastIconLeft = left;
        } else {
            left = lastIconLeft;
            right = left + drawParams.iconSize;
        }
        iconBounds[0] = left;
        iconBounds[1] = top;
        iconBounds[2] = right;
        iconBounds[3] = bottom;
    }

    /**
     * The drag width is the width of footerBounds, which the caller updates before every draw.
     */
    private float getDragWidth() {
        return footerBounds.right - footerBounds.left;
    }

    private void drawText(Canvas canvas) {
        if (drawParams.normalText == null
                || drawParams.normalText.isEmpty()) {
            return;
        }

        // With no icon, bounds are still computed because the text column is placed relative to
        // where the icon would be.
        if (drawParams.iconDrawable == null) {
            computeIconBounds();
        }
        // Despite its name, textStartX holds the icon's top edge, so textStartY below works out to
        // the icon's vertical centre.
        float textStartX = iconBounds[1];
        // The text paint centres each character on x, so this x is the column centre: the icon's
        // right edge, plus half the text size, plus the gap.
        float textRightX = iconBounds[2] + textPaint.getTextSize() / 2 + drawParams.textIconGap;
        float textStartY = 0 + drawParams.iconSize / 2 + textStartX;

        fillTextChars();
        drawVerticalText(textChars, canvas, textRightX, textStartY);

    }

    /**
     * An empty eventText is replaced here by normalText, so both states show the same label from
     * then on. The array is reallocated only when the chosen label's length differs from the
     * current one.
     */
    private void fillTextChars() {
        if (this.drawParams.eventText == null
                || this.drawParams.eventText.isEmpty()) {
            this.drawParams.eventText = this.drawParams.normalText;
        }

        String text = getDragWidth() > bezierThreshold
                ? this.drawParams.eventText
                : this.drawParams.normalText;
        if (textChars.length != text.length()) {
            textChars = new String[text.length()];
        }
        for (int i = 0; i < text.length(); i++) {
            textChars[i] = String.valueOf(text.charAt(i));
        }

    }

    /**
     * Rows are spaced by the font's top-to-bottom height. The total height counts (count − 1) row
     * heights plus one ascent-plus-descent. The last character's baseline is placed at textStartY
     * + textHeight/2 − bottom, and earlier characters are stacked one row above each other, so the
     * block sits roughly centred on textStartY. For example, with 3 characters, 12px rows and a
     * 10px ascent+descent, the height is 34 and the first baseline is 24px above the last.
     */
    private void drawVerticalText(String[] textStrArray, Canvas canvas, float textRightX, float textStartY) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        int count = textStrArray.length;
        float textHeight = (-top + bottom) * (count - 1) + (-fontMetrics.ascent + fontMetrics.descent);
        float startY = textHeight / 2 - bottom;
        for (int i = 0; i < count; i++) {
            float currentIndexY = -(count - i - 1) * (-top + bottom) + startY + textStartY;
            canvas.drawText(textStrArray[i], textRightX, currentIndexY, textPaint);
        }
    }

}
