package com.melrevan.android.fruit.biz.location.chain;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melrevan.android.framework.dialogchain.DialogChainItem;
import com.melrevan.android.framework.dialogchain.DialogChainRequest;
import com.melrevan.android.fruit.biz.location.bean.HomeDialogBannerContent;
import com.melrevan.android.fruit.biz.location.popup.ActivityGoodsListPopup;
import com.melrevan.android.fruit.biz.location.popup.RedPackagePopup;

/**
 * The home banner dialog of the popup chain: the red package (types 3 and 4) or the activity
 * advert; the chain goes on when it closes.
 */
public class HomeBannerDialogTask implements DialogChainItem {

    public static final int ID = 4;

    private final HomeDialogBannerContent content;

    /** Set once the popup has shown, so a later run of the chain goes past it. */
    private boolean shown;

    public HomeBannerDialogTask(HomeDialogBannerContent content) {
        this.content = content;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void intercept(DialogChainRequest request) {
        if (shown) {
            request.proceed();
            return;
        }
        request.getDialogShowManager().setShowing(true);
        SimpleCallback next = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                shown = true;
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                request.proceed();
            }
        };
        if (content != null && (content.isRedPackageDialog() || content.isActivityRedPackageDialog())) {
            RedPackagePopup.showPopup(request.getContext(), next, content);
        } else {
            ActivityGoodsListPopup.showPopup(request.getContext(), next, content);
        }
    }
}
