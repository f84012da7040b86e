package com.melrevan.android.addressbiz.config;

/** What the address module needs from the app: being told when the user logs in or out. */
public interface IAddressService {

    void register(ListenerUserState listener);

    void unRegister(ListenerUserState listener);

    interface ListenerUserState {
        void onUserStateChange(boolean isLogin);
    }
}
