// Stand-in for androidx.constraintlayout:constraintlayout: ConstraintLayout, placing children by their side constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Solves each axis on its own: a child's start and end sides may be tied to the parent or to a side
 * of a sibling (or a Guideline / Barrier); with both sides tied it sits between them at its bias, or
 * stretches between them when its size is 0dp (match constraint); with one side tied it hangs from
 * that side; untied it sits at the parent's padding. Chains and ratios are not supported.
 */
public class ConstraintLayout extends ViewGroup {

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // positions solved in the last pass, by child index: left, top, right, bottom
    private int[][] mBounds = new int[0][];

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) {
                ((ConstraintHelper) child).updatePreLayout(this);
            }
        }
        // First pass: sizes of children that do not depend on constraints.
        int availW = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : widthSize;
        int availH = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : heightSize;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof ConstraintHelper) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(firstSpec(lp.width, availW - getPaddingLeft() - getPaddingRight() - lp.getMarginStart()
                            - lp.getMarginEnd(), widthMode),
                    firstSpec(lp.height, availH - getPaddingTop() - getPaddingBottom() - lp.topMargin
                            - lp.bottomMargin, heightMode));
        }
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int needed = solveAxis(true, -1, true) + getPaddingRight();
            width = Math.max(getSuggestedMinimumWidth(), needed);
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        solveAxis(true, width, false);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            int needed = solveAxis(false, -1, true) + getPaddingBottom();
            height = Math.max(getSuggestedMinimumHeight(), needed);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        solveAxis(false, height, false);
        setMeasuredDimension(width, height);
    }

    private static int firstSpec(int dim, int avail, int parentMode) {
        avail = Math.max(0, avail);
        if (dim > 0) {
            return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        }
        if (dim == LayoutParams.MATCH_PARENT) {
            return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
        }
        // wrap_content and 0dp (match constraint, measured again once its anchors are known)
        return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST);
    }

    /**
     * Places every child along one axis for a parent of the given size (-1 while wrapping: sides tied
     * to the parent's far edge are then left loose). Returns the far edge the children reach.
     */
    private int solveAxis(boolean horizontal, int parentSize, boolean wrapping) {
        int count = getChildCount();
        if (mBounds.length != count) {
            mBounds = new int[count][4];
        }
        SparseArray<Integer> indexById = new SparseArray<>();
        for (int i = 0; i < count; i++) {
            int id = getChildAt(i).getId();
            if (id != View.NO_ID) {
                indexById.put(id, i);
            }
        }
        int lo = horizontal ? 0 : 1;
        int hi = horizontal ? 2 : 3;
        boolean[] done = new boolean[count];
        int padStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int padEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        int parentEnd = parentSize < 0 ? -1 : parentSize - padEnd;
        int reached = padStart;
        boolean progress = true;
        int remaining = count;
        while (remaining > 0 && progress) {
            progress = false;
            for (int i = 0; i < count; i++) {
                if (done[i]) {
                    continue;
                }
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (child instanceof Guideline) {
                    Guideline g = (Guideline) child;
                    boolean vertical = lp.orientation == LayoutParams.VERTICAL;
                    if (vertical == horizontal) {
                        int size = parentSize < 0 ? 0 : parentSize;
                        int pos;
                        if (lp.guidePercent >= 0) {
                            pos = Math.round(size * lp.guidePercent);
                        } else if (lp.guideBegin >= 0) {
                            pos = lp.guideBegin;
                        } else if (lp.guideEnd >= 0) {
                            pos = size - lp.guideEnd;
                        } else {
                            pos = 0;
                        }
                        mBounds[i][lo] = mBounds[i][hi] = pos;
                    } else {
                        mBounds[i][lo] = padStart;
                        mBounds[i][hi] = parentEnd < 0 ? padStart : parentEnd;
                    }
                    done[i] = true;
                    remaining--;
                    progress = true;
                    continue;
                }
                if (child instanceof Barrier) {
                    Barrier b = (Barrier) child;
                    int[] refs = b.getReferencedIds();
                    boolean ready = true;
                    for (int ref : refs) {
                        Integer idx = indexById.get(ref);
                        if (idx != null && !done[idx]) {
                            ready = false;
                        }
                    }
                    if (!ready) {
                        continue;
                    }
                    boolean barrierHorizontal = b.isHorizontalDirection();
                    if (barrierHorizontal == horizontal) {
                        boolean towardsEnd = b.pointsToEnd();
                        int pos = towardsEnd ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                        for (int ref : refs) {
                            Integer idx = indexById.get(ref);
                            if (idx == null || getChildAt(idx).getVisibility() == GONE) {
                                continue;
                            }
                            pos = towardsEnd ? Math.max(pos, mBounds[idx][hi]) : Math.min(pos, mBounds[idx][lo]);
                        }
                        if (pos == Integer.MIN_VALUE || pos == Integer.MAX_VALUE) {
                            pos = padStart;
                        }
                        mBounds[i][lo] = mBounds[i][hi] = pos;
                    } else {
                        mBounds[i][lo] = padStart;
                        mBounds[i][hi] = parentEnd < 0 ? padStart : parentEnd;
                    }
                    done[i] = true;
                    remaining--;
                    progress = true;
                    continue;
                }
                int[] startTie = horizontal ? lp.horizontalStart() : lp.verticalStart();
                int[] endTie = horizontal ? lp.horizontalEnd() : lp.verticalEnd();
                Integer startPos = anchorPos(startTie, indexById, done, lo, hi, padStart, parentEnd);
                Integer endPos = anchorPos(endTie, indexById, done, lo, hi, padStart, parentEnd);
                if ((startTie != null && startPos == null && !isLooseParentEnd(startTie, parentEnd))
                        || (endTie != null && endPos == null && !isLooseParentEnd(endTie, parentEnd))) {
                    continue;
                }
                boolean gone = child.getVisibility() == GONE;
                // A gone view drops its margins, and views tied to it keep their own, because the
                // layout_goneMargin attributes are never read; the library swaps in those gone
                // margins.
                int marginStart = gone ? 0 : (horizontal ? lp.getMarginStart() : lp.topMargin);
                int marginEnd = gone ? 0 : (horizontal ? lp.getMarginEnd() : lp.bottomMargin);
                int dim = horizontal ? lp.width : lp.height;
                float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
                int size = gone ? 0 : (horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight());
                int pos;
                if (startPos != null && endPos != null) {
                    int from = startPos + marginStart;
                    int to = endPos - marginEnd;
                    if (!gone && dim == LayoutParams.MATCH_CONSTRAINT && !wrapping) {
                        size = Math.max(0, to - from);
                        remeasure(child, horizontal, size);
                    }
                    pos = from + Math.round((to - from - size) * bias);
                } else if (startPos != null) {
                    pos = startPos + marginStart;
                } else if (endPos != null) {
                    pos = endPos - marginEnd - size;
                } else {
                    pos = padStart + marginStart;
                }
                if (!gone && dim == LayoutParams.MATCH_PARENT && !wrapping && parentEnd >= 0) {
                    pos = padStart + marginStart;
                    size = Math.max(0, parentEnd - marginEnd - pos);
                    remeasure(child, horizontal, size);
                }
                mBounds[i][lo] = pos;
                mBounds[i][hi] = pos + size;
                if (!gone) {
                    reached = Math.max(reached, pos + size + marginEnd);
                }
                done[i] = true;
                remaining--;
                progress = true;
            }
        }
        for (int i = 0; i < count; i++) {
            if (!done[i]) {
                View child = getChildAt(i);
                int size = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
                mBounds[i][lo] = padStart;
                mBounds[i][hi] = padStart + size;
            }
        }
        return reached;
    }

    private static boolean isLooseParentEnd(int[] tie, int parentEnd) {
        return tie != null && tie[0] == LayoutParams.PARENT_ID && tie[1] == 1 && parentEnd < 0;
    }

    private Integer anchorPos(int[] tie, SparseArray<Integer> indexById, boolean[] done, int lo, int hi,
            int padStart, int parentEnd) {
        if (tie == null) {
            return null;
        }
        if (tie[0] == LayoutParams.PARENT_ID) {
            if (tie[1] == 0) {
                return padStart;
            }
            return parentEnd < 0 ? null : parentEnd;
        }
        Integer idx = indexById.get(tie[0]);
        if (idx == null) {
            // A missing target acts as the parent, as ConstraintLayout does for unknown ids.
            return tie[1] == 0 ? Integer.valueOf(padStart) : (parentEnd < 0 ? null : parentEnd);
        }
        if (!done[idx]) {
            return null;
        }
        return tie[1] == 0 ? mBounds[idx][lo] : mBounds[idx][hi];
    }

    private void remeasure(View child, boolean horizontal, int size) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (horizontal) {
            int heightSpec = child.getMeasuredHeight() > 0 && lp.height != LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), heightSpec);
        } else {
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(getChildCount(), mBounds.length);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int[] bounds = mBounds[i];
            child.layout(bounds[0], bounds[1], bounds[2], bounds[3]);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public View getViewById(int id) {
        return findViewById(id);
    }

    /** Layout parameters holding the side constraints read from the layout's app: attributes. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public String dimensionRatio = null;
        public int orientation = UNSET;
        /**
         * Read but never applied: a wrap_content view is not held inside its constraints here,
         * unlike the library.
         */
        public boolean constrainedWidth = false;
        public boolean constrainedHeight = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
            leftToLeft = source.leftToLeft;
            leftToRight = source.leftToRight;
            rightToLeft = source.rightToLeft;
            rightToRight = source.rightToRight;
            topToTop = source.topToTop;
            topToBottom = source.topToBottom;
            bottomToTop = source.bottomToTop;
            bottomToBottom = source.bottomToBottom;
            baselineToBaseline = source.baselineToBaseline;
            startToEnd = source.startToEnd;
            startToStart = source.startToStart;
            endToStart = source.endToStart;
            endToEnd = source.endToEnd;
            horizontalBias = source.horizontalBias;
            verticalBias = source.verticalBias;
            guideBegin = source.guideBegin;
            guideEnd = source.guideEnd;
            guidePercent = source.guidePercent;
            dimensionRatio = source.dimensionRatio;
            orientation = source.orientation;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) {
                return;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null) {
                    continue;
                }
                // Only the names below are read; the width and height min, max, percent and
                // default attributes, circle constraints, gone margins and chain styles are
                // ignored, unlike the library.
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = target(attrs, i); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = target(attrs, i); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = target(attrs, i); break;
                    case "layout_constraintRight_toRightOf": rightToRight = target(attrs, i); break;
                    case "layout_constraintTop_toTopOf": topToTop = target(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = target(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = target(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = target(attrs, i); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = target(attrs, i); break;
                    case "layout_constraintStart_toEndOf": startToEnd = target(attrs, i); break;
                    case "layout_constraintStart_toStartOf": startToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toStartOf": endToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = target(attrs, i); break;
                    case "layout_constraintHorizontal_bias":
                        horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                        break;
                    case "layout_constraintVertical_bias":
                        verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                        break;
                    case "layout_constraintGuide_begin": guideBegin = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_end": guideEnd = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_percent":
                        guidePercent = attrs.getAttributeFloatValue(i, UNSET);
                        break;
                    case "layout_constraintDimensionRatio": dimensionRatio = attrs.getAttributeValue(i); break;
                    case "orientation": orientation = attrs.getAttributeIntValue(i, UNSET); break;
                    case "layout_constrainedWidth":
                        constrainedWidth = attrs.getAttributeBooleanValue(i, false);
                        break;
                    case "layout_constrainedHeight":
                        constrainedHeight = attrs.getAttributeBooleanValue(i, false);
                        break;
                    default:
                        break;
                }
            }
        }

        private static int target(AttributeSet attrs, int index) {
            int ref = attrs.getAttributeResourceValue(index, UNSET);
            if (ref != UNSET) {
                return ref;
            }
            return attrs.getAttributeIntValue(index, UNSET) == PARENT_ID ? PARENT_ID : UNSET;
        }

        static int dimension(Context c, AttributeSet attrs, int index) {
            String value = attrs.getAttributeValue(index);
            if (value == null) {
                return UNSET;
            }
            int unit;
            String number;
            if (value.endsWith("dip") || value.endsWith("dp")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
                number = value.substring(0, value.length() - (value.endsWith("dip") ? 3 : 2));
            } else if (value.endsWith("sp")) {
                unit = TypedValue.COMPLEX_UNIT_SP;
                number = value.substring(0, value.length() - 2);
            } else if (value.endsWith("px")) {
                unit = TypedValue.COMPLEX_UNIT_PX;
                number = value.substring(0, value.length() - 2);
            } else if (value.startsWith("@")) {
                int res = attrs.getAttributeResourceValue(index, 0);
                return res == 0 ? UNSET : c.getResources().getDimensionPixelSize(res);
            } else {
                unit = TypedValue.COMPLEX_UNIT_PX;
                number = value;
            }
            try {
                return Math.round(TypedValue.applyDimension(unit, Float.parseFloat(number),
                        c.getResources().getDisplayMetrics()));
            } catch (NumberFormatException e) {
                return UNSET;
            }
        }

        /** {target id, 0 = its start side / 1 = its end side} for this view's left side, or null. */
        int[] horizontalStart() {
            // Left and right ties win over start and end ties here, and start always acts as left,
            // even in RTL; the library lets start and end take over and mirrors them for
            // right-to-left layouts.
            if (leftToLeft != UNSET) return new int[] {leftToLeft, 0};
            if (startToStart != UNSET) return new int[] {startToStart, 0};
            if (leftToRight != UNSET) return new int[] {leftToRight, 1};
            if (startToEnd != UNSET) return new int[] {startToEnd, 1};
            return null;
        }

        int[] horizontalEnd() {
            if (rightToRight != UNSET) return new int[] {rightToRight, 1};
            if (endToEnd != UNSET) return new int[] {endToEnd, 1};
            if (rightToLeft != UNSET) return new int[] {rightToLeft, 0};
            if (endToStart != UNSET) return new int[] {endToStart, 0};
            return null;
        }

        int[] verticalStart() {
            if (topToTop != UNSET) return new int[] {topToTop, 0};
            if (topToBottom != UNSET) return new int[] {topToBottom, 1};
            // A baseline tie puts this view's top at the target's top; the library lines up the
            // two text baselines instead.
            if (baselineToBaseline != UNSET) return new int[] {baselineToBaseline, 0};
            return null;
        }

        int[] verticalEnd() {
            if (bottomToBottom != UNSET) return new int[] {bottomToBottom, 1};
            if (bottomToTop != UNSET) return new int[] {bottomToTop, 0};
            return null;
        }
    }
}
