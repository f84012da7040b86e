package com.melrevan.android.good.api.composite;

public class LinearLayoutAdapter {
}
