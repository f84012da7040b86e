// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a RecyclerView adapter with data list, header/footer/empty views,
// item and child click listeners and load-more; items are created from a layout and bound through convert().
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public static final int HEADER_VIEW = 0x00000111;
  public static final int LOADING_VIEW = 0x00000222;
  public static final int FOOTER_VIEW = 0x00000333;
  public static final int EMPTY_VIEW = 0x00000555;
  protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

  protected Context mContext;
  protected int mLayoutResId;
  protected LayoutInflater mLayoutInflater;
  protected List<T> mData;

  private LinearLayout mHeaderLayout;
  private LinearLayout mFooterLayout;
  private FrameLayout mEmptyLayout;
  private boolean mIsUseEmpty = true;
  private boolean mHeadAndEmptyEnable;
  private boolean mFootAndEmptyEnable;

  private boolean mNextLoadEnable = false;
  private boolean mLoadMoreEnable = false;
  private boolean mLoading = false;
  private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
  private RequestLoadMoreListener mRequestLoadMoreListener;
  private int mPreLoadNumber = 1;

  private OnItemClickListener mOnItemClickListener;
  private OnItemLongClickListener mOnItemLongClickListener;
  private OnItemChildClickListener mOnItemChildClickListener;

  private RecyclerView mRecyclerView;

  public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    if (layoutResId != 0) {
      this.mLayoutResId = layoutResId;
    }
  }

  public BaseQuickAdapter(@Nullable List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(@LayoutRes int layoutResId) {
    this(layoutResId, null);
  }

  // ---- data ----

  public void setNewData(@Nullable List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    if (mRequestLoadMoreListener != null) {
      mNextLoadEnable = true;
      mLoadMoreEnable = true;
      mLoading = false;
      mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }
    notifyDataSetChanged();
  }

  /** Swaps in the callback's new list and tells the RecyclerView only what changed against the old one. */
  public void setNewDiffData(@NonNull BaseQuickDiffCallback<T> baseQuickDiffCallback) {
    baseQuickDiffCallback.setOldList(getData());
    int oldSize = baseQuickDiffCallback.getOldListSize();
    int newSize = baseQuickDiffCallback.getNewListSize();
    int start = 0;
    while (start < oldSize && start < newSize && baseQuickDiffCallback.areItemsTheSame(start, start)) {
      start++;
    }
    int oldEnd = oldSize;
    int newEnd = newSize;
    while (oldEnd > start && newEnd > start && baseQuickDiffCallback.areItemsTheSame(oldEnd - 1, newEnd - 1)) {
      oldEnd--;
      newEnd--;
    }
    int header = getHeaderLayoutCount();
    for (int i = 0; i < start; i++) {
      if (!baseQuickDiffCallback.areContentsTheSame(i, i)) {
        notifyItemChanged(i + header);
      }
    }
    for (int i = 0; oldEnd + i < oldSize; i++) {
      if (!baseQuickDiffCallback.areContentsTheSame(oldEnd + i, newEnd + i)) {
        notifyItemChanged(oldEnd + i + header);
      }
    }
    int removed = oldEnd - start;
    int inserted = newEnd - start;
    int changed = Math.min(removed, inserted);
    if (changed > 0) {
      notifyItemRangeChanged(start + header, changed);
    }
    if (removed > changed) {
      notifyItemRangeRemoved(start + changed + header, removed - changed);
    } else if (inserted > changed) {
      notifyItemRangeInserted(start + changed + header, inserted - changed);
    }
    this.mData = baseQuickDiffCallback.getNewList();
  }

  public void replaceData(@NonNull Collection<? extends T> data) {
    if (data != mData) {
      mData.clear();
      mData.addAll(data);
    }
    notifyDataSetChanged();
  }

  public void addData(int position, @NonNull T data) {
    mData.add(position, data);
    notifyItemInserted(position + getHeaderLayoutCount());
    compatibilityDataSizeChanged(1);
  }

  public void addData(@NonNull T data) {
    mData.add(data);
    notifyItemInserted(mData.size() + getHeaderLayoutCount());
    compatibilityDataSizeChanged(1);
  }

  public void addData(int position, @NonNull Collection<? extends T> newData) {
    mData.addAll(position, newData);
    notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
    compatibilityDataSizeChanged(newData.size());
  }

  public void addData(@NonNull Collection<? extends T> newData) {
    mData.addAll(newData);
    notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    compatibilityDataSizeChanged(newData.size());
  }

  public void remove(int position) {
    mData.remove(position);
    int internalPosition = position + getHeaderLayoutCount();
    notifyItemRemoved(internalPosition);
    compatibilityDataSizeChanged(0);
    notifyItemRangeChanged(internalPosition, mData.size() - internalPosition);
  }

  public void setData(int index, @NonNull T data) {
    mData.set(index, data);
    notifyItemChanged(index + getHeaderLayoutCount());
  }

  public void refreshNotifyItemChanged(int position) {
    notifyItemChanged(position + getHeaderLayoutCount());
  }

  private void compatibilityDataSizeChanged(int size) {
    int dataSize = mData == null ? 0 : mData.size();
    if (dataSize == size) {
      notifyDataSetChanged();
    }
  }

  @NonNull
  public List<T> getData() {
    return mData;
  }

  @Nullable
  public T getItem(int position) {
    if (position >= 0 && position < mData.size()) {
      return mData.get(position);
    }
    return null;
  }

  // ---- counts and types ----

  @Override
  public int getItemCount() {
    int count;
    if (getEmptyViewCount() == 1) {
      count = 1;
      if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
        count++;
      }
      if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
        count++;
      }
    } else {
      count = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    if (getEmptyViewCount() == 1) {
      boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
      switch (position) {
        case 0:
          return header ? HEADER_VIEW : EMPTY_VIEW;
        case 1:
          return header ? EMPTY_VIEW : FOOTER_VIEW;
        case 2:
          return FOOTER_VIEW;
        default:
          return EMPTY_VIEW;
      }
    }
    int numHeaders = getHeaderLayoutCount();
    if (position < numHeaders) {
      return HEADER_VIEW;
    }
    int adjPosition = position - numHeaders;
    int adapterCount = mData.size();
    if (adjPosition < adapterCount) {
      return getDefItemViewType(adjPosition);
    }
    adjPosition = adjPosition - adapterCount;
    if (adjPosition < getFooterLayoutCount()) {
      return FOOTER_VIEW;
    }
    return LOADING_VIEW;
  }

  protected int getDefItemViewType(int position) {
    return 0;
  }

  protected boolean isFixedViewType(int type) {
    return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
  }

  // ---- view holders ----

  @NonNull
  @Override
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    this.mContext = parent.getContext();
    this.mLayoutInflater = LayoutInflater.from(mContext);
    K baseViewHolder;
    switch (viewType) {
      case LOADING_VIEW:
        baseViewHolder = getLoadingView(parent);
        break;
      case HEADER_VIEW:
        detach(mHeaderLayout);
        baseViewHolder = createBaseViewHolder(mHeaderLayout);
        break;
      case EMPTY_VIEW:
        detach(mEmptyLayout);
        baseViewHolder = createBaseViewHolder(mEmptyLayout);
        break;
      case FOOTER_VIEW:
        detach(mFooterLayout);
        baseViewHolder = createBaseViewHolder(mFooterLayout);
        break;
      default:
        baseViewHolder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(baseViewHolder);
    }
    baseViewHolder.setAdapter(this);
    return baseViewHolder;
  }

  private static void detach(View view) {
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(view);
    }
  }

  private K getLoadingView(ViewGroup parent) {
    View view = mLoadMoreView.createView(parent);
    K holder = createBaseViewHolder(view);
    holder.itemView.setOnClickListener(v -> {
      if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
        notifyLoadMoreToLoading();
      }
    });
    return holder;
  }

  public void notifyLoadMoreToLoading() {
    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING) {
      return;
    }
    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    notifyItemChanged(getLoadMoreViewPosition());
  }

  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, mLayoutResId);
  }

  protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
    return createBaseViewHolder(getItemView(layoutResId, parent));
  }

  protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
    if (mLayoutInflater == null) {
      mLayoutInflater = LayoutInflater.from(parent.getContext());
    }
    return mLayoutInflater.inflate(layoutResId, parent, false);
  }

  /** Creates the holder type K named in the adapter's generic signature, else a plain BaseViewHolder. */
  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    Class<?> temp = getClass();
    Class<?> z = null;
    while (z == null && temp != null) {
      z = getInstancedGenericKClass(temp);
      temp = temp.getSuperclass();
    }
    K k = null;
    if (z != null) {
      k = createGenericKInstance(z, view);
    }
    return k != null ? k : (K) new BaseViewHolder(view);
  }

  @SuppressWarnings("unchecked")
  private K createGenericKInstance(Class<?> z, View view) {
    try {
      if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
        Class<?> outer = z.getEnclosingClass();
        Object outerInstance = outer.isInstance(this) ? this : enclosingInstanceOf(outer);
        Constructor<?> constructor = z.getDeclaredConstructor(outer, View.class);
        constructor.setAccessible(true);
        return (K) constructor.newInstance(outerInstance, view);
      }
      Constructor<?> constructor = z.getDeclaredConstructor(View.class);
      constructor.setAccessible(true);
      return (K) constructor.newInstance(view);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }

  private Object enclosingInstanceOf(Class<?> outer) throws IllegalAccessException {
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
      for (java.lang.reflect.Field f : c.getDeclaredFields()) {
        if (f.isSynthetic() && outer.isAssignableFrom(f.getType())) {
          f.setAccessible(true);
          return f.get(this);
        }
      }
    }
    return null;
  }

  private Class<?> getInstancedGenericKClass(Class<?> z) {
    Type type = z.getGenericSuperclass();
    if (type instanceof ParameterizedType) {
      for (Type temp : ((ParameterizedType) type).getActualTypeArguments()) {
        if (temp instanceof Class) {
          if (BaseViewHolder.class.isAssignableFrom((Class<?>) temp)) {
            return (Class<?>) temp;
          }
        } else if (temp instanceof ParameterizedType) {
          Type rawType = ((ParameterizedType) temp).getRawType();
          if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) rawType)) {
            return (Class<?>) rawType;
          }
        }
      }
    }
    return null;
  }

  protected void bindViewClickListener(final BaseViewHolder baseViewHolder) {
    if (baseViewHolder == null) {
      return;
    }
    final View view = baseViewHolder.itemView;
    if (mOnItemClickListener != null) {
      view.setOnClickListener(v -> {
        int position = baseViewHolder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
      });
    }
    if (mOnItemLongClickListener != null) {
      view.setOnLongClickListener(v -> {
        int position = baseViewHolder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
          return false;
        }
        return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
      });
    }
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    autoLoadMore(position);
    switch (holder.getItemViewType()) {
      case LOADING_VIEW:
        mLoadMoreView.convert(holder);
        break;
      case HEADER_VIEW:
      case EMPTY_VIEW:
      case FOOTER_VIEW:
        break;
      default:
        convert(holder, getItem(position - getHeaderLayoutCount()));
        break;
    }
  }

  protected abstract void convert(@NonNull K helper, T item);

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof GridLayoutManager) {
      final GridLayoutManager gridManager = (GridLayoutManager) manager;
      final GridLayoutManager.SpanSizeLookup defSpanSizeLookup = gridManager.getSpanSizeLookup();
      gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          int type = getItemViewType(position);
          if (isFixedViewType(type)) {
            return gridManager.getSpanCount();
          }
          return defSpanSizeLookup == null ? 1 : defSpanSizeLookup.getSpanSize(position);
        }
      });
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull K holder) {
    super.onViewAttachedToWindow(holder);
    if (isFixedViewType(holder.getItemViewType())) {
      setFullSpan(holder);
    }
  }

  protected void setFullSpan(RecyclerView.ViewHolder holder) {
    if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
    }
  }

  // ---- recycler view ----

  public void bindToRecyclerView(RecyclerView recyclerView) {
    if (getRecyclerView() != null) {
      throw new RuntimeException("Don't bind twice");
    }
    mRecyclerView = recyclerView;
    recyclerView.setAdapter(this);
  }

  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  // ---- header / footer ----

  public LinearLayout getHeaderLayout() {
    return mHeaderLayout;
  }

  public LinearLayout getFooterLayout() {
    return mFooterLayout;
  }

  public int addHeaderView(View header) {
    return addHeaderView(header, -1);
  }

  public int addHeaderView(View header, int index) {
    return addHeaderView(header, index, LinearLayout.VERTICAL);
  }

  public int addHeaderView(View header, int index, int orientation) {
    if (mHeaderLayout == null) {
      mHeaderLayout = newFixedLayout(header.getContext(), orientation);
    }
    int childCount = mHeaderLayout.getChildCount();
    if (index < 0 || index > childCount) {
      index = childCount;
    }
    mHeaderLayout.addView(header, index);
    if (mHeaderLayout.getChildCount() == 1) {
      int position = getHeaderViewPosition();
      if (position != -1) {
        notifyItemInserted(position);
      }
    }
    return index;
  }

  public int setHeaderView(View header) {
    return setHeaderView(header, 0);
  }

  public int setHeaderView(View header, int index) {
    if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
      return addHeaderView(header, index);
    }
    mHeaderLayout.removeViewAt(index);
    mHeaderLayout.addView(header, index);
    return index;
  }

  public void removeAllHeaderView() {
    if (getHeaderLayoutCount() == 0) {
      return;
    }
    mHeaderLayout.removeAllViews();
    int position = getHeaderViewPosition();
    if (position != -1) {
      notifyItemRemoved(position);
    }
  }

  public int addFooterView(View footer) {
    return addFooterView(footer, -1);
  }

  public int addFooterView(View footer, int index) {
    return addFooterView(footer, index, LinearLayout.VERTICAL);
  }

  public int addFooterView(View footer, int index, int orientation) {
    if (mFooterLayout == null) {
      mFooterLayout = newFixedLayout(footer.getContext(), orientation);
    }
    int childCount = mFooterLayout.getChildCount();
    if (index < 0 || index > childCount) {
      index = childCount;
    }
    mFooterLayout.addView(footer, index);
    if (mFooterLayout.getChildCount() == 1) {
      int position = getFooterViewPosition();
      if (position != -1) {
        notifyItemInserted(position);
      }
    }
    return index;
  }

  public void removeAllFooterView() {
    if (getFooterLayoutCount() == 0) {
      return;
    }
    mFooterLayout.removeAllViews();
    int position = getFooterViewPosition();
    if (position != -1) {
      notifyItemRemoved(position);
    }
  }

  private static LinearLayout newFixedLayout(Context context, int orientation) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(orientation);
    if (orientation == LinearLayout.VERTICAL) {
      layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    } else {
      layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    return layout;
  }

  public int getHeaderLayoutCount() {
    return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int getFooterLayoutCount() {
    return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
  }

  private int getHeaderViewPosition() {
    if (getEmptyViewCount() == 1) {
      return mHeadAndEmptyEnable ? 0 : -1;
    }
    return 0;
  }

  private int getFooterViewPosition() {
    if (getEmptyViewCount() == 1) {
      int position = 1;
      if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
        position++;
      }
      return mFootAndEmptyEnable ? position : -1;
    }
    return getHeaderLayoutCount() + mData.size();
  }

  // ---- empty view ----

  public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
    setEmptyView(view);
  }

  public void setEmptyView(int layoutResId) {
    if (mRecyclerView == null) {
      throw new RuntimeException("please bind recyclerView first!");
    }
    setEmptyView(layoutResId, mRecyclerView);
  }

  public void setEmptyView(View emptyView) {
    int oldItemCount = getItemCount();
    boolean insert = false;
    if (mEmptyLayout == null) {
      mEmptyLayout = new FrameLayout(emptyView.getContext());
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
      if (lp != null) {
        layoutParams.width = lp.width;
        layoutParams.height = lp.height;
      }
      mEmptyLayout.setLayoutParams(layoutParams);
      insert = true;
    }
    mEmptyLayout.removeAllViews();
    detach(emptyView);
    mEmptyLayout.addView(emptyView);
    mIsUseEmpty = true;
    if (insert && getEmptyViewCount() == 1) {
      int position = 0;
      if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
        position++;
      }
      if (getItemCount() > oldItemCount) {
        notifyItemInserted(position);
      } else {
        notifyDataSetChanged();
      }
    }
  }

  public View getEmptyView() {
    return mEmptyLayout;
  }

  public void isUseEmpty(boolean isUseEmpty) {
    mIsUseEmpty = isUseEmpty;
  }

  public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
    setHeaderFooterEmpty(isHeadAndEmpty, false);
  }

  public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
    mHeadAndEmptyEnable = isHeadAndEmpty;
    mFootAndEmptyEnable = isFootAndEmpty;
  }

  public int getEmptyViewCount() {
    if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
      return 0;
    }
    if (!mIsUseEmpty) {
      return 0;
    }
    return mData.size() != 0 ? 0 : 1;
  }

  // ---- load more ----

  public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
    mRequestLoadMoreListener = requestLoadMoreListener;
    mNextLoadEnable = true;
    mLoadMoreEnable = true;
    mLoading = false;
    if (mRecyclerView == null) {
      mRecyclerView = recyclerView;
    }
  }

  public void setLoadMoreView(LoadMoreView loadingView) {
    this.mLoadMoreView = loadingView;
  }

  public void setPreLoadNumber(int preLoadNumber) {
    if (preLoadNumber > 1) {
      mPreLoadNumber = preLoadNumber;
    }
  }

  public int getLoadMoreViewCount() {
    if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
      return 0;
    }
    if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) {
      return 0;
    }
    return mData.size() == 0 ? 0 : 1;
  }

  public int getLoadMoreViewPosition() {
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
  }

  public boolean isLoading() {
    return mLoading;
  }

  public boolean isLoadMoreEnable() {
    return mLoadMoreEnable;
  }

  public void setEnableLoadMore(boolean enable) {
    int oldLoadMoreCount = getLoadMoreViewCount();
    mLoadMoreEnable = enable;
    int newLoadMoreCount = getLoadMoreViewCount();
    if (oldLoadMoreCount == 1) {
      if (newLoadMoreCount == 0) {
        notifyItemRemoved(getLoadMoreViewPosition());
      }
    } else if (newLoadMoreCount == 1) {
      mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
      notifyItemInserted(getLoadMoreViewPosition());
    }
  }

  public void loadMoreComplete() {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    mLoading = false;
    mNextLoadEnable = true;
    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    notifyItemChanged(getLoadMoreViewPosition());
  }

  public void loadMoreEnd() {
    loadMoreEnd(false);
  }

  public void loadMoreEnd(boolean gone) {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    mLoading = false;
    mNextLoadEnable = false;
    mLoadMoreView.setLoadMoreEndGone(gone);
    if (gone) {
      notifyItemRemoved(getLoadMoreViewPosition());
    } else {
      mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
      notifyItemChanged(getLoadMoreViewPosition());
    }
  }

  public void loadMoreFail() {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    mLoading = false;
    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    notifyItemChanged(getLoadMoreViewPosition());
  }

  private void autoLoadMore(int position) {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    if (position < getItemCount() - mPreLoadNumber) {
      return;
    }
    if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
      return;
    }
    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
    if (!mLoading) {
      mLoading = true;
      if (mRecyclerView != null) {
        mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
      } else {
        mRequestLoadMoreListener.onLoadMoreRequested();
      }
    }
  }

  // ---- listeners ----

  public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    mOnItemLongClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    mOnItemChildClickListener = listener;
  }

  public final OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public final OnItemChildClickListener getOnItemChildClickListener() {
    return mOnItemChildClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }
}
