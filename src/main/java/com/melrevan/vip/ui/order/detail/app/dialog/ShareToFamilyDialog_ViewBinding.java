/*
 * Binds a ShareToFamilyDialog to its inflated layout: the constructor looks up three required
 * views into the dialog's fields and wires three more views to the dialog's WeChat, friend-circle
 * and cancel handlers. The clickable views are kept in fields so that unbind can later detach
 * their listeners and drop every reference, and unbind can succeed only once per binding.
 */
package com.melrevan.vip.ui.order.detail.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class ShareToFamilyDialog_ViewBinding implements Unbinder {

    private ShareToFamilyDialog target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View shareToWechatView;

    private View shareToFriendCircleView;

    private View cancelView;

    public ShareToFamilyDialog_ViewBinding(ShareToFamilyDialog target, View source) {
        this.target = target;

        // Reused for each clickable view; every findRequiredView call fails if its id is absent
        // from source, so the layout must contain all six ids.
        View view;
        target.mShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image,
            "field 'mShareImage'", ImageView.class);
        target.mRlFriendCircle = Utils.findRequiredViewAsType(source, R.id.rl_friend_circle, "field 'mRlFriendCircle'", RelativeLayout.class);
        target.mLlContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container_layout, "field 'mLlContainerLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share_to_wechat,
            "method 'onIvShareToWeChatClicked'");
        shareToWechatView = view;
        // DebouncingOnClickListener routes the click to doClick, which forwards to the dialog's
        // handler with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareToWeChatClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_to_friend_circle,
            "method 'onIvShareToFriendCircleClicked'");
        shareToFriendCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareToFriendCircleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel,
            "method 'onTvCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShareToFamilyDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareImage = null;
        target.mRlFriendCircle = null;
        target.mLlContainerLayout = null;

        shareToWechatView.setOnClickListener(null);
        shareToWechatView = null;
        shareToFriendCircleView.setOnClickListener(null);
        shareToFriendCircleView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
