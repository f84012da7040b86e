package com.melrevan.android.framework.entity;

import java.io.Serializable;

/**
 * Description: <可序列化的实体类基础接口><br>
 */
public interface BaseSerializableEntity extends ConfigValueSource, Serializable, Cloneable {
}
