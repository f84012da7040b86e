package com.melrevan.android.fruitbiz.composite.adapters;

public class CouponCellAdapter {
}
