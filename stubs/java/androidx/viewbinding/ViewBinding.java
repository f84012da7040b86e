// Stand-in for androidx.viewbinding:viewbinding: ViewBinding, the interface of generated view-binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
