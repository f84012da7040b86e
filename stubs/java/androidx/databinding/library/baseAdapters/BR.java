// Stand-in for androidx.databinding:databinding-adapters: the library's BR, holding only the "all properties" id.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
