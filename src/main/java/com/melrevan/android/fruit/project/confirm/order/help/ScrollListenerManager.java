package com.melrevan.android.fruit.project.confirm.order.help;

public class ScrollListenerManager {

    private static final ScrollListenerManager INSTANCE = new ScrollListenerManager();

    public static ScrollListenerManager getInstance() {
        return INSTANCE;
    }
}
