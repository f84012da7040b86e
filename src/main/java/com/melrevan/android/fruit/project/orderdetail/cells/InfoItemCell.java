package com.melrevan.android.fruit.project.orderdetail.cells;

public class InfoItemCell {
}
