package com.melrevan.android.fruit.project.confirm.order.chain;

public class ExceptionChain {
}
