/*
 * Looks up the share dialog's views under a given root view and stores them in the fragment's
 * fields. It also routes clicks on the two share labels, the cancel label and the web view to the
 * fragment's single onClick handler through a debouncing listener. The constructor does all
 * binding at once, and each clickable view is also kept here so unbind can detach its listener.
 * unbind nulls the fragment's fields and this object's references, and it may run only once.
 */
package com.melrevan.buy.ui.good.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.X5WebView;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    /**
     * Acts as the bound/cleared marker: unbind sets it to null, and a second unbind call sees null
     * and throws.
     */
    private ShareDialogFragment target;
    /**
     * Clickable views are held here only so unbind can remove their click listeners; the
     * fragment's own fields are nulled separately.
     */
    private View shareWechatTvView;
    private View shareWecicleTvView;
    private View cancelShareBtnView;
    private View shareImageWvView;

    public ShareDialogFragment_ViewBinding(final ShareDialogFragment shareDialogFragment, View view) {
        this.target = shareDialogFragment;
        // Throws if the id is missing from the layout or the view is not a RelativeLayout; the
        // quoted text only names the field in that error message.
        shareDialogFragment.shareRootView = Utils.findRequiredViewAsType(view, R.id.share_root_view, "field 'shareRootView'", RelativeLayout.class);
        // The view is looked up once and used for both the field and the listener, so both refer
        // to the same object.
        View findRequiredView = Utils.findRequiredView(view, R.id.share_wechat_tv, "field 'shareWechatTv' and method 'onClick'");
        shareDialogFragment.shareWechatTv = Utils.castView(findRequiredView, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        this.shareWechatTvView = findRequiredView;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap triggers one share.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All four clickable views call the same handler, so onClick must tell them apart
                // by the view it receives.
                shareDialogFragment.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.share_wecicle_tv, "field 'shareWecicleTv' and method 'onClick'");
        shareDialogFragment.shareWecicleTv = Utils.castView(findRequiredView2, R.id.share_wecicle_tv, "field 'shareWecicleTv'", TextView.class);
        this.shareWecicleTvView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                shareDialogFragment.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.cancel_share_btn, "field 'cancelShareBtn' and method 'onClick'");
        shareDialogFragment.cancelShareBtn = Utils.castView(findRequiredView3, R.id.cancel_share_btn, "field 'cancelShareBtn'", TextView.class);
        this.cancelShareBtnView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                shareDialogFragment.onClick(view2);
            }
        });
        // The web view is bound as clickable too, so a tap on the shared page reaches the same
        // onClick.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.wv_load_url, "field 'shareImageWv' and method 'onClick'");
        shareDialogFragment.shareImageWv = Utils.castView(findRequiredView4, R.id.wv_load_url, "field 'shareImageWv'", X5WebView.class);
        this.shareImageWvView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                shareDialogFragment.onClick(view2);
            }
        });
        // The image view gets no listener, so unbind only has to null its field.
        shareDialogFragment.shareImageIv = Utils.findRequiredViewAsType(view, R.id.iv_share_image, "field 'shareImageIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareDialogFragment shareDialogFragment = this.target;
        if (shareDialogFragment != null) {
            this.target = null;
            // Fields are cleared before the listeners are detached; the stored views stay non-null
            // until each listener is removed.
            shareDialogFragment.shareRootView = null;
            shareDialogFragment.shareWechatTv = null;
            shareDialogFragment.shareWecicleTv = null;
            shareDialogFragment.cancelShareBtn = null;
            shareDialogFragment.shareImageWv = null;
            shareDialogFragment.shareImageIv = null;
            this.shareWechatTvView.setOnClickListener(null);
            this.shareWechatTvView = null;
            this.shareWecicleTvView.setOnClickListener(null);
            this.shareWecicleTvView = null;
            this.cancelShareBtnView.setOnClickListener(null);
            this.cancelShareBtnView = null;
            this.shareImageWvView.setOnClickListener(null);
            this.shareImageWvView = null;
            return;
        }
        // Reached on a second unbind, because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
