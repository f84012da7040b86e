package com.melrevan.android.fruit.biz.presenter;

public class HomeOrderInfoPresenter {
}
