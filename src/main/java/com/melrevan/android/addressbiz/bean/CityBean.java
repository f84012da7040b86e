/*
 * Adds a delivery center name to a LocationAddress, and its serialization hooks write nine
 * inherited location values after its own field.
 */
package com.melrevan.android.addressbiz.bean;

import com.melrevan.android.thirdparty.map.location.LocationAddress;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CityBean extends LocationAddress implements Serializable {
    private String deliveryCenterName;

    public void setDeliveryCenterName(String deliveryCenterName) {
        this.deliveryCenterName = deliveryCenterName;
    }

    public String getDeliveryCenterName() {
        return deliveryCenterName;
    }

    @Override
    public String toString() {
        // Prints only deliveryCenterName; no inherited location value is shown.
        return "CityBean(deliveryCenterName=" + getDeliveryCenterName() + ")";
    }

    /**
     * The order is lon, lat, cityID, cityName, gis address, gis district, city code, delivery
     * center code, delivery center id, and readObject reads the same positions. This list differs
     * from the ones in AddressBean and StoreConfigBean, so each class's pair must be kept in step
     * on its own.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(lon);
        out.writeObject(lat);
        out.writeObject(cityID);
        out.writeObject(cityName);
        out.writeObject(getGisAddress());
        out.writeObject(getGisDistrict());
        out.writeObject(getCityCode());
        out.writeObject(getDeliveryCenterCode());
        out.writeObject(getDeliveryCenterId());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        lon = (String) in.readObject();
        lat = (String) in.readObject();
        cityID = (String) in.readObject();
        cityName = (String) in.readObject();
        setGisAddress((String) in.readObject());
        setGisDistrict((String) in.readObject());
        setCityCode((String) in.readObject());
        setDeliveryCenterCode((String) in.readObject());
        setDeliveryCenterId((String) in.readObject());
    }

}
