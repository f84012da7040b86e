/*
 * Builds a white title bar by inflating a shared header layout into this view, with a centre
 * subtitle and left and right containers. initStyle decides which side layouts go into those
 * containers: it empties both, then adds the left layout, the right layout, both or neither. The
 * left and right widget fields stay null until a style that creates them has run, so the setters
 * that touch them depend on initStyle coming first, and several check for null. Clicks are routed
 * to two listener fields read when the click happens, so listeners may be set before or after the
 * style.
 */
package com.melrevan.android.appui.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.melrevan.android.appui.R;
import com.melrevan.android.ui.text.RTextView;

public class TitleLinearLayout extends LinearLayout {
    /**
     * The inflated header; findViewByHeadId and initView search inside it.
     */
    protected View header;
    private LayoutInflater mInflater;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private RTextView subTitleView;
    private View headerLeft;
    private View headerRight;
    private TextView rightTextView;
    private TextView rightTextView2;
    private ImageView rightImageView;
    private ImageView leftImageView;
    /**
     * Null means clicks on the matching side are ignored.
     */
    onRightImageButtonClickListener rightImageClickListener;
    onLeftImageButtonClickListener leftImageClickListener;
    private ImageView leftSecondImageView;

    /**
     * 标题栏样式
     */
    public enum HeaderStyle {
        DEFAULT_TITLE, TITLE_LIFT_IMAGEBUTTON, TITLE_RIGHT_IMAGEBUTTON, TITLE_DOUBLE_IMAGEBUTTON
    }

    public TitleLinearLayout(Context context) {
        this(context, null);
    }

    public TitleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs once from the constructor. The header must be added and its containers looked up before
     * any style or setter touches them.
     */
    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        // Inflated against this layout (not attached) so the header keeps its XML height.
        header = mInflater.inflate(R.layout.uikit_title_common_header, this, false);
        addView(header);
        initView();
        setBackgroundColor(context.getResources().getColor(android.R.color.white));
    }

    /**
     * Only the containers and subtitle are looked up here; the side widgets do not exist until
     * initStyle inflates them.
     */
    private void initView() {
        leftContainer = (LinearLayout) header
                .findViewById(R.id.header_layout_leftview_container);
        rightContainer = (LinearLayout) header
                .findViewById(R.id.header_layout_rightview_container);
        subTitleView = (RTextView) header.findViewById(R.id.header_htv_subtitle);
    }

    /**
     * 获得rightContainer
     * 
     * @return LinearLayout
     */
    public LinearLayout getRightViewContainerLayout() {
        return rightContainer;
    }

    /**
     * 通过headId获得头部控件View
     * 
     * @param id
     * @return View
     */
    public View findViewByHeadId(int id) {
        return header.findViewById(id);
    }

    /**
     * init style of header
     * @param style
     * @see HeaderStyle
     */
    public void initStyle(HeaderStyle style) {
        // Every case clears both containers first, so calling initStyle again replaces the side
        // layouts instead of stacking a second copy. Example: TITLE_DOUBLE_IMAGEBUTTON clears,
        // then adds one left and one right layout.
        switch (style) {
            case DEFAULT_TITLE:
                clearContainers();
                break;
            case TITLE_LIFT_IMAGEBUTTON:
                clearContainers();
                initLeftHeader();
                break;
            case TITLE_RIGHT_IMAGEBUTTON:
                clearContainers();
                initRightHeader();
                break;
            case TITLE_DOUBLE_IMAGEBUTTON:
                clearContainers();
                initLeftHeader();
                initRightHeader();
                break;
            default:
        }
    }

    /**
     * 清除左右布局
     */
    private void clearContainers() {
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();
    }

    // 初始化左控件布局
    private void initLeftHeader() {
        // Inflated with attachToRoot false and then added, so the container's layout params apply
        // to it.
        headerLeft = mInflater.inflate(R.layout.uikit_title_common_header_left,
                leftContainer, false);
        leftContainer.addView(headerLeft);
        leftImageView = (ImageView) headerLeft.findViewById(R.id.setup_com_back_img);
        // The main left image calls onLiftClick; the second one calls onLiftClick2, which does
        // nothing unless the listener overrides it.
        leftImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (leftImageClickListener != null) {
                    leftImageClickListener.onLiftClick();
                }
            }
        });
        leftSecondImageView = (ImageView) headerLeft.findViewById(R.id.iv_left_second_img);
        leftSecondImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftImageClickListener != null) {
                    leftImageClickListener.onLiftClick2();
                }
            }
        });


    }

    // 初始化右布局
    private void initRightHeader() {
        headerRight = mInflater.inflate(R.layout.uikit_title_common_header_right,
                leftContainer, false);
        rightContainer.addView(headerRight);
        rightImageView = (ImageView) headerRight.findViewById(R.id.btn_common_header_right);
        rightTextView = (TextView) headerRight.findViewById(R.id.tv_common_header_right);
        rightTextView2 = (TextView) headerRight.findViewById(R.id.tv_common_header_right2);
        // Each of the three right-side views reports to the same listener through a separate
        // method, passing the view that was clicked.
        rightImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (rightImageClickListener != null) {
                    rightImageClickListener.onRightImageClick(rightImageView);
                }
            }
        });
        rightTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (rightImageClickListener != null) {
                    rightImageClickListener.onRightTextClick(rightTextView);
                }
            }
        });

        rightTextView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightImageClickListener != null) {
                    rightImageClickListener.onRightTextClick2(rightTextView2);
                }
            }
        });
    }

    /**
     * 设置中间小标题的值
     */
    public void setDefaultTitleText(CharSequence text) {
        // A null title hides the subtitle with GONE; a later non-null title sets the text but does
        // not make it visible again.
        if (text != null) {
            subTitleView.setText(text);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    public void setDefaultLeftImageViewRes(@DrawableRes int resId){
        // A resource id of 0 is skipped, leaving the current image. This uses leftImageView, which
        // exists only after a left style was inited.
        if (resId!=0){
            leftImageView.setImageResource(resId);
        }
    }

    /**
     * 获得右边的文本控件
     *
     * @return TextView
     */
    public TextView getRightTextView2() {
        return rightTextView2;
    }

    /**
     * 获得右边的文本控件
     *
     * @return TextView
     */
    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * 获得左边的图片控件
     * 
     * @return ImageView
     */
    public ImageView getLeftImageView() {
        return leftImageView;
    }

    /**
     * 获取中标题
     * 
     * @return RTextView
     */
    public RTextView getSubTextView() {
        if (subTitleView != null) {
            return subTitleView;
        }
        return null;
    }

    /**
     * 是中间标题+右图片的 一起操作
     * 
     * @param title
     */
    public void setTitleAndRightButton(CharSequence title, @DrawableRes int right,
                                       onRightImageButtonClickListener listener) {
        setDefaultTitleText(title);
        // The right container is shown even when no right layout has been inflated. The image is
        // only changed when it exists and the id is non-zero, while the listener is stored either
        // way.
        rightContainer.setVisibility(View.VISIBLE);
        if (rightImageView != null && right != 0) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(right);
        }
        setRightImageButtonClickListener(listener);

    }

    public void setTitleAndRightButton(CharSequence title, String text, @ColorInt int textColor,
                                       onRightImageButtonClickListener listener) {
        setDefaultTitleText(title);
        rightContainer.setVisibility(View.VISIBLE);
        // This checks rightImageView, which initRightHeader assigns together with rightTextView.
        // It makes both the image and the text visible, and a color of 0 keeps the text's current
        // color.
        if (rightImageView != null && text != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
            rightTextView.setVisibility(View.VISIBLE);
            if (textColor!=0){
                rightTextView.setTextColor(textColor);
            }
        }
        setRightImageButtonClickListener(listener);

    }

    /**
     * 是中间标题+左图片的 一起操作
     * 
     * @param title
     * @param left
     * @param listener
     */
    public void setTitleAndLeftImageButton(CharSequence title, @DrawableRes int left,
                                           onLeftImageButtonClickListener listener) {
        setDefaultTitleText(title);
        leftContainer.setVisibility(View.VISIBLE);
        // The listener is stored only together with a non-zero image; with left equal to 0, the
        // earlier listener stays in place.
        if (leftImageView != null && left != 0) {
            leftImageView.setImageResource(left);
            setLeftImageButtonClickListener(listener);
        }
    }

    /**
     * 设置右图片按钮隐藏显示
     * 
     * @param status
     */
    public void setRightImageStatus(int status) {
        if (rightImageView != null) {
            // status is passed straight to setVisibility, so it takes View.VISIBLE, INVISIBLE or
            // GONE. Nothing happens before a right style exists.
            rightImageView.setVisibility(status);
        }
    }

    /**
     * 获取右图片
     * 
     * @return ImageView
     */
    public ImageView getRightImage() {
        if (rightImageView != null) {
            return rightImageView;
        }
        return null;
    }

    /**
     * Same visibility rule as setRightImageStatus, applied to the first right text.
     */
    public void setRightTextStatus(int status) {
        if (rightTextView != null) {
            rightTextView.setVisibility(status);
        }
    }

    /**
     * Unlike setDefaultLeftImageViewRes, a resource id of 0 is passed through. The call is skipped
     * until a left style has created the view.
     */
    public void setLeftSecondImageRes(@DrawableRes int resId){
        if (leftSecondImageView !=null){
            leftSecondImageView.setImageResource(resId);
        }
    }

    public void setLeftSecondImageViewStatus(int status){
        if (leftSecondImageView != null){
            leftSecondImageView.setVisibility(status);
        }
    }
    /**
     * 获取左边布局
     * 
     * @return View
     */
    public View getHeaderLeft() {
        if (headerLeft != null) {
            return headerLeft;
        }
        return null;
    }

    /**
     * 获取右边布局
     * 
     * @return View
     */
    public View getHeaderRight() {
        if (headerRight != null) {
            return headerRight;
        }
        return null;
    }

    /**
     * 设置右文字
     * 
     * @param text
     */
    public void setHeaderRightText(CharSequence text) {
        // Depends on headerRight rather than rightTextView, so the text is ignored until a right
        // style has been inited.
        if (text != null && headerRight != null) {
            rightTextView.setText(text);
        }
    }

    /**
     * 右图片按钮点击监听
     */
    public interface onRightImageButtonClickListener {

        /**
         * All three methods have empty defaults, so an implementation overrides only the clicks it
         * needs.
         */
        default void onRightImageClick(View view){}

        default void onRightTextClick(View view){}

        default  void onRightTextClick2(View view){};


    }

    /**
     * 左图片按钮点击监听
     */
    public interface onLeftImageButtonClickListener {

        /**
         * onLiftClick has no default and must be implemented; onLiftClick2 is optional.
         */
        public void onLiftClick();

        public default void onLiftClick2(){}

    }

    /**
     * 设置右图片按钮监听
     * 
     * @param listener
     */
    public void setRightImageButtonClickListener(onRightImageButtonClickListener listener) {
        this.rightImageClickListener = listener;
    }

    /**
     * 设置左图片按钮监听
     * 
     * @param listener
     */
    public void setLeftImageButtonClickListener(onLeftImageButtonClickListener listener) {
        this.leftImageClickListener = listener;
    }



}
