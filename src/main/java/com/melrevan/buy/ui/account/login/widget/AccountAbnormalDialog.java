/*
 * Shows a centred dialog telling the user their account is abnormal, with a message in which
 * certain phrases are tappable links. The constructor records the two mode flags and sizes the
 * window. loadData then picks the VIP or regular message and builds one ClickableSpan per linked
 * phrase. It hands the phrases and the spans to RichTextUtils in matching order. The view, colour
 * and string fields are filled by AccountAbnormalDialog_ViewBinding, so binding must happen before
 * loadData runs; the term links open WebViewActivity, the phone link dials, and the confirm button
 * dismisses the dialog and may report a kick to UserConfig.
 */
package com.melrevan.buy.ui.account.login.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.common.ui.DialogBase;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.RichTextUtils;

/**
 * 账号异常提示弹窗
 */
public class AccountAbnormalDialog extends DialogBase {
    /**
     * Filled by AccountAbnormalDialog_ViewBinding and set back to null on unbind; the rich message
     * text is written into it.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Used both as a link phrase to find in the message and as the number that callServicePhone
     * dials, so the shown number and the dialled one come from the same resource.
     */
    @BindString(R.string.service_phone_number)
    String servicePhoneNumber;
    /**
     * Applied by every span's updateDrawState, so all link phrases share this one colour.
     */
    @BindColor(R.color.color_0070FF)
    int richTextColor;
    @BindString(R.string.pgd_user_server_agreement)
    String userServerAgreement;
    @BindString(R.string.vip_pgd_user_server_agreement)
    String vipUserServerAgreement;
    @BindString(R.string.account_abnormal_text)
    String accountAbnormalText;
    @BindString(R.string.vip_account_abnormal_text)
    String vipAccountAbnormalText;

    /**
     * True selects the three-link VIP message and the taller window; false selects the two-link
     * message.
     */
    private boolean vipMode;
    /**
     * When true, confirming only dismisses the dialog and skips UserConfig.onKicked.
     */
    private boolean skipKick;


    public AccountAbnormalDialog(FragmentActivity context, boolean vipMode, boolean skipKick) {
        super(context);
        this.vipMode = vipMode;
        this.skipKick = skipKick;
        setContentViewAnimated(R.layout.dialog_account_abnormal, R.style.Animation_CommonDialog);
        setGravity(Gravity.CENTER);
        // Width is the screen width less 75dp; height is a fixed 239dp in VIP mode and 217dp
        // otherwise.
        setSize(ScreenUtils.getScreenWidth(getTheActivity())
                        - ScreenUtils.dp2px(getTheActivity(), 75.0F),
                vipMode ? ScreenUtils.dp2px(getTheActivity(), 239.0F) : ScreenUtils.dp2px(getTheActivity(), 217.0F));
    }

    @Override
    protected void onBindView(View rootView) {
        super.onBindView(rootView);
    }

    @Override
    protected void loadData() {
        if (vipMode) {
            setVipRichText();
        } else {
            setRichText();
        }
    }

    private void setVipRichText() {
        // Phrase order must match the span arguments passed below: index 0 gets the service-term
        // span, index 1 the VIP member-service span, and index 2 the phone span.
        String[] key = new String[]{userServerAgreement, vipUserServerAgreement, servicePhoneNumber};
        ClickableSpan clickableSpanServiceTerm = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page opens only when ClickHelper reports the click as enabled; otherwise the
                // tap is ignored.
                if (ClickHelper.newInstance().enableClick()) {
                    WebViewActivity.actionStart(getTheActivity(),
                            H5UrlConfig.getDefault().getServiceTermURL(),
                            "隐私同意页面");
                }
            }

            // Overriding without calling super leaves out ClickableSpan's default link colour and
            // underline, so only richTextColor is applied.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(richTextColor);
            }
        };
        // Same shape as the service-term span, but it opens the VIP member-service URL.
        ClickableSpan clickableSpanVipServiceTerm = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickHelper.newInstance().enableClick()) {
                    WebViewActivity.actionStart(getTheActivity(),
                            H5UrlConfig.getDefault().getVipMemberServiceURL(),
                            "隐私同意页面");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(richTextColor);
            }
        };
        ClickableSpan clickableSpanServicePhone = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickHelper.newInstance().enableClick()) {
                    callServicePhone();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(richTextColor);
            }
        };
        // Three phrases and three spans, passed in the same order as key.
        RichTextUtils.richText(tvContent, vipAccountAbnormalText, key,
                clickableSpanServiceTerm, clickableSpanVipServiceTerm, clickableSpanServicePhone);
    }

    private void setRichText() {
        // Two-link variant with no VIP phrase, so the phone phrase moves to index 1 and its span
        // must stay second in the call below.
        String[] key = new String[]{userServerAgreement, servicePhoneNumber};
        ClickableSpan clickableSpanServiceTerm = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickHelper.newInstance().enableClick()) {
                    WebViewActivity.actionStart(getTheActivity(),
                            H5UrlConfig.getDefault().getServiceTermURL(),
                            "隐私同意页面");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(richTextColor);
            }
        };

        ClickableSpan clickableSpanServicePhone = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickHelper.newInstance().enableClick()) {
                    callServicePhone();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(richTextColor);
            }
        };

        RichTextUtils.richText(tvContent, accountAbnormalText, key,
                clickableSpanServiceTerm, clickableSpanServicePhone);

    }

    private void callServicePhone() {
        PhoneUtils.makeACall(this.servicePhoneNumber, getTheActivity());
    }

    /**
     * Dismisses first, so the dialog closes whether or not the kick runs; onKicked(1) is called
     * only when skipKick is false.
     */
    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        dismiss();
        if (!skipKick) {
            UserConfig.getInstance().onKicked(1);
        }
    }

}
