package com.melrevan.android.componentservice;

/**
 * Binding-variable ids of this module, the same numbers the mapper's InnerBrLookup names.
 */
public class BR {
    public static final int _all = 0;

    public static final int onClick = 4;
}
