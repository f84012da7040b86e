// Stand-in for androidx.constraintlayout:constraintlayout: ConstraintHelper, a zero-size view naming other views by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads "constraint_referenced_ids" (comma-separated id names) and resolves them to ids in the app's
 * resources; draws nothing and takes no room.
 */
public abstract class ConstraintHelper extends View {
    private int[] mIds = new int[0];
    private String mReferenceIds;

    public ConstraintHelper(Context context) {
        this(context, null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only constraint_referenced_ids is read; constraint_referenced_tags is ignored,
                // unlike the library.
                if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                    mReferenceIds = attrs.getAttributeValue(i);
                    setIds(mReferenceIds);
                }
            }
        }
    }

    private void setIds(String idList) {
        if (idList == null) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (String part : idList.split(",")) {
            String name = part.trim();
            if (name.isEmpty()) {
                continue;
            }
            int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
            if (id == 0) {
                id = getResources().getIdentifier(getContext().getPackageName() + ":id/" + name, null, null);
            }
            if (id != 0) {
                ids.add(id);
            }
        }
        mIds = new int[ids.size()];
        for (int i = 0; i < mIds.length; i++) {
            mIds[i] = ids.get(i);
        }
    }

    public int[] getReferencedIds() {
        return mIds.clone();
    }

    public void setReferencedIds(int[] ids) {
        mIds = ids == null ? new int[0] : ids.clone();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Views of the parent this helper names. */
    protected List<View> referencedViews() {
        List<View> views = new ArrayList<>();
        ViewParent parent = getParent();
        if (parent instanceof View) {
            for (int id : mIds) {
                View view = ((View) parent).findViewById(id);
                if (view != null) {
                    views.add(view);
                }
            }
        }
        return views;
    }

    /**
     * Empty here, unlike the library, which rebuilds its helper widget from the referenced ids
     * before layout.
     */
    public void updatePreLayout(ConstraintLayout container) {
    }
}
