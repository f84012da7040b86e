// Stand-in for youth Banner: the pages adapter; pads the list by one page at each end for endless looping and binds
// each page with its real position, routing clicks to the OnBannerListener.
package com.youth.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.holder.IViewHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements IViewHolder<T, VH> {
  protected List<T> mDatas = new ArrayList<>();
  private OnBannerListener<T> mOnBannerListener;
  private VH mViewHolder;
  private int mIncreaseCount = 2;

  public BannerAdapter(List<T> datas) {
    setDatas(datas);
  }

  public void setDatas(List<T> datas) {
    if (datas == null) {
      datas = new ArrayList<>();
    }
    mDatas = datas;
    notifyDataSetChanged();
  }

  public T getData(int position) {
    return mDatas.get(position);
  }

  public T getRealData(int position) {
    return mDatas.get(getRealPosition(position));
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    mViewHolder = holder;
    final int real = getRealPosition(position);
    final T data = mDatas.get(real);
    onBindView(holder, data, real, getRealCount());
    if (mOnBannerListener != null) {
      holder.itemView.setOnClickListener(view -> mOnBannerListener.OnBannerClick(data, real));
    }
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return onCreateHolder(parent, viewType);
  }

  @Override
  public int getItemCount() {
    return getRealCount() > 1 ? getRealCount() + mIncreaseCount : getRealCount();
  }

  public int getRealCount() {
    return mDatas == null ? 0 : mDatas.size();
  }

  /** Maps an adapter position to the data position (the padding pages show the last and first item). */
  public int getRealPosition(int position) {
    int realCount = getRealCount();
    if (realCount == 0) {
      return 0;
    }
    if (mIncreaseCount == 0 || realCount <= 1) {
      return position % realCount;
    }
    if (position == 0) {
      return realCount - 1;
    }
    if (position == realCount + 1) {
      return 0;
    }
    return position - 1;
  }

  public void setOnBannerListener(OnBannerListener<T> listener) {
    this.mOnBannerListener = listener;
  }

  public VH getViewHolder() {
    return mViewHolder;
  }

  public void setIncreaseCount(int increaseCount) {
    this.mIncreaseCount = increaseCount;
  }
}
