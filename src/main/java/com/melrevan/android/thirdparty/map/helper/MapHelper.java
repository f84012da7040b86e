package com.melrevan.android.thirdparty.map.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * Builds the intent that opens an installed map app with a route to a place. The place's name is
 * its gisAddress.
 */
public final class MapHelper {

    private MapHelper() {
    }

    /** Null when the map or the place is missing. */
    public static Intent getMapIntent(Context context, MapParams map, LocationAddress target) {
        if (map == null || target == null) {
            return null;
        }
        String name = target.getGisAddress() == null ? "" : Uri.encode(target.getGisAddress());
        String lat = target.getLat();
        String lon = target.getLon();
        String url;
        switch (map) {
            case GD:
                String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
                url = String.format(map.getMapUrl(), appName, lat, lon, name);
                break;
            case GOOGLE:
                url = String.format(map.getMapUrl(), lat, lon, name);
                break;
            default:
                url = String.format(map.getMapUrl(), name, lat, lon);
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(map.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
