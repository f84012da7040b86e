package com.melrevan.android.good.api.composite;

public abstract class ContainerAdapter<T> {
}
