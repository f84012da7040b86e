package com.melrevan.android.fruit.project.list.b2c;

public class B2cOrderFilter {
}
