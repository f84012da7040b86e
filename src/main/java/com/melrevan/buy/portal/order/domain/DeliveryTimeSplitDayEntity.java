/*
 * Groups one day's delivery time slots with that day's date text and flags. Lombok's @Data and
 * @ToString generate the accessors, equals, hashCode and toString from every field listed here.
 */
package com.melrevan.buy.portal.order.domain;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DeliveryTimeSplitDayEntity implements BaseSerializableEntity {
    //日期
    public String date;
    //日期描述
    public String dateDesc;
    //是否是当日
    public int isToday;
    public String isCutoffOrder;
    //日期下的时间段内容
    public List<DeliveryTimeSplitBean> splitList;
    /**
     * A new entity starts with isBlackArea false until it is set.
     */
    public boolean isBlackArea = false;

}
