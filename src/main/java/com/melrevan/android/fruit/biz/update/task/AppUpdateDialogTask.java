package com.melrevan.android.fruit.biz.update.task;

public class AppUpdateDialogTask {
}
