/*
 * Location address result extended with a display distance string and a street-and-door detail
 * line, for use as a serializable entity.
 */
package com.melrevan.android.store.address.bean

import com.melrevan.android.framework.entity.BaseSerializableEntity
import com.melrevan.android.thirdparty.map.location.LocationAddress

class SearchAddressBean : LocationAddress(), BaseSerializableEntity {
    /**
     *距离
     */
    var distance: String? = null

    /**
     * 街道门
     */
    var detailAddress: String? = null

    override fun clone(): Any {
        return super.clone()
    }
}
