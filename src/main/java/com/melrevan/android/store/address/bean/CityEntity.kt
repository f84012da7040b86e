/*
 * Section-list item for city picking: each entity is either a letter header row or a city row
 * wrapping a SelectCityBean. City rows carry an initial letter and a selected flag.
 */
package com.melrevan.android.store.address.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.melrevan.android.framework.entity.BaseSerializableEntity

class CityEntity : SectionEntity<SelectCityBean?>, BaseSerializableEntity {
    /**
     * 首字母
     */
    var letter: String? = null
        get() = if (TextUtils.isEmpty(field)) {
            header
        } else field

    var isSelect = false

    override fun clone(): Any {
        return super.clone()
    }

    constructor(city: SelectCityBean, letter: String, isSelect: Boolean = false) : super(city) {
        this.letter = letter
        this.isSelect = isSelect
    }

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
}
