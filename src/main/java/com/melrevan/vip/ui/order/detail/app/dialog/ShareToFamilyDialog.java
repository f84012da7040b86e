/*
 * Bottom sheet that shows a share image and sends it to a WeChat chat or to Moments. The three
 * constructors differ in which of shareInfo, showFriendCircle and roundedStyle they set: the first
 * always shows Moments, and the other two leave shareInfo null until setShareData is called.
 * onBindView puts the bitmap or a placeholder in place, shows or hides the Moments entry and, in
 * rounded style, restyles the container by child position. Each share handler first passes the
 * clipboard text from shareInfo to ShareClipboardHelper. It then shares after 200 ms when that
 * text is non-empty, or at once when it is empty, and dismisses.
 */
package com.melrevan.vip.ui.order.detail.app.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.drawable.DrawableCreator;
import com.melrevan.android.common.ui.DialogBase;
import com.melrevan.android.social.bean.SHARE_MEDIA;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.scoial.SocialShareHelper;
import com.melrevan.buy.proxybridge.scheme.dispatch.ShareClipboardHelper;
import com.melrevan.buy.proxybridge.scheme.entity.SchemeShareInfoEntity;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.order.detail.app.dialog.helper.ShareDialogFromPage;

/**
 * <p>Summary: 分享到亲友弹出框
 */
public class ShareToFamilyDialog extends DialogBase {
    @BindView(R.id.iv_share_image)
    ImageView mShareImage;
    @BindView(R.id.rl_friend_circle)
    RelativeLayout mRlFriendCircle;
    @BindView(R.id.ll_container_layout)
    LinearLayout mLlContainerLayout;

    private Bitmap bitmap;
    private boolean showFriendCircle;
    /**
     * Only the third constructor sets this, so it stays false otherwise.
     */
    private boolean roundedStyle;
    private ShareDialogFromPage fromPage;
    private SchemeShareInfoEntity shareInfo;

    public ShareToFamilyDialog(FragmentActivity activity, Bitmap bitmap, ShareDialogFromPage fromPage, SchemeShareInfoEntity shareInfo) {
        super(activity);
        this.bitmap = bitmap;
        this.fromPage = fromPage;
        this.shareInfo = shareInfo;
        this.showFriendCircle = true;
        setContentView(R.layout.dialog_vip_share_to_family);
    }

    public ShareToFamilyDialog(FragmentActivity activity, Bitmap bitmap, ShareDialogFromPage fromPage, boolean showFriendCircle) {
        super(activity);
        this.bitmap = bitmap;
        this.fromPage = fromPage;
        this.showFriendCircle = showFriendCircle;
        setContentView(R.layout.dialog_vip_share_to_family);
    }

    public ShareToFamilyDialog(FragmentActivity activity, Bitmap bitmap, ShareDialogFromPage fromPage, boolean showFriendCircle, boolean roundedStyle) {
        super(activity);
        this.bitmap = bitmap;
        this.fromPage = fromPage;
        this.showFriendCircle = showFriendCircle;
        this.roundedStyle = roundedStyle;
        setContentView(R.layout.dialog_vip_share_to_family);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The height is the screen height minus three status-bar heights. For example, a 2400 px
        // screen with an 80 px status bar gives 2400 - 240 = 2160 px.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getTheActivity()) - ScreenUtils.getStatusBarHeight(getTheActivity()) * 3);
        setClickOutsideHide(true);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        refreshShareImage();
        // When showFriendCircle is false, only the WeChat chat target is offered.
        mRlFriendCircle.setVisibility(showFriendCircle ? View.VISIBLE : View.GONE);
        // Rounded style relies on child order in the container: child 0 is hidden, child 1 gets a
        // 2dp bottom margin, and child 2 must be a SuperTextView or the cast throws.
        if (roundedStyle) {
            // Two corners get a 20dp radius and the other two stay square, over a white fill.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(0, 0, ScreenUtils.dp2px(getContext(), 20), ScreenUtils.dp2px(getContext(), 20))
                    .setSolidColor(Color.WHITE)
                    .build();

            mLlContainerLayout.setBackground(drawable);
            mLlContainerLayout.getChildAt(0).setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 0, 0, ScreenUtils.dp2px(getContext(), 2));
            mLlContainerLayout.getChildAt(1).setLayoutParams(layoutParams1);
            SuperTextView textView = (SuperTextView) mLlContainerLayout.getChildAt(2);
            textView.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(0, ScreenUtils.dp2px(getContext(), 20), 0, 0);
            // The container's layout params are replaced here, giving it a 20dp top margin, and it
            // also gets 12dp of top padding.
            mLlContainerLayout.setLayoutParams(layoutParams2);
            mLlContainerLayout.setPadding(0, ScreenUtils.dp2px(getContext(), 12), 0, 0);
        }
    }

    private void refreshShareImage() {
        // When EmptyUtils reports no bitmap, the placeholder goods picture is shown instead.
        if (EmptyUtils.isEmpty(bitmap)) {
            mShareImage.setImageDrawable(getAppDrawable(R.mipmap.global_place_holder_good_pic));
        } else {
            mShareImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Replaces the image and share data on a dialog that is already built. It calls
     * refreshShareImage, which touches mShareImage, so it must run after binding.
     */
    public void setShareData(Bitmap bitmap, SchemeShareInfoEntity shareInfo) {
        this.bitmap = bitmap;
        this.shareInfo = shareInfo;
        refreshShareImage();
    }

    @OnClick(R.id.iv_share_to_we_chat)
    public void onIvShareToWeChatClicked() {
        // A null shareInfo counts as empty clip text, so the share below then runs without delay.
        String clip = shareInfo != null ? shareInfo.clipboard : "";
        ShareClipboardHelper.dealClipBoard(getContext(), SHARE_MEDIA.WEIXIN, clip);
        postDelay(new Runnable() {
            @Override
            public void run() {
                // From the try-eat page with share info, a mini-program card built from shareInfo
                // is sent. Any other case, including try-eat without info, sends the bitmap as an
                // image and logs a click.
                if (fromPage == ShareDialogFromPage.TRY_EAT_PAGE && EmptyUtils.isNotEmpty(shareInfo)) {
                    SocialShareHelper.shareWxMinApp(getContext(), shareInfo.miniProgramName, shareInfo.path, shareInfo.link, shareInfo.title,
                            shareInfo.content, shareInfo.shareThumbImageUrl, shareInfo.shareImageUrl);
                    dismiss();
                } else {
                    SocialShareHelper.shareImageToWx(getContext(), SHARE_MEDIA.WEIXIN, bitmap);
                    AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702015_发送给微信好友");
                    dismiss();
                }
            }
        }, TextUtils.isEmpty(clip) ? 0 : 200);
    }

    @OnClick(R.id.iv_share_to_friend_circle)
    public void onIvShareToFriendCircleClicked() {
        String clip = shareInfo != null ? shareInfo.clipboard : "";
        ShareClipboardHelper.dealClipBoard(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, clip);

        postDelay(new Runnable() {
            @Override
            public void run() {
                // Moments always receives the bitmap as an image, whatever fromPage is, and no
                // analytics click is logged.
                SocialShareHelper.shareImageToWx(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                dismiss();
            }
        }, TextUtils.isEmpty(clip) ? 0 : 200);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
        // The image is cleared after dismissing, so the view no longer holds the bitmap.
        mShareImage.setImageBitmap(null);
        AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702016_分享取消");
    }
}
