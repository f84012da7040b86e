/*
 * A FrameLayout that wraps one VipPrompt chosen by the vip_page_type XML attribute and built by
 * VipPromptFactory. It starts hidden. After loadData's callback runs, its visibility copies the
 * inner view's visibility, and then the caller's Runnable runs. Click listeners go straight to the
 * inner view, so the wrapper only hosts and shows or hides it.
 */
package com.melrevan.android.mine.api.widget.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melrevan.android.mine.api.R;
import com.melrevan.android.mine.api.VipPromptFactory;

/**
 * 会员相关可复用UI提示框
 */
public class VipPrompView extends FrameLayout {
    /**
     * Set once in initView from the factory; the load callback and setOnClickListener both read
     * it.
     */
    private VipPrompt promptView;

    public VipPrompView(Context context) {
        this(context, null);
    }

    public VipPrompView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipPrompView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Stays GONE until a loadData callback copies the inner view's visibility.
        setVisibility(GONE);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VipPrompView);
        // A missing attribute reads as 0, which selects OPEN_MEMBER; the array is recycled
        // straight after this single read.
        int pageTypeAttr = typedArray.getInt(R.styleable.VipPrompView_vip_page_type, 0);
        typedArray.recycle();
        // Values outside 0 to 6 keep this default OTHER, so 7 and -1 behave like 6.
        String pageType = VipPageType.OTHER;
        if (pageTypeAttr == 0) {//开通会员-默认
            pageType = VipPageType.OPEN_MEMBER;
        } else if (pageTypeAttr == 1) {//即将到期
            pageType = VipPageType.EXPIRING_SOON;
        } else if (pageTypeAttr == 2) {//会员存在其余端未过期会员
            pageType = VipPageType.OTHER_CLIENT_VALID;
        } else if (pageTypeAttr == 3) {//会员过期
            pageType = VipPageType.EXPIRED;
        } else if (pageTypeAttr == 4) {//补过
            pageType = VipPageType.MAKE_UP;
        } else if (pageTypeAttr == 5) {//静默升级
            pageType = VipPageType.SILENT_UPGRADE;
        } else if (pageTypeAttr == 6) {//其余情况展示开通会员，一般情况不应用此配置
            pageType = VipPageType.OTHER;
        }

        promptView = VipPromptFactory.get().getVipPromptView(context, pageType);
        View view = promptView.getView();
        addView(view);
    }

    public void loadData(String memberCode) {
        loadData(memberCode, null);
    }

    /**
     * If promptView is null, nothing loads and the Runnable is never called.
     */
    public void loadData(String memberCode, Runnable runnable) {
        if (promptView != null) {
            promptView.loadData(memberCode, new Runnable() {
                @Override
                public void run() {
                    if (promptView == null) {
                        return;
                    }
                    // Copies the inner view's state after its load, so the wrapper shows only when
                    // the inner prompt has made itself VISIBLE.
                    if (promptView.getView().getVisibility() == VISIBLE) {
                        setVisibility(VISIBLE);
                    } else {
                        setVisibility(GONE);
                    }
                    // Runs after the visibility update, so the Runnable sees the wrapper's final
                    // visibility.
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            });
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes on the inner view, not on this FrameLayout, and promptView must
        // already exist when it is called.
        promptView.getView().setOnClickListener(l);
    }
}
