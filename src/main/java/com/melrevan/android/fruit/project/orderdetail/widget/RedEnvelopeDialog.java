package com.melrevan.android.fruit.project.orderdetail.widget;

public class RedEnvelopeDialog {
}
