package com.melrevan.android.fruit.biz.gooddetail.adapter;

public class GoodsDetailBannerAdapter {
}
