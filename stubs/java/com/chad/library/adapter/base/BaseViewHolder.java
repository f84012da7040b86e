// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a ViewHolder with cached child lookups and setters.
package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * Has only some of the library's setters and none of its long-click registration such as
 * addOnLongClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();
  private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
  private BaseQuickAdapter adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(@IdRes int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
    TextView view = getView(viewId);
    view.setText(strId);
    return this;
  }

  public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
    TextView view = getView(viewId);
    view.setTextColor(textColor);
    return this;
  }

  public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
    View view = getView(viewId);
    view.setBackgroundColor(color);
    return this;
  }

  public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
    View view = getView(viewId);
    view.setBackgroundResource(backgroundRes);
    return this;
  }

  public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
    ImageView view = getView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  public BaseViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
    ImageView view = getView(viewId);
    view.setImageDrawable(drawable);
    return this;
  }

  /** Shows the view when visible, else takes it out of the layout (GONE). */
  public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
    View view = getView(viewId);
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  /** Shows the view when visible, else hides it but keeps its space (INVISIBLE). */
  public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
    View view = getView(viewId);
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  public BaseViewHolder setEnabled(@IdRes int viewId, boolean enable) {
    View view = getView(viewId);
    view.setEnabled(enable);
    return this;
  }

  public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
    View view = getView(viewId);
    view.setTag(tag);
    return this;
  }

  public BaseViewHolder setTag(@IdRes int viewId, int key, Object tag) {
    View view = getView(viewId);
    view.setTag(key, tag);
    return this;
  }

  /** Routes clicks on the given child views to the adapter's OnItemChildClickListener. */
  @SuppressWarnings("unchecked")
  public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
    for (int viewId : viewIds) {
      childClickViewIds.add(viewId);
      View view = getView(viewId);
      if (view != null) {
        if (!view.isClickable()) {
          view.setClickable(true);
        }
        view.setOnClickListener(v -> {
          if (adapter != null && adapter.getOnItemChildClickListener() != null) {
            int position = getClickPosition();
            if (position != RecyclerView.NO_POSITION) {
              adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
            }
          }
        });
      }
    }
    return this;
  }

  public LinkedHashSet<Integer> getChildClickViewIds() {
    return childClickViewIds;
  }

  protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
    this.adapter = adapter;
    return this;
  }

  private int getClickPosition() {
    int position = getLayoutPosition();
    if (position == RecyclerView.NO_POSITION) {
      return position;
    }
    int headers = adapter == null ? 0 : adapter.getHeaderLayoutCount();
    return position >= headers ? position - headers : 0;
  }
}
