/*
 * Assigns each bound view of a CommonDialogViewHolder by looking up its id under a root view, and
 * unbind clears them all. The assignments match the @BindView annotations one for one, so a field
 * or id added there must be added here too.
 */
package com.melrevan.buy.basic.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class CommonDialogViewHolder_ViewBinding implements Unbinder {
	private CommonDialogViewHolder target;

	public CommonDialogViewHolder_ViewBinding(CommonDialogViewHolder target) {
		// Searches the dialog window's decor view, so the content view must already be set, as the
		// holder's constructor does.
		this(target, target.getWindow().getDecorView());
	}

	public CommonDialogViewHolder_ViewBinding(CommonDialogViewHolder target, View source) {
		this.target = target;

		// A required lookup fails with an error naming the field if the id is missing, and the
		// AsType variant also fails if the view has a different type.
		target.mRootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
		target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'mTitleImage'", ImageView.class);
		target.mCloseView = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseView'", ImageView.class);
		target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'mLayoutMessage'", LinearLayout.class);
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
		target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
		target.mSubMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_sub_message, "field 'mSubMessageTv'", TextView.class);
		target.mInnerSelectBtnTopLine = Utils.findRequiredView(source, R.id.inner_select_layout_top_line, "field 'mInnerSelectBtnTopLine'");
		target.mInnerSelectBtnLayout = Utils.findRequiredViewAsType(source, R.id.inner_select_layout, "field 'mInnerSelectBtnLayout'", LinearLayout.class);
		target.mInnerCancelView = Utils.findRequiredViewAsType(source, R.id.inner_tv_cancel, "field 'mInnerCancelView'", TextView.class);
		target.mInnerConfirmView = Utils.findRequiredViewAsType(source, R.id.inner_tv_confirm, "field 'mInnerConfirmView'", TextView.class);
		target.mOutsizeSelectBtnLayout = Utils.findRequiredViewAsType(source, R.id.outside_select_layout, "field 'mOutsizeSelectBtnLayout'", LinearLayout.class);
		target.mOutsizeCancelView = Utils.findRequiredViewAsType(source, R.id.outside_tv_cancel, "field 'mOutsizeCancelView'", RoundedTextView.class);
		target.mOutsizeConfirmView = Utils.findRequiredViewAsType(source, R.id.outside_tv_confirm, "field 'mOutsizeConfirmView'", RoundedTextView.class);
	}

	@Override
	public void unbind() {
		CommonDialogViewHolder target = this.target;
		// A second unbind throws, because target was cleared to null on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this point every bound field of the holder is null, so any later use of those
		// views fails.
		target.mRootLayout = null;
		target.mTitleImage = null;
		target.mCloseView = null;
		target.mLayoutMessage = null;
		target.mTitleTv = null;
		target.mContentTv = null;
		target.mSubMessageTv = null;
		target.mInnerSelectBtnTopLine = null;
		target.mInnerSelectBtnLayout = null;
		target.mInnerCancelView = null;
		target.mInnerConfirmView = null;
		target.mOutsizeSelectBtnLayout = null;
		target.mOutsizeCancelView = null;
		target.mOutsizeConfirmView = null;
	}
}
