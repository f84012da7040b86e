// Stand-in for MagicIndicator: supplies a CommonNavigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {
  private final DataSetObservable mDataSetObservable = new DataSetObservable();

  public abstract int getCount();

  public abstract IPagerTitleView getTitleView(Context context, int index);

  public abstract IPagerIndicator getIndicator(Context context);

  public float getTitleWeight(Context context, int index) {
    return 1;
  }

  public final void registerDataSetObserver(DataSetObserver observer) {
    mDataSetObservable.registerObserver(observer);
  }

  public final void unregisterDataSetObserver(DataSetObserver observer) {
    mDataSetObservable.unregisterObserver(observer);
  }

  public final void notifyDataSetChanged() {
    mDataSetObservable.notifyChanged();
  }

  public final void notifyDataSetInvalidated() {
    mDataSetObservable.notifyInvalidated();
  }
}
