// Stand-in for androidx.appcompat:appcompat: AppCompatImageView, the platform ImageView as AppCompat inflates it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain ImageView: no app:srcCompat or tint support here.
 */
public class AppCompatImageView extends android.widget.ImageView {

    public AppCompatImageView(Context context) {
        this(context, null);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
