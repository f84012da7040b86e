// Stand-in for androidx.constraintlayout:constraintlayout: Group, whose visibility and elevation apply to the views it names.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLayoutFeatures();
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures();
    }

    protected void applyLayoutFeatures() {
        int visibility = getVisibility();
        float elevation = getElevation();
        for (View view : referencedViews()) {
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
            if (elevation > 0) {
                view.setTranslationZ(view.getTranslationZ() + elevation);
            }
        }
    }
}
