/*
 * Base FrameLayout for VIP prompt banners that starts hidden and inflates a layout chosen by the
 * subclass into itself. loadData asks VipTipsLoader for tips by page type. The success callback
 * stores the VipInfo, decides visibility, runs the caller's runnable, then fills the description
 * and button text through views the subclass returns, any of which may be null. A tap on the
 * inflated root passes through ComplianceConfig, then calls the stored clickListener and the
 * VipRouteManager route for the page type, which reads the stored VipInfo.
 */
package com.melrevan.android.mine.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.mine.api.widget.vip.VipPrompt;
import com.melrevan.android.mine.api.widget.vip.VipPageType;
import com.melrevan.android.mine.vip.entity.VipInfo;
import com.melrevan.android.mine.vip.data.VipTipsLoader;

public abstract class IVipPromptView<VS extends ViewBinding> extends FrameLayout implements VipPrompt {

    protected VS binding;
    /**
     * Written by the load callback and read by the click route; null until a load succeeds, and
     * null again if a success delivers no data.
     */
    protected VipInfo vipInfo;
    private String pageType;
    /**
     * Called from the root's click handler; of the classes here, only VipPromptStyleFourView
     * assigns it.
     */
    protected View.OnClickListener clickListener;

    private VipTipsLoader tipsLoader;

    public IVipPromptView(@NonNull Context context, String pageType) {
        super(context);
        // Hidden until a load result decides whether there is anything to show.
        setVisibility(GONE);
        this.pageType = pageType;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), IVipPromptView.this, true);
        tipsLoader = new VipTipsLoader(context);
        // The listener and the route run only if ComplianceConfig invokes the callback it is
        // handed.
        binding.getRoot().setOnClickListener(v -> ComplianceConfig.checkShowMemberAppreciationPopup(() -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            // Member-state prompts (open, renew, ...) have no page route; only the page's listener runs.
            VipRouteManager.VipRoute route = VipRouteManager.getSingleton().getRoute(getPageType());
            if (route != null) {
                route.route(getContext(), vipInfo);
            }
        }));
    }

    @Override
    public void loadData(String orderId, Runnable runnable) {
        HttpCallback callback = new HttpCallback() {
            // Casts the untyped payload and forwards it to the typed overload; a payload that is
            // not a VipInfo throws ClassCastException.
            @Override
            public void onSuccess(@NonNull Object vipInfo) {
                this.onSuccess((VipInfo) vipInfo);
            }

            public void onSuccess(VipInfo data) {
                vipInfo = data;
                // Hides only when both texts are empty: with an empty desc and button text "Go",
                // the banner shows with its prompt line hidden and the button shown.
                if (data == null || (TextUtils.isEmpty(data.getDesc()) && TextUtils.isEmpty(data.getButtonText()))) {
                    setVisibility(GONE);
                    if (runnable != null) {
                        runnable.run();
                    }
                } else {
                    // The runnable runs after visibility is set but before the texts are filled,
                    // so the caller sees the final GONE or VISIBLE state.
                    setVisibility(VISIBLE);
                    if (runnable != null) {
                        runnable.run();
                    }
                    setPromptFromInfo(data);
                    setNextContent(data.getButtonText());
                }
            }

            @Override
            public void onFail(int code, @NonNull HttpError httpCodeError) {
                // Failure only logs: visibility keeps its previous value and the runnable is never
                // run.
                FLogger.I.error("IVipPromptView", httpCodeError.getErrorMessage());
            }
        };
        // Order detail pages request PAY_SUCCESS tips, and every other page requests its own type;
        // orderId is passed along unchanged.
        if (TextUtils.equals(pageType, VipPageType.ORDER_DETAIL)) {
            tipsLoader.loadVipTips(VipPageType.PAY_SUCCESS, orderId, callback);
        } else {
            tipsLoader.loadVipTips(pageType, orderId, callback);
        }
    }

    protected void setPromptFromInfo(VipInfo vipInfo) {
        setVipPromptContent(vipInfo.getDesc());
    }

    /**
     * Does nothing for styles without a next button (null view); empty text hides the button
     * rather than showing a blank one.
     */
    protected void setNextContent(CharSequence textNext) {
        if (getNextView() != null) {
            if (TextUtils.isEmpty(textNext)) {
                getNextView().setVisibility(GONE);
            } else {
                getNextView().setVisibility(VISIBLE);
                getNextView().setText(textNext);
            }
        }
    }

    /**
     * Same null and empty handling as setNextContent, applied to the description line.
     */
    protected void setVipPromptContent(CharSequence vipPrompt) {
        if (getVipPromptView() != null) {
            if (TextUtils.isEmpty(vipPrompt)) {
                getVipPromptView().setVisibility(GONE);
            } else {
                getVipPromptView().setVisibility(VISIBLE);
                getVipPromptView().setText(vipPrompt);
            }
        }
    }

    protected abstract int getLayoutId();

    /**
     * Not called by this base; subclasses use it for their own label styling and may return null.
     */
    protected abstract ImageView getVipLabelView();

    protected abstract TextView getVipPromptView();

    protected abstract TextView getNextView();

    protected String getPageType() {
        return pageType;
    }

    @Override
    public View getView() {
        return this;
    }
}
