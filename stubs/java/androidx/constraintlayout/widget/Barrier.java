// Stand-in for androidx.constraintlayout:constraintlayout: Barrier, a line at the far side of the views it names.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Barrier extends ConstraintHelper {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;
    public static final int START = 5;
    public static final int END = 6;

    private int mType = LEFT;

    public Barrier(Context context) {
        super(context);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        readDirection(attrs);
    }

    public Barrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readDirection(attrs);
    }

    /**
     * Ignores barrierMargin and barrierAllowsGoneWidgets, which the library reads.
     */
    private void readDirection(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("barrierDirection".equals(attrs.getAttributeName(i))) {
                mType = attrs.getAttributeIntValue(i, LEFT);
            }
        }
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
        requestLayout();
    }

    /** True when the barrier is a vertical line placed along the horizontal axis. */
    boolean isHorizontalDirection() {
        return mType == LEFT || mType == RIGHT || mType == START || mType == END;
    }

    /**
     * START/END act as LEFT/RIGHT even in RTL, unlike the library.
     */
    boolean pointsToEnd() {
        return mType == RIGHT || mType == END || mType == BOTTOM;
    }
}
