/*
 * Implemented by the handlers that ResultCallback reaches through EasyHttp.notifyRespPlugin.
 */
package com.melrevan.android.okbase.plugin;

import com.melrevan.android.okbase.HttpResult;

/**
 * 对Http返回结果的处理插件，返回true表示已处理，后面的插件不再执行
 */
public interface RespPlugin {
    boolean handler(HttpResult<?> result);
}
