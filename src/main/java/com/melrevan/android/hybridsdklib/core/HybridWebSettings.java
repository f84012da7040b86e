package com.melrevan.android.hybridsdklib.core;

/** Settings the app changes on a hybrid web view. Layout: 0 single column, 1 narrow, 2 normal. */
public abstract class HybridWebSettings {
    public abstract void setLayoutAlgorithm(int layoutAlgorithm);
}
