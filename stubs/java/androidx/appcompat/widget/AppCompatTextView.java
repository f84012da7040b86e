// Stand-in for androidx.appcompat:appcompat: AppCompatTextView, the platform TextView as AppCompat inflates it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain TextView: lacks the library's compat auto-size and tint.
 */
public class AppCompatTextView extends android.widget.TextView {

    public AppCompatTextView(Context context) {
        this(context, null);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
