/*
 * Reacts to a location service check on the home page. When the intercept rule manager handles the
 * result, the page scrolls to the top, reloads and records the user's new-user flag. Otherwise it
 * shows resume popups and syncs customer info from the server, reloading the home page only if the
 * new-user flag differs from the one recorded last time.
 */
package com.melrevan.buy.ui.main.core;

import android.text.TextUtils;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fruit.biz.FruitMainFragment;
import com.melrevan.android.fruit.biz.databinding.FruitMainBinding;
import com.melrevan.android.fruit.biz.location.MainPopupManager;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.portal.user.UserAccount;

public class FruitMainFragmentSub extends FruitMainFragment {
    /**
     * Starts as null, so the first sync reloads the page unless the server also returns null,
     * since TextUtils.equals treats two nulls as equal.
     */
    private String isOnlineNewUser;

    @Override
    public void onLocationCheckResult(CheckServiceResult checkServiceResult) {
        // When this returns true the page is reset and the server sync below is skipped for this
        // check.
        if (FruitLocationChecker.getInstance().getFruitInterceptRuleManager().dispatchByDiff(FruitMainFragment.class, checkServiceResult)) {
            this.binding.homeRecyclerView.scrollToPosition(0);
            loadHomePage();
            this.isOnlineNewUser = UserConfig.getUser().getIsOnlineNewUser();
            return;
        }
        MainPopupManager.onResumeShow();
        UserAccount.getInstance().syncCustomerInfo(getContext(), new HttpCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // reload the home page when the user's new-user status changed
                if (!TextUtils.equals(FruitMainFragmentSub.this.isOnlineNewUser, user.getIsOnlineNewUser())) {
                    FruitMainFragmentSub.this.loadHomePage();
                }
                // Recorded after the comparison, so the next sync compares against this value.
                FruitMainFragmentSub.this.isOnlineNewUser = UserConfig.getUser().getIsOnlineNewUser();
            }

            // A failed sync leaves both the page and the recorded flag unchanged.
            @Override
            public void onFail(int i, HttpError httpError) {
            }
        });
    }
}
