package com.melrevan.android.fruit.project.orderdetail.cells;

public abstract class ListCell<T> {
}
