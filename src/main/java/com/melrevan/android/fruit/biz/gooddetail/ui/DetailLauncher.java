package com.melrevan.android.fruit.biz.gooddetail.ui;

public class DetailLauncher {
}
