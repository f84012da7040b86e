package com.melrevan.android.fruit.biz.location;

public class LocationLauncher {
}
