package com.melrevan.android.fruit.project.list.store;

public class StoreButtonFilter {
}
