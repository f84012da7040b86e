package com.melrevan.android.fruit.category.bean;

public class KeyWordEntity {
}
