/*
 * Holds the logged-in user in a static field, backed by UserStore. Reads fill the field from the
 * store on a miss. Writes and clears update the field and the store together. All three methods
 * synchronize on one shared lock.
 */
package com.melrevan.buy.config.user;

import com.melrevan.buy.App;
import com.melrevan.buy.portal.user.User;

class GlobalUserInfo {

    /**
     * The monitor shared by the cache, read and clear methods, so the memory field and the stored
     * copy change together.
     */
    protected static final Object lock = String.valueOf(1);

    /**
     * 用户信息内存缓存<br>
     * 获取当前用户信息的时候优先获取缓存信息，缓存信息无效时获取持久化保存的信息<br>
     * 在内存中持久化的规则：<br>
     * 1、用户登录成功后将用户信息记录到缓存<br>
     * 2、在退出登录时清除内存中的用户信息<br>
     * 3、其余时候，信息更新后不再更新到内存中<br>
     */
    private static User user;

    /**
     * 缓存登录用户信息
     *
     * @param userEntity 登录用户信息
     */
    public static void cacheUserInfoEntity(User userEntity) {
        synchronized (lock) {
            // A null argument is ignored, and neither memory nor the store is touched; clearing is
            // done through cleanUserCache.
            if (userEntity != null) {
                user = userEntity;
                UserStore.setUser(App.getContext(),userEntity);
            }
        }
    }

    /**
     * 获取用户信息<br>
     * 优先获取内存中信息，内存中没有时取存储信息，
     * 若持久化存储信息也为空，则返回一个空对象
     *
     * @return 用户信息
     */
    public static User getUserInfoEntity() {
        synchronized (lock) {
            User userEntityMemory = user;
            if (userEntityMemory != null) {
                return userEntityMemory;
            }

            User userStored = UserStore.getUser(App.getInstance());
            // Whatever the store returns is cached, including null, so a later call reads the
            // store again.
            user = userStored;
            if (userStored == null) {
                // Returns the default User in InstanceHolder instead of null when nothing is
                // stored.
                return GlobalUserInfo.InstanceHolder.user;
            }
            return userStored;
        }
    }

    /**
     * 清空用户数据
     */
    public static void cleanUserCache() {
        synchronized (lock) {
            user = null;
            // The store is cleared as well, so the next read gets null from UserStore and returns
            // the default User.
            UserStore.setUser(App.getContext(),null);
        }
    }

    public static class InstanceHolder {
        /**
         * Public and not final, so any code can replace the default that is returned when no user
         * is stored.
         */
        public static User user = new User();
    }
}
