package com.melrevan.android.fruit.project.pay;

public class PayManager {
}
