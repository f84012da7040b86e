package com.melrevan.android.fruit.biz.location.chain;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.dialogchain.DialogChainItem;
import com.melrevan.android.framework.dialogchain.DialogChainRequest;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.service.login.UserService;

/**
 * Asks a heart VIP whose membership is due for renewal to renew (opens the renewal page); other
 * users go straight on.
 */
public class VipRenewDialogTask implements DialogChainItem {

    public static final int ID = 2;

    /** Set once the alert has shown, so a later run of the chain goes past it. */
    private boolean shown;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void intercept(DialogChainRequest request) {
        UserService userService = ServiceLocator.service(UserService.class);
        if (shown || userService == null || !userService.isUserLogin() || !userService.isUserSuperVipRenew()) {
            request.proceed();
            return;
        }
        shown = true;
        request.getDialogShowManager().setShowing(true);
        new AlertDialogManager().showAlert(request.getContext(), "您的心享会员即将到期，续费后继续享受心享价", "暂不续费", "立即续费")
                .setLeftClick(v -> request.proceed())
                .setRightClick(v -> {
                    ServiceLocator.service(IntentRouter.class)
                            .parseRouteUrl(request.getContext(), H5UrlConfig.getDefault().getRenewalsURL(), "首页");
                    request.proceed();
                });
    }
}
