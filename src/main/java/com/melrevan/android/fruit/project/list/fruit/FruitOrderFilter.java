package com.melrevan.android.fruit.project.list.fruit;

public class FruitOrderFilter {
}
