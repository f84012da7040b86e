/*
 * Collects objects tied to a host's lifetime in insertion order, each at most once by equals.
 * After setIntercept(true), the list is cleared and bindObject ignores every new object until
 * intercept is set back to false.
 */
package com.melrevan.android.framework.base.lifecyle.proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 生命周期代理：记录与宿主同生命周期的对象；宿主销毁后被拦截，不再接受新对象。
 */
public class LifeProxy {
    private final List<Object> boundObjects = new ArrayList<>();
    private volatile boolean intercept;

    private LifeProxy() {
    }

    public static LifeProxy create() {
        return new LifeProxy();
    }

    public void bindObject(Object obj) {
        if (obj != null && !intercept && !boundObjects.contains(obj)) {
            boundObjects.add(obj);
        }
    }

    /**
     * 拦截后清空已绑定的对象。
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
        if (intercept) {
            boundObjects.clear();
        }
    }

    public boolean isIntercept() {
        return intercept;
    }
}
