// Stand-in for androidx.constraintlayout:constraintlayout: Guideline, an invisible line other views can be tied to.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {

    public Guideline(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guideBegin = margin;
        params.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        params.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(params);
    }

    public void setGuidelineEnd(int margin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        params.guideEnd = margin;
        params.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(params);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        params.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        params.guidePercent = ratio;
        setLayoutParams(params);
    }
}
