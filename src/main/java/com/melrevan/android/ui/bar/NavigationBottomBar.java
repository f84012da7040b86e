package com.melrevan.android.ui.bar;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.melrevan.android.ui.R;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.ui.utils.TextViewDrawables;

import java.util.ArrayList;

/**
 * Tabs go into a left and a right container, and an odd count puts every tab on the left and hides
 * the right. Tabs from addCustomTab go into a third container and report index -256.
 */
public class NavigationBottomBar extends FrameLayout {

    private LinearLayout leftTabContainer;
    private LinearLayout rightTabContainer;
    private ViewGroup customTabContainer;

    private OnItemClickListener onItemClickListener;
    private int tabCount;
    private boolean customMatch;
    private int imgRes[];
    private String txts[];
    private int itemTextSize;
    private boolean itemTextBold;
    private int itemTextColor;
    private int itemTextSelectColor;
    private int itemDrawablePadding;
    private int itemDrawableDire;
    private int selectedIndex = 0;

    /**
     * 点击动画类型. 0: 无动画 1: 缩放动画 默认无动画
     */
    private int clickAnimType = 0;

    /**
     * 未读红点与字体的间隔距离
     */
    private int unreadRedDotTextPadding = 0;
    /**
     * 红点图标背景
     */
    private int unreadRedDotBackground = R.drawable.bg_red_dot_message_shape;

    private Adapter adapter;

    private int unSelectStatePos = -1;
    private ArrayList<Integer> disEnablePositions = new ArrayList<>();

    private final LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);

    public NavigationBottomBar(Context context) {
        this(context, null);
    }

    public NavigationBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabCount = 0;

        // These defaults are in sp and dp and are converted to pixels below, before the attributes
        // are read, so attribute fallbacks are already in px. At density 2, 10sp text becomes 20px
        // and 4dp padding becomes 8px.
        itemTextSize = 10;
        itemDrawablePadding = 4;
        itemDrawableDire = 2;

        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBottomBar);

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        itemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, itemTextSize,
                dm);
        itemDrawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                itemDrawablePadding, dm);

        itemTextSize = ta.getDimensionPixelOffset(R.styleable.NavigationBottomBar_item_text_size,
                itemTextSize);
        itemTextBold = ta.getBoolean(R.styleable.NavigationBottomBar_item_text_bold, itemTextBold);
        itemTextColor = ta.getColor(R.styleable.NavigationBottomBar_item_text_color,
                ActivityCompat.getColor(context, android.R.color.black));
        // Read after itemTextColor because it falls back to it, so without a select color the
        // selected tab looks like the rest.
        itemTextSelectColor = ta.getColor(
                R.styleable.NavigationBottomBar_item_text_select_color, itemTextColor);
        itemDrawablePadding = ta.getDimensionPixelOffset(
                R.styleable.NavigationBottomBar_item_drawable_padding, itemDrawablePadding);
        // Values 1 to 4 choose which argument of TextViewDrawables.setDrawables receives the icon.
        // Any other value shows no icon.
        itemDrawableDire = ta.getInt(R.styleable.NavigationBottomBar_item_drawable_dire,
                itemDrawableDire);
        customMatch = ta.getBoolean(R.styleable.NavigationBottomBar_item_custom_match, customMatch);
        clickAnimType = ta.getInteger(R.styleable.NavigationBottomBar_item_click_anim_type,
                clickAnimType);
        unreadRedDotTextPadding = ta.getDimensionPixelOffset(
                R.styleable.NavigationBottomBar_item_unread_red_dot_text_padding,
                unreadRedDotTextPadding);
        unreadRedDotBackground = ta.getResourceId(
                R.styleable.NavigationBottomBar_item_unread_red_dot_text_background,
                unreadRedDotBackground);
    }

    /**
     * 默认都可点击
     */
    public void setUnSelecStatePos(int pos) {
        // Selecting this index later changes no tab's look; -1 turns the rule off.
        unSelectStatePos = pos;
    }

    @Deprecated
    public interface Adapter {

        int getItemCount();

        void updateView(TextView old);

        boolean isCoustomView(int index);

        void updateCustomView(View view);

    }

    private void init() {
        final ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.ui_navigation_bottom_bar_layout, this);
        leftTabContainer = (LinearLayout) root.findViewById(R.id.line_view_navigation_left_tab);
        rightTabContainer = (LinearLayout) root.findViewById(R.id.line_view_navigation_right_tab);
        customTabContainer = (ViewGroup) root.findViewById(R.id.line_view_navigation_custom_tab);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        /**
         * Item Click 回调
         *
         * @param index 索引，customTab中添加的tab统一回调 -256
         */
        void onItemClick(int index);

        /**
         * 是否为自定义的Tab
         *
         * @param index 回调的索引
         * @return boolean 是否为自定义Tab
         */
        default boolean isCustomIndex(int index) {
            return index == -256;
        }
    }

    public void setTabRes(int imgRes[], String txts[]) {
        if (leftTabContainer == null || rightTabContainer == null
                || (imgRes == null && CollectionUtils.isEmpty(txts))) {
            return;
        }
        this.imgRes = imgRes;
        this.txts = txts;

        leftTabContainer.removeAllViews();
        rightTabContainer.removeAllViews();

        // tabCount is taken from imgRes only while it is still 0, so later calls keep the first
        // count. Shorter arrays are padded with empty text and icon 0. Text-only tabs appear only
        // if an earlier call already set the count.
        if (imgRes == null && tabCount == 0) {
            return;
        }
        if (tabCount == 0) {
            tabCount = imgRes.length;
        }
        // Fewer than two tabs leaves both containers empty.
        if (tabCount < 2) {
            return;
        }

        /**
         * 不为偶数时候
         */
        if (tabCount % 2 != 0) {
            for (int i = 0; i < tabCount; i++) {
                addTabItem(getImgResAt(imgRes, i), getTextAt(txts, i), i, leftTabContainer);
            }
            rightTabContainer.setVisibility(View.GONE);
        } else {
            rightTabContainer.setVisibility(View.VISIBLE);

            // Even counts are split in half, e.g. 4 tabs put indices 0 and 1 on the left and 2 and
            // 3 on the right. Indices stay global across both sides.
            for (int i = 0; i < tabCount / 2; i++) {
                addTabItem(getImgResAt(imgRes, i), getTextAt(txts, i), i, leftTabContainer);
            }
            for (int i = tabCount / 2; i < tabCount; i++) {
                addTabItem(getImgResAt(imgRes, i), getTextAt(txts, i), i, rightTabContainer);
            }
            updateCustomTabLayout();
        }
    }

    private String getTextAt(String txts[], int index) {
        return CollectionUtils.isIndexOutArray(index, txts) ? "" : txts[index];
    }

    private int getImgResAt(int imgRes[], int index) {
        return CollectionUtils.isIndexOutArray(index, imgRes) ? 0 : imgRes[index];
    }

    private void updateCustomTabLayout() {
        if (customTabContainer.getChildCount() < 1 || tabCount == 0) {
            return;
        }
        if (!customMatch) {
            return;
        }
        // One tab's width plus a pixel, e.g. 1080 / 4 + 1 = 271px. Before the bar is measured,
        // getMeasuredWidth() is 0, which gives a width of 1.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((getMeasuredWidth() / tabCount) + 1,
                LayoutParams.MATCH_PARENT, 1.0f);
        customTabContainer.setLayoutParams(lp);
    }

    /**
     * 添加自定义组件，注意顺序，这里按添加的顺序添加组件，
     *
     * @param imgRes 自定义图片的Res
     */
    public void addCustomTab(int imgRes) {
        ImageView imgView = new ImageView(getContext());
        imgView.setImageResource(imgRes);
        imgView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        addCustomTab(imgView);
    }

    /**
     * 添加自定义组件，注意顺序，这里按添加的顺序添加组件，
     */
    public void addCustomTab(View view) {
        if (view == null) {
            return;
        }
        // Custom tabs are ignored while the tab count is odd. A count of 0 is even, so they can be
        // added before setTabRes.
        if (tabCount % 2 != 0) {
            return;
        }

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customTabContainer.addView(view, llp);
        // Custom tabs never go through selectItem, so tapping one changes no tab's selected state.
        view.setOnClickListener(v -> {
            if (clickAnimType == 1) {
                playClickAnimation(v);
            }
            if (onItemClickListener != null) {
                /**
                 * 自定义的Tab统一成一个点击事件
                 */
                onItemClickListener.onItemClick(-256);
            }
        });
    }

    private void playClickAnimation(View view) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.85f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.85f, 1.0f));
        // Scales from 85% back to full size on both axes over 150 ms.
        anim.setDuration(150);
        anim.start();
    }

    private void addTabItem(int imgRes, String txt, int tabIndex, final ViewGroup tabContainer) {
        final ViewGroup itemView = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.item_navigation_bar_layout, null);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_item_navigation_bar_title);
        // Text size, color and bold are applied only when there is text.
        if (!TextUtils.isEmpty(txt)) {
            textView.setText(txt);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            textView.setTextColor(itemTextColor);
            textView.getPaint().setFakeBoldText(itemTextBold);
        }
        TextViewDrawables.setDrawables(textView,
                itemDrawableDire == 1 ? imgRes : 0,
                itemDrawableDire == 2 ? imgRes : 0,
                itemDrawableDire == 3 ? imgRes : 0,
                itemDrawableDire == 4 ? imgRes : 0);
        // The tab's index is kept as a tag under the title's id. Clicks, selection, lookup and the
        // red dot all read it back from here.
        itemView.setTag(R.id.tv_item_navigation_bar_title, tabIndex);
        // Without text the icon gets no extra padding.
        if (!TextUtils.isEmpty(txt)) {
            textView.setCompoundDrawablePadding(itemDrawablePadding);
        } else {
            textView.setCompoundDrawablePadding(0);
        }

        // 如果是初始化的 tab
        if (tabIndex == selectedIndex) {
            // Posted so the silent initial selection runs after the item is in its container.
            // selectItem posts again before touching the views.
            textView.post(() -> selectItem(selectedIndex, false));
        }
        itemView.setOnClickListener(v -> {
            int index = (Integer) v.getTag(R.id.tv_item_navigation_bar_title);
            if (clickAnimType == 1) {
                playClickAnimation(v);
            }
            selectItem(index, true);
        });
        // Replaced by tabLayoutParams in addView below, where weight 1 gives every tab an equal
        // share of its container.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
        );
        tabContainer.addView(itemView, tabLayoutParams);
    }

    /**
     * 在这里用来处理回调
     *
     * @param itemView      当前点击的Item
     * @param selectedIndex 当前点击的索引
     */
    private void notifyItemSelected(View itemView, int selectedIndex) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(selectedIndex);
        }
        this.selectedIndex = selectedIndex;
    }

    /**
     * 不答应回调(或者说可以看成静默选中)
     */
    public void setItemSelect(int index) {
        selectItem(index, false);
    }

    public void setItemSelect(int index, boolean isReport) {
        selectItem(index, isReport);
    }

    /**
     * 设置为不可选的位置
     */
    public void addDisEnableStatePosition(int position) {
        disEnablePositions.add(position);
    }

    /**
     * 清除所有不可选的位置
     */
    public void clearDisEnbalePosition() {
        disEnablePositions.clear();
    }

    public void removeDisEnablePosition(int position) {
        // Integer.valueOf selects remove(Object), so this removes the value, not the element at
        // that index. Only one copy goes if the position was added twice.
        disEnablePositions.remove(Integer.valueOf(position));
    }

    private void selectItem(int selectedIndex, boolean report) {
        // The field changes at once, but the views update in posted messages, one per container.
        // With report set, the listener fires once, from whichever container holds the index, and
        // not at all if neither does.
        this.selectedIndex = selectedIndex;

        leftTabContainer.post(() -> {
            for (int i = 0; i < leftTabContainer.getChildCount(); i++) {
                ViewGroup rootView = (ViewGroup) leftTabContainer.getChildAt(i);
                updateItemState(rootView, selectedIndex, report);
            }
        });

        rightTabContainer.post(() -> {
            for (int i = 0; i < rightTabContainer.getChildCount(); i++) {
                ViewGroup rootView = (ViewGroup) rightTabContainer.getChildAt(i);
                updateItemState(rootView, selectedIndex, report);
            }
        });
    }

    /**
     * Searches left, then right; null when no tab has that index.
     */
    public View getItemView(int position) {
        if (leftTabContainer != null) {
            for (int i = 0; i < leftTabContainer.getChildCount(); i++) {
                ViewGroup rootView = (ViewGroup) leftTabContainer.getChildAt(i);
                if (findTabByPosition(rootView, position) != null) {
                    return findTabByPosition(rootView, position);
                }
            }
        }

        if (rightTabContainer != null) {
            for (int i = 0; i < rightTabContainer.getChildCount(); i++) {
                ViewGroup rootView = (ViewGroup) rightTabContainer.getChildAt(i);
                if (findTabByPosition(rootView, position) != null) {
                    return findTabByPosition(rootView, position);
                }
            }
        }
        return null;
    }

    private void updateItemState(ViewGroup rootView, int selectedIndex, boolean report) {
        TextView textView = (TextView) rootView.findViewById(R.id.tv_item_navigation_bar_title);
        int currentIndex = (Integer) rootView.getTag(R.id.tv_item_navigation_bar_title);

        // When the selected index equals unSelectStatePos, no tab changes its look, and tabs in
        // disEnablePositions never change. The report below still fires in both cases.
        if (selectedIndex != unSelectStatePos && !disEnablePositions.contains(currentIndex)) {
            textView.setTextColor(
                    (selectedIndex == currentIndex && currentIndex != unSelectStatePos)
                            ? itemTextSelectColor
                            : itemTextColor);
            textView.setSelected(selectedIndex == currentIndex);
        }

        if (report && selectedIndex == currentIndex) {
            notifyItemSelected(textView, selectedIndex);
        }
    }

    private ViewGroup findTabByPosition(ViewGroup root, int position) {
        TextView textView = (TextView) root.findViewById(R.id.tv_item_navigation_bar_title);
        if (((Integer) root.getTag(R.id.tv_item_navigation_bar_title)).intValue() == position) {
            return root;
        }
        return null;
    }

    /* ====== 暴露的一些外部接口 ====== */

    public int getItemDrawableDire() {
        return this.itemDrawableDire;
    }

    public int[] getImgRes() {
        // Returns the same array passed to setTabRes, not a copy.
        return this.imgRes;
    }

    public String[] getTxts() {
        return this.txts;
    }


    /* ====== 角标使用 ====== */

    /**
     * 更新对应Tab的Red Dot
     *
     * @param index  对应Tab的索引值
     * @param isShow 是否需要展示
     */
    public void updateRedDot(int index, boolean isShow) {
        updateRedDot(index, "", isShow);
    }

    /**
     * 更新对应Tab的Red  Dot
     *
     * @param index  对应Tab的索引值
     * @param count  展示的红点数量
     * @param isShow 是否需要展示
     */
    public void updateRedDot(int index, String count, boolean isShow) {
        // Both containers are updated in one posted message. Each loop stops at the first tab with
        // that index.
        leftTabContainer.post(() -> {
            for (int i = 0; i < leftTabContainer.getChildCount(); i++) {
                ViewGroup rootView = (ViewGroup) leftTabContainer.getChildAt(i);
                if (updateRedDotOf(rootView, index, count, isShow)) {
                    break;
                }
            }

            for (int i = 0; i < rightTabContainer.getChildCount(); i++) {
                ViewGroup rootView = (ViewGroup) rightTabContainer.getChildAt(i);
                if (updateRedDotOf(rootView, index, count, isShow)) {
                    break;
                }
            }
        });
    }

    private boolean updateRedDotOf(ViewGroup rootView, int index, String count, boolean isShow) {
        ImageView imageView =
                (ImageView) rootView.findViewById(R.id.iv_item_navigation_bar_unread);

        // Alignment, margin and background are set on every tab the loop visits, whether or not it
        // matches.
        TextView messageView =
                (TextView) rootView.findViewById(R.id.iv_item_navigation_bar_unread_msg);
        ((RelativeLayout.LayoutParams) messageView.getLayoutParams())
                .addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_item_navigation_bar_title);
        ((RelativeLayout.LayoutParams) messageView.getLayoutParams())
                .setMargins(unreadRedDotTextPadding, 0, 0, 0);
        if (unreadRedDotBackground != 0) {
            messageView.setBackgroundResource(unreadRedDotBackground);
        }

        int currentIndex = (int) rootView.getTag(R.id.tv_item_navigation_bar_title);
        if (index == currentIndex) {
            // An empty count shows the plain dot and a non-empty count shows the number instead.
            // Hiding keeps the last count text in the view.
            imageView.setVisibility(isShow && TextUtils.isEmpty(count) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(count)) {
                messageView.setText(count);
            }
            messageView.setVisibility(isShow && !TextUtils.isEmpty(count)
                    ? View.VISIBLE
                    : View.GONE);
            imageView.invalidate();
            return true;
        }
        return false;
    }

    public void clearAllRedRot() {
        leftTabContainer.post(() -> {
            // The clearing is posted again from inside the first message, so it also follows
            // red-dot updates queued just after this call.
            leftTabContainer.post(() -> {
                int index;
                for (int i = 0; i < leftTabContainer.getChildCount(); i++) {
                    ViewGroup rootView = (ViewGroup) leftTabContainer.getChildAt(i);
                    index = (int) rootView.getTag(R.id.tv_item_navigation_bar_title);
                    updateRedDotOf(rootView, index, "", false);
                }
            });
            rightTabContainer.post(() -> {
                int index;
                for (int i = 0; i < rightTabContainer.getChildCount(); i++) {
                    ViewGroup rootView = (ViewGroup) rightTabContainer.getChildAt(i);
                    index = (int) rootView.getTag(R.id.tv_item_navigation_bar_title);
                    updateRedDotOf(rootView, index, "", false);
                }
            });
        });
    }

    @Deprecated
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }
}
