package com.melrevan.android.fruit.project.confirm.order.livedata;

public class ConfirmOrderLiveData {
}
