/*
 * Holds a carrier's longitude, latitude, name, phone and delivery distance as plain strings with
 * getters and setters, and is serializable through BaseSerializableEntity.
 */
package com.melrevan.buy.model.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * @Description 骑手位置
 *
 */
public class CarrierPositionEntity implements BaseSerializableEntity {
    /**
     * The coordinates are stored as text, not numbers, and nothing here parses or checks them, so
     * callers that convert them must handle null or non-numeric values themselves.
     */
    private String horsemanLon;
    private String horsemanLat;
    //骑手姓名
    private String horsemanName;
    //骑手联系电话
    private String horsemanPhone;
    //距离
    private String deliveryDistance;

    public String getHorsemanLon() {
        return horsemanLon;
    }

    public void setHorsemanLon(String horsemanLon) {
        this.horsemanLon = horsemanLon;
    }

    public String getHorsemanLat() {
        return horsemanLat;
    }

    public void setHorsemanLat(String horsemanLat) {
        this.horsemanLat = horsemanLat;
    }

    public String getHorsemanName() {
        return horsemanName;
    }

    public void setHorsemanName(String horsemanName) {
        this.horsemanName = horsemanName;
    }

    public String getHorsemanPhone() {
        return horsemanPhone;
    }

    public void setHorsemanPhone(String horsemanPhone) {
        this.horsemanPhone = horsemanPhone;
    }

    public String getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(String deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }
}
