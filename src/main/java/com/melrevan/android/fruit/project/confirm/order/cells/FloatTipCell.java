package com.melrevan.android.fruit.project.confirm.order.cells;

public class FloatTipCell {
}
