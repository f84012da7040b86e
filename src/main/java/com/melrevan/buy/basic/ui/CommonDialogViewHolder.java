/*
 * Creates a themed Dialog from dialog_common_layout and binds its views through ButterKnife. Two
 * helpers show or hide the close icon and the title image, with -1 meaning no image.
 * CommonDialogFragmentUiBase sets the text, visibility and colours of these views.
 */
package com.melrevan.buy.basic.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.App;
import com.melrevan.buy.R;

/**
 * The bound fields are package-private or public so that the binding class in this package can
 * assign them.
 */
public class CommonDialogViewHolder extends Dialog {
    @BindView(R.id.root_layout)
    View mRootLayout;
    @BindView(R.id.iv_title_img)
    ImageView mTitleImage;
    @BindView(R.id.iv_close)
    ImageView mCloseView;
    @BindView(R.id.layout_message)
    LinearLayout mLayoutMessage;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_sub_message)
    TextView mSubMessageTv;

    @BindView(R.id.inner_select_layout_top_line)
    View mInnerSelectBtnTopLine;
    @BindView(R.id.inner_select_layout)
    LinearLayout mInnerSelectBtnLayout;
    @BindView(R.id.inner_tv_cancel)
    TextView mInnerCancelView;
    @BindView(R.id.inner_tv_confirm)
    public TextView mInnerConfirmView;

    @BindView(R.id.outside_select_layout)
    LinearLayout mOutsizeSelectBtnLayout;
    @BindView(R.id.outside_tv_cancel)
    public RoundedTextView mOutsizeCancelView;
    @BindView(R.id.outside_tv_confirm)
    public RoundedTextView mOutsizeConfirmView;

    public CommonDialogViewHolder(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public CommonDialogViewHolder(Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_common_layout);

        // Must come after setContentView, because the binding looks up every id in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    public void setCloseDrawable(int drawableRes) {
        // -1 hides the icon; any other value is used as a drawable id and makes the icon visible.
        if (drawableRes == -1) {
            mCloseView.setVisibility(View.GONE);
        } else {
            mCloseView.setVisibility(View.VISIBLE);
            mCloseView.setImageResource(drawableRes);
        }
    }

    public void applyTitleDrawable(int drawableRes) {
        if (drawableRes == -1) {
            mTitleImage.setVisibility(View.GONE);
            // Without a title image, the top padding of the root is removed and the message block
            // gets a top margin from dialog_message_no_drawable_margin_top. The cast requires the
            // message block's parent to be a RelativeLayout.
            mRootLayout.setPadding(mRootLayout.getPaddingLeft(), 0, mRootLayout.getPaddingRight(), mRootLayout.getPaddingBottom());

            int topMargin = (int) App.getContext().getResources().getDimension(R.dimen.dialog_message_no_drawable_margin_top);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutMessage.getLayoutParams();
            lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
        } else {
            // Only sets the image, so the padding, margin and visibility keep their layout values.
            mTitleImage.setImageResource(drawableRes);
        }
    }

}
