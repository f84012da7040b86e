/*
 * Keeps a list of items for a RecyclerView in step with what is shown: each mutator changes
 * dataList and then calls notifyDataSetChanged. onCreateViewHolder inflates the layout that the
 * subclass's bindLayout picks and has HolderFactory build a holder of holderClass.
 * onBindViewHolder runs the cover listeners, wires item clicks and long presses to the dispatch
 * loops, and then hands the item to the subclass's onItemUpdate. The adapter registers itself as
 * its own first click and long-click listener. As an AppHost it also exposes the activity and the
 * application context, and posts runnables through a shared WeakHandler.
 */
package com.melrevan.android.common.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.adapter.list.listener.HolderCoverListener;
import com.melrevan.android.common.adapter.list.listener.ItemCheckedListener;
import com.melrevan.android.common.adapter.list.listener.ItemClickListener;
import com.melrevan.android.common.adapter.list.listener.ItemLongClickListener;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.api.utils.ReflectUtils;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;
import com.melrevan.android.thread.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：管理数据以及点击、长按、选择、覆盖监听
 */
@Deprecated
public abstract class BaseRvAdapter<T, VH extends BaseRvHolder> extends RecyclerView.Adapter<VH> implements
        ItemClickListener<T, VH>, ItemLongClickListener<T, VH>, AppHost {

    /**
     * Holder type that HolderFactory builds for every row. The constructor sets it from the
     * runtime subclass's type arguments at index 1, which lines up with VH as the second
     * parameter. setHolderClass can replace it before any rows are created.
     */
    protected Class<VH> holderClass;
    protected LayoutInflater mInflater;
    private FragmentActivity activity;
    private Context context;
    private Fragment fragment;

    /**
     * Backing list for every position-based call. Mutators change it and then notify, because the
     * bound click handlers hold positions from the last bind.
     */
    protected ArrayList<T> dataList = new ArrayList<>();
    protected WeakHandler handler = new WeakHandler();

    /**
     * 单击事件
     */
    protected List<ItemClickListener<T, VH>> itemClickListeners = new ArrayList<>();
    /**
     * 长按事件
     */
    private List<ItemLongClickListener<T, VH>> itemLongClickListeners = new ArrayList<>();
    /**
     * 覆盖事件
     */
    private List<HolderCoverListener<VH>> itemHolderListeners = new ArrayList<>();
    /**
     * 选择事件
     */
    private List<ItemCheckedListener<T, VH>> itemCheckedListeners = new ArrayList<>();

    /**
     * When false, onBindViewHolder installs no dispatching click handlers and leaves whatever the
     * item view already had. The change takes effect on the next bind.
     */
    protected boolean enableClickListener = true;
    protected RecyclerView recyclerView;

    public BaseRvAdapter(Context context) {
        this.context = context;
        if (context instanceof FragmentActivity) {
            this.activity = (FragmentActivity) context;
        }
        this.holderClass = ReflectUtils.getClassGenericCast(getClass(), 1);
        FLogger.I.error("error", "holderClass==" + holderClass);
        mInflater = LayoutInflater.from(context);
        // The adapter is added first. Dispatch runs from the end of each list, so its own
        // onItemClick and onItemLongClick run after every listener added later.
        addItemClickListener(this);
        addItemLongClickListener(this);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setEnableClickListener(boolean enableClickListener) {
        this.enableClickListener = enableClickListener;
    }

    public void setHolderClass(Class<VH> holderClass) {
        this.holderClass = holderClass;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * 添加点击接口
     *
     * @param itemClickListener 点击监听
     */
    public void addItemClickListener(ItemClickListener itemClickListener) {
        itemClickListeners.add(itemClickListener);
    }

    public void addItemLongClickListener(ItemLongClickListener<T, VH> itemLongClickListener) {
        itemLongClickListeners.add(itemLongClickListener);
    }

    public void addItemCheckedListener(ItemCheckedListener<T, VH> checkedListener) {
        itemCheckedListeners.add(checkedListener);
    }

    public void addOnHolderCoverListener(HolderCoverListener<VH> holderCoverListener) {
        itemHolderListeners.add(holderCoverListener);
    }

    /***
     * 设置数据
     */
    public void setData(T[] data) {
        this.dataList.clear();
        if (data != null) {
            for (T ds : data) {
                this.dataList.add(ds);
            }
        }
        // Notifies even when data is null, so passing null empties the list on screen.
        notifyDataSetChanged();
    }

    /***
     * 追加数据Object
     */
    public void addData(T data) {
        getItemCount();
        if (data != null) {
            dataList.add(data);
        }
        // Notifies even when data was null and nothing was added.
        notifyDataSetChanged();
    }

    /***
     * 设置数据
     */
    public void setData(ArrayList<T> data) {
        this.dataList.clear();
        // Delegates to addData(List), which notifies even for an empty or null list, so the
        // cleared state still reaches the view.
        addData(data);
    }

    /***
     * 追加数据
     */
    public void addData(List<T> data) {
        if (!CollectionUtils.isEmpty(data)) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }


    /***
     * 追加数据
     */
    public void addData(T[] data) {
        // Unlike the List overload, an empty or null array returns without clearing or notifying
        // anything.
        if (!CollectionUtils.isEmpty(data)) {
            getItemCount();
            for (T ds : data) {
                dataList.add(ds);
            }
            notifyDataSetChanged();
        }
    }

    public void addData(int index, T data) {
        // Inserts only when the index passes CollectionUtils' bounds check against the current
        // list and the item is non-null. Otherwise nothing changes and no notification is sent.
        if (!CollectionUtils.isIndexOutArray(index, getDatas())) {
            if (data != null) {
                this.dataList.add(index, data);
                notifyDataSetChanged();
            }
        }
    }

    public void addData(int index, List<T> data) {
        if (!CollectionUtils.isIndexOutArray(index, getDatas())) {
            if (data != null && data.size() > 0) {
                this.dataList.addAll(index, data);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same as setData(ArrayList), but accepts any List.
     */
    public void addDataClear(List<T> data) {
        this.dataList.clear();
        addData(data);
    }

    /***
     * 删除数据
     */
    public void removeData(T data) {
        if (data != null) {
            // Removes the first element equal to data by equals, and notifies whether or not a
            // match was found.
            dataList.remove(data);
            notifyDataSetChanged();
        }
    }

    /***
     * 删除数据
     */
    public void removeData(int index) {
        // Ignores out-of-range indexes, negatives included, without notifying.
        if (index >= 0 && index < dataList.size()) {
            dataList.remove(index);
            notifyDataSetChanged();
        }
    }

    /***
     * 清空数据
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 显示数据
     */
    public ArrayList<T> getDatas() {
        // Returns the live list, so edits made through it skip the notifications the mutators
        // send.
        return dataList;
    }

    public void modifyData(T data) {
        // Replaces the first element equal to data with the passed instance at the same index. For
        // example, [a, b] with a new b2 where b2.equals(b) becomes [a, b2]. With no match the list
        // stays unchanged and no notification is sent.
        if (dataList.contains(data)) {
            int index = dataList.indexOf(data);
            if (index != -1) {
                dataList.remove(index);
                dataList.add(index, data);
                notifyDataSetChanged();
            }
        }
    }

    final protected int getPosition(T data) {
        return getDatas().indexOf(data);
    }

    /**
     * 是否为空
     */
    public boolean isDataEmpty() {
        return dataList == null ? true : dataList.isEmpty();
    }

    /**
     * 是否为最后一项
     */
    public boolean isLastItem(int position) {
        if (getDatas() == null) {
            return false;
        } else {
            // True only for the last index: with three items, position 2 gives true and 3 gives
            // false.
            return getDatas().size() - 1 == position ? true : false;
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout that bindLayout returns for this view type into parent without
        // attaching it. HolderFactory then builds a holder of holderClass from that view and this
        // adapter.
        BaseRvHolder holder = HolderFactory
                .newHolderInstance(LayoutInflater.from(parent.getContext())
                        .inflate(bindLayout(viewType), parent, false), this, holderClass);

        FLogger.I.error("error", "holder==" + holder);
        return (VH) holder;
    }

    public abstract int bindLayout(int viewType);

    @Override
    final public void onBindViewHolder(final VH holder, final int position) {

        // Cover listeners run first, newest added first, before the click wiring and before the
        // subclass's onItemUpdate.
        for (int i = itemHolderListeners.size() - 1; i >= 0; i--) {
            itemHolderListeners.get(i).onHolerCover(holder, position);
        }

        if (enableClickListener && holder != null) {
            // These lambdas capture the position from this bind, which is why every data change
            // rebinds through notifyDataSetChanged.
            holder.itemView.setOnClickListener(view -> {
                performItemClickerListener(position, holder);
            });
            holder.itemView.setOnLongClickListener(v -> {
                performItemLongClickerListener(position, holder);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
        // getItem returns null for a position outside the list, so onItemUpdate must accept a null
        // item.
        onItemUpdate(holder, getItem(position), position, getItemViewType(position));
    }

    @Override
    public void onItemClick(VH holder, T data, int position) {

    }

    @Override
    public void onItemLongClick(VH holder, T data, int position) {

    }

    /**
     * 执行点击事件
     */
    protected void performItemClickerListener(int position, VH holder) {

        // Walks from the last registered listener to the first. Each receives the holder, the item
        // at position (null if out of range) and the position.
        for (int i = itemClickListeners.size() - 1; i >= 0; i--) {
            itemClickListeners.get(i).onItemClick(holder, getItem(position), position);
        }
    }

    protected void performItemLongClickerListener(int position, VH holder) {
        for (int i = itemLongClickListeners.size() - 1; i >= 0; i--) {
            itemLongClickListeners.get(i).onItemLongClick(holder, getItem(position), position);
        }
    }

    /**
     * Dispatches to the checked listeners in the same last-added-first order as clicks.
     */
    protected void performItemCheckedListener(int position, VH holder) {
        for (int i = itemCheckedListeners.size() - 1; i >= 0; i--) {
            itemCheckedListeners.get(i).onItemChecked(holder, getItem(position), position);
        }
    }

    /**
     * 显示数据
     */
    public T getItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public FragmentActivity getTheActivity() {
        return activity;
    }

    @Override
    public Context getAppContext() {
        // Returns the application context of the constructor's context, not that context itself.
        return context.getApplicationContext();
    }




    @Override
    public void postUI(Runnable runnable) {
        // Runnables go through the handler created with the adapter, and removeCallbacks removes
        // pending ones posted here.
        handler.post(runnable);
    }

    @Override
    public void postDelay(Runnable runnable, int delay) {
        handler.postDelayed(runnable, delay);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * @param data      数据
     * @param position  在adapter中位置
     * @param viewItype 布局类型
     */
    public abstract void onItemUpdate(VH holder, T data, int position, int viewItype);

    public void onDestroy() {
        // Drops the activity reference and empties the list without calling notifyDataSetChanged.
        activity = null;
        if (getDatas() != null) {
            getDatas().clear();
        }
    }
}
