// Stand-in for androidx.appcompat:appcompat: AppCompatEditText, the platform EditText as AppCompat inflates it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain EditText: lacks the library's background tint support.
 */
public class AppCompatEditText extends android.widget.EditText {

    public AppCompatEditText(Context context) {
        this(context, null);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
