package com.melrevan.android.fruit.biz.update;

public class VersionUpdateManager {
}
