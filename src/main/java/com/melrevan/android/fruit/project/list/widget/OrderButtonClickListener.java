package com.melrevan.android.fruit.project.list.widget;

public interface OrderButtonClickListener {
}
