// Stand-in for androidx.appcompat:appcompat: AppCompatRadioButton, the platform RadioButton as AppCompat inflates it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain RadioButton: lacks the library's compat button tinting.
 */
public class AppCompatRadioButton extends android.widget.RadioButton {

    public AppCompatRadioButton(Context context) {
        this(context, null);
    }

    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public AppCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
