package com.melrevan.android.fruit.project.list;

public class OrderActions {
}
