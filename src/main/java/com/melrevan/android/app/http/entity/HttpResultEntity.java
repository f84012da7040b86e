package com.melrevan.android.app.http.entity;

import com.melrevan.android.okbase.HttpResult;

/**
 * 数据接口的响应信封：errorCode 为 0 表示成功，data 为数据，page 为分页信息
 */
public class HttpResultEntity<T> extends HttpResult<T> {

    /**
     * 响应没有带分页信息
     */
    public boolean isPageEmpty() {
        return getPage() == null;
    }
}
