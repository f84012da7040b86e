package com.melrevan.android.fruit.project.bean;

public class RedEnvelopeInfo {
}
