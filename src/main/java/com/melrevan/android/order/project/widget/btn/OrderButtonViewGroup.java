/*
 * Lays out a row of order action buttons and folds the rest behind a "more" icon that opens a
 * popup. showBtn or showStoreBtn filter the configs and turn at most the first three non-delete
 * entries into BtnTextViews. The remaining entries, plus any DELETE_ORDER, go into hiddenConfigs,
 * which the popup reads. onMeasure sums the children's widths, and onLayout reads each child's
 * Boolean tag to place it from the right edge or at the left padding. The view hides itself while
 * it has no children and shows itself when one is added.
 */
package com.melrevan.android.order.project.widget.btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.filter.OrderButtonFilter;
import com.melrevan.android.fruit.project.list.widget.OrderActionListener;
import com.melrevan.android.order.fruit.R;

import java.util.ArrayList;
import java.util.List;

public class OrderButtonViewGroup extends ViewGroup {

    /**
     * Configs that get no inline button. OrderListMorePopup holds this very list rather than a
     * copy, and the next showBtn clears and refills it.
     */
    private final List<OrderItemButtonConfig> hiddenConfigs = new ArrayList<>();
    /**
     * Configs that passed the filter, in input order; a config's index here decides whether it
     * gets a button.
     */
    private final List<OrderItemButtonConfig> visibleConfigs = new ArrayList<>();

    // 是否想右对齐
    protected boolean toRight = true;

    public OrderButtonViewGroup(Context context) {
        this(context, null);
    }

    public OrderButtonViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int count = getChildCount();
        int mWidth = 0;
        int mHeight = 0;

        // 遍历ViewGroup中所有的子元素
        for (int index = 0; index < count; index++) {
            View childView = getChildAt(index);

            if (childView.getVisibility() == GONE) {
                continue;
            }

            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // Every child must carry MarginLayoutParams or this cast throws; showBtn and
            // showStoreBtn set them on all the views they add.
            MarginLayoutParams params = (MarginLayoutParams)childView.getLayoutParams();

            //子布局占据的宽度
            int childWidth = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;

            //子布局占据的高度
            int childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Width is the sum of the children's widths and margins, and height is the tallest
            // child. E.g. two 80px buttons with leftMargin 8 and no other margins give 176 plus
            // padding when the width mode is not EXACTLY.
            mWidth += childWidth;
            mHeight = Math.max(childHeight, mHeight);
        }

        // AT_MOST and UNSPECIFIED both take the summed content size plus padding, without capping
        // it at the given size.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : mWidth + getPaddingLeft() + getPaddingRight(), //wrap_content
                heightMode == MeasureSpec.EXACTLY ? heightSize : mHeight + getPaddingTop() + getPaddingBottom());
    }

    //l,t,r,b表示当前容器在父容器中的位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // mWidth is the right edge still free. Each child, whichever side it goes on, uses up its
        // width and margins from it, so right-aligned children stack leftward in child order.
        int mWidth = getWidth() - getPaddingRight();
        int mHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        for (int index = 0; index < count; index++) { //遍历子控件
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            MarginLayoutParams params = (MarginLayoutParams)child.getLayoutParams();

            int left;
            // A tag of true (the buttons, while toRight is true) places the child against the free
            // right edge; anything else, like the more icon tagged false, goes at the left
            // padding. E.g. width 300, no padding, 80px buttons with leftMargin 8: the first lands
            // at 220, mWidth drops to 212, and the second lands at 132, so the first config ends
            // up rightmost.
            if (child.getTag() != null && child.getTag() instanceof Boolean && (Boolean)child.getTag()) {
                left = mWidth - cWidth - params.rightMargin;
            } else {
                left = getPaddingLeft() + params.leftMargin;
            }
            // Centres the child vertically within the height left after padding, then shifts it by
            // its vertical margins.
            int top = getPaddingTop() + (mHeight - cHeight) / 2 + params.topMargin - params.bottomMargin;

            //为子控件布局
            child.layout(left, top, left + cWidth, top + cHeight);
            // 右侧
            mWidth = mWidth - child.getMeasuredWidth() - params.leftMargin - params.rightMargin;
        }
    }

    /**
     * Clicks the button as if it were tapped. It does nothing when the type exists only in the
     * more popup or not at all, since findButton only sees BtnTextView children.
     */
    public void triggerBtnClick(ButtonType btnType) {
        final BtnTextView btn = findButton(btnType);
        if (null != btn) {
            btn.performClick();
        }
    }

    /**
     * Rebuilds the row from scratch on every call; the old views and both config lists are
     * discarded first.
     */
    public void showBtn(List<OrderItemButtonConfig> btns, OrderActionListener actionListener, OrderButtonFilter fruButtonBinder) {
        removeAllViews();
        visibleConfigs.clear();
        hiddenConfigs.clear();
        for (OrderItemButtonConfig btn : btns) {
            // Configs the filter rejects appear neither as buttons nor in the popup.
            if (fruButtonBinder.onFilter(btn)) {
                visibleConfigs.add(btn);
            }
        }

        // 外边距
        final MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 8dp value is the left margin of every inline button and also the inner padding of
        // the more icon.
        int dp8 = AppContextHolder.INSTANCE.dip2px(8.0F);
        params.leftMargin = dp8;
        for (int i = 0, ii = visibleConfigs.size(); i < ii; i++) {
            final OrderItemButtonConfig config = visibleConfigs.get(i);
            final boolean isDelete = config.getBtnType() == ButtonType.DELETE_ORDER;
            // DELETE_ORDER still uses up one of the first three slots. E.g. visible [PAY_ORDER,
            // DELETE_ORDER, CANCEL_ORDER, REFUND] gives buttons PAY_ORDER and CANCEL_ORDER, while
            // DELETE_ORDER and REFUND go to the popup.
            if (i >= 3 || isDelete) {
                hiddenConfigs.add(config);
            }
            if (i < 3 && !isDelete) {
                final BtnTextView view = ButtonViewFactory.create(getContext(), config.getBorderColor(), config.getBgColor(), config.getTextColor(), config.getBtnType().getText(), v -> ButtonClickDispatcher.dispatch(config.getBtnType(), actionListener, v));
                view.setButtonType(config.getBtnType());
                // This tag is what onLayout reads to put the button against the right edge.
                view.setTag(toRight);
                addView(view, params);
            }
        }

        // The more icon is added last, after the buttons: 40dp square with a 12dp left margin. It
        // is tagged !toRight, so onLayout puts it at the left padding while toRight is true.
        if (hiddenConfigs.size() > 0) {
            MarginLayoutParams moreParam = new MarginLayoutParams(AppContextHolder.INSTANCE.dip2px(40.0F), AppContextHolder.INSTANCE.dip2px(40.0F));
            moreParam.leftMargin = AppContextHolder.INSTANCE.dip2px(12.0F);

            ImageView more = new ImageView(getContext());
            more.setPadding(dp8, dp8, dp8, dp8);
            more.setImageResource(R.mipmap.ic_op_order_list_more);
            more.setTag(!toRight);
            more.setLayoutParams(moreParam);
            more.setOnClickListener(v -> {
                showMorePopup(v, actionListener);
            });
            // addView(View) reuses the MarginLayoutParams set just above, which onMeasure and
            // onLayout cast to.
            addView(more);
        }
    }

    @Override
    public void removeAllViews() {
        // Hides the group at once, so an emptied row takes no space until onViewAdded shows it
        // again.
        super.removeAllViews();
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Together with onViewRemoved this ties visibility to having children: VISIBLE with one or
        // more, GONE with none, e.g. when showBtn finds nothing that passes the filter.
        if (getChildCount() > 0 && getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (getChildCount() == 0 && getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Identical to showBtn apart from the filter used. The two bodies are separate, so a change to
     * one is not picked up by the other.
     */
    public void showStoreBtn(List<OrderItemButtonConfig> btns, OrderActionListener actionListener, OrderButtonFilter storeBinder) {
        removeAllViews();
        visibleConfigs.clear();
        hiddenConfigs.clear();
        for (OrderItemButtonConfig btn : btns) {
            if (storeBinder.onFilter(btn)) {
                visibleConfigs.add(btn);
            }
        }

        // 外边距
        final MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int dp8 = AppContextHolder.INSTANCE.dip2px(8.0F);
        params.leftMargin = dp8;
        for (int i = 0, ii = visibleConfigs.size(); i < ii; i++) {
            final OrderItemButtonConfig config = visibleConfigs.get(i);
            final boolean isDelete = config.getBtnType() == ButtonType.DELETE_ORDER;
            if (i >= 3 || isDelete) {
                hiddenConfigs.add(config);
            }
            if (i < 3 && !isDelete) {
                final BtnTextView view = ButtonViewFactory.create(getContext(), config.getBorderColor(), config.getBgColor(), config.getTextColor(), config.getBtnType().getText(), v -> ButtonClickDispatcher.dispatch(config.getBtnType(), actionListener, v));
                view.setButtonType(config.getBtnType());
                view.setTag(toRight);
                addView(view, params);
            }
        }

        if (hiddenConfigs.size() > 0) {
            MarginLayoutParams moreParam = new MarginLayoutParams(AppContextHolder.INSTANCE.dip2px(40.0F), AppContextHolder.INSTANCE.dip2px(40.0F));
            moreParam.leftMargin = AppContextHolder.INSTANCE.dip2px(12.0F);

            ImageView more = new ImageView(getContext());
            more.setPadding(dp8, dp8, dp8, dp8);
            more.setImageResource(R.mipmap.ic_op_order_list_more);
            more.setTag(!toRight);
            more.setLayoutParams(moreParam);
            more.setOnClickListener(v -> {
                showMorePopup(v, actionListener);
            });
            addView(more);
        }
    }

    private void showMorePopup(View v, OrderActionListener actionHandler) {
        // Anchors the popup above the tapped more icon and hands it hiddenConfigs. A new popup
        // object is built on every tap and destroyed on dismiss.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .atView(v)
                .popupPosition(PopupPosition.Top)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(new OrderListMorePopup(getContext(), hiddenConfigs, actionHandler))
                .show();
    }

    /**
     * Returns the first BtnTextView whose type matches, or null; the instanceof check skips the
     * more ImageView.
     */
    protected BtnTextView findButton(ButtonType buttonType) {
        for (int i = 0; i < getChildCount(); i++) {
            View button = getChildAt(i);
            if (button instanceof BtnTextView) {
                BtnTextView btn = (BtnTextView)button;
                if (btn.isConsumer(buttonType)) {
                    return btn;
                }
            }
        }
        return null;
    }

    protected void removeButton(ButtonType buttonType) {
        // Removing the last child triggers onViewRemoved, which hides the group. hiddenConfigs is
        // left as it is, so the popup still lists whatever it held.
        BtnTextView btn = findButton(buttonType);
        if (null != btn) {
            removeView(btn);
        }
    }


}
