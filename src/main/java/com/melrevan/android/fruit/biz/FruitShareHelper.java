package com.melrevan.android.fruit.biz;

public class FruitShareHelper {
}
