package com.melrevan.android.fruit.biz.location.chain;

public class DefaultDialogTask {
}
