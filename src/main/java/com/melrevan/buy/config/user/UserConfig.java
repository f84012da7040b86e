/*
 * Keeps the login state and the work that waits for login. checkLogin either runs a task at once
 * or holds it and opens the login page. onLoginSuccess saves the user, posts an ONLINE event and
 * then runs the held task. onLogoutSuccess and onKicked drop held tasks and can post OFFLINE.
 * pendingTasks is shared between these calls, and every use of it is synchronized on the list.
 */
package com.melrevan.buy.config.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.loginbiz.bean.MemberGroupInfoEntity;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户登录状态：当前用户、登录校验（未登录先去登录，登录后再执行任务）、退出与被踢下线。
 */
public class UserConfig {
    private static final String KEY_MEMBER_GROUP_INFO = "member_group_info";

    private static final UserConfig INSTANCE = new UserConfig();

    /**
     * 等待登录成功后执行的任务。
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();

    private UserConfig() {
    }

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 当前用户，未登录时为一个空用户对象（不为 null）。
     */
    public static User getUser() {
        return GlobalUserInfo.getUserInfoEntity();
    }

    public User getCombineUserInfoSafety() {
        return getUser();
    }

    public boolean isUserLogin() {
        User user = getUser();
        // Login needs user data that is not flagged invalid and a non-empty token. A cached user
        // without a token counts as logged out.
        return !user.isUserDataInvalied() && !TextUtils.isEmpty(user.userToken);
    }

    public String getUserId() {
        return isUserLogin() ? getUser().userID : "";
    }

    /**
     * 请求头中的会员 id：未登录时为 "0"。
     */
    public String getDefUserId() {
        // Unlike getUserId, which returns "" when logged out, this returns "0".
        return isUserLogin() ? getUser().userID : "0";
    }

    public String getUserToken() {
        return isUserLogin() ? getUser().userToken : "";
    }

    public String getPhoneNumber() {
        String phone = getUser().phoneNumber;
        return phone == null ? "" : phone;
    }

    public boolean isUserSuperOrTryVip() {
        User user = getUser();
        return isUserLogin() && (user.isSuperVip() || user.isTryOnVip());
    }

    public MemberGroupInfoEntity getMemberGroupInfoEntity() {
        // The cache key includes the user id, so each account keeps its own entry. For example,
        // user 123 uses "member_group_info_123", and while logged out the key is
        // "member_group_info_".
        return CacheManager.I.getObject(KEY_MEMBER_GROUP_INFO + "_" + getUserId(), MemberGroupInfoEntity.class);
    }

    public void setMemberGroupInfoEntity(MemberGroupInfoEntity entity) {
        CacheManager.I.putObject(KEY_MEMBER_GROUP_INFO + "_" + getUserId(), entity);
    }

    /**
     * 已登录时立即执行 task；未登录时记下 task（替换仍在等待的任务，只完成用户最后一次的请求）并打开一键登录页，登录成功后执行。
     */
    public void checkLogin(Context context, Runnable task) {
        if (isUserLogin()) {
            if (task != null) {
                task.run();
            }
            return;
        }
        synchronized (pendingTasks) {
            // The list is cleared before adding, so it holds at most one task. A later call
            // replaces an earlier one, and a null task just drops what was waiting.
            pendingTasks.clear();
            if (task != null) {
                pendingTasks.add(task);
            }
        }
        QuickLoginActivity.actionStartRunnable(context);
    }

    /**
     * 已登录返回 true，否则打开一键登录页并返回 false。
     */
    public boolean checkLogin(Context context) {
        if (isUserLogin()) {
            return true;
        }
        QuickLoginActivity.actionStartWithAction(context, "0");
        return false;
    }

    public void clearAllTask() {
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
    }

    /**
     * 登录成功：保存用户，通知登录状态变化，再依次执行等待中的任务。
     */
    public void onLoginSuccess(User user) {
        // Invalid user data is ignored completely. Nothing is cached, no event is posted, and held
        // tasks stay waiting.
        if (user == null || user.isUserDataInvalied()) {
            return;
        }
        GlobalUserInfo.cacheUserInfoEntity(user);
        EventBus.getDefault().post(new UserStateEvent(UserState.ONLINE));
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            // Copies and clears the list under the lock, then runs the tasks outside it. A task
            // that calls checkLogin again changes only the new, empty list. The user is already
            // saved by this point, so such a call runs at once.
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /**
     * 退出登录：清除用户；notify 为 true 时发出离线事件。
     */
    public void onLogoutSuccess(boolean notify) {
        GlobalUserInfo.cleanUserCache();
        // Dropping held tasks means a task queued before logout cannot run after a later login.
        clearAllTask();
        if (notify) {
            EventBus.getDefault().post(new UserStateEvent(UserState.OFFLINE));
        }
    }

    /**
     * 账号在别处登录被踢下线：退出登录并打开一键登录页（带被踢标记与退出类型）。
     */
    public void onKicked(int logoutType) {
        onLogoutSuccess(true);
        // Uses the application context because a kick can arrive when no activity is at hand. That
        // is why FLAG_ACTIVITY_NEW_TASK is added below.
        Context context = AppContextHolder.INSTANCE.getAppContext();
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra("extra_isOnkicked", true);
        intent.putExtra("extra_logoutType", logoutType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
