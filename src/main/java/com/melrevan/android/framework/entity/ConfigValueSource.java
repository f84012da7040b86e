package com.melrevan.android.framework.entity;

/**
 * 由服务端配置或接口数据（JSON）解析而来的实体的标记接口。
 */
public interface ConfigValueSource {
}
