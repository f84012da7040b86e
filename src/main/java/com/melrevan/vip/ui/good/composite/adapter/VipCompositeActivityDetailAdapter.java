/*
 * Feeds a list view with one row per TogetherMoudle, and each row holds its own nested list or
 * grid. getItemViewType maps the module's type string to one of four view types. createItemView
 * inflates the matching layout and createViewHolder binds the matching holder, which getView keeps
 * in the view's tag for reuse. On every getView, the holder's nested view gets a fresh inner
 * adapter built from the module's picture or goods list, and item clicks are forwarded to the
 * listeners given through the setters.
 */
package com.melrevan.vip.ui.good.composite.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.basic.widget.list.GridViewNoSlide;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.activity.TogetherMoudle;
import com.melrevan.buy.ui.adapters.PromotionBImgAdapter;
import com.melrevan.buy.ui.good.composite.adapter.CompositeActivityDetailCouponGroupAdapter;
import com.melrevan.buy.ui.view.ListViewNoSlide;
import com.melrevan.vip.common.adapter.DoubleRowGoodsAdapter;
import com.melrevan.vip.common.adapter.SingleRowGoodsAdapter;
import com.melrevan.vip.ui.good.composite.listener.AddToCartListener;
import com.melrevan.vip.ui.good.composite.listener.GoodClickListener;
import com.melrevan.vip.ui.good.composite.listener.ImageTemplateClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * * VipCompositeActivityDetailAdapter类说明 : vip综合活动详情
 */
public class VipCompositeActivityDetailAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0 and getItem returns null. It may also be the
     * caller's own list, because filterModules passes input through unchanged when filtering is
     * off.
     */
    private List<TogetherMoudle> togetherModuleList;
    /**
     * Passed to each SingleRowGoodsAdapter. Only the first constructor sets it, so with the second
     * it stays null.
     */
    private View parentView;
    
    /**
     * Module type strings as returned by TogetherMoudle.getType(). getItemViewType maps each one
     * to a view type below, for example "3" to 2.
     */
    private final String TYPE_IMAGE_TEMPLATE = "1";
    private final String TYPE_SINGLE_ROW = "2";// 每行一个
    private final String TYPE_DOUBLE_ROW = "3";// 每行两个
    private final String TYPE_COUPON_GROUP = "4"; //优惠券组
    
    /**
     * View types must stay within 0 to VIEW_TYPE_COUNT - 1, because the list view uses them to
     * index its pools of recycled rows.
     */
    private final int VIEW_TYPE_IMAGE_TEMPLATE = 0;
    private final int VIEW_TYPE_SINGLE_ROW = 1;// view类型1由1行1列组成
    private final int VIEW_TYPE_DOUBLE_ROW = 2;// view类型2由1行2列组成
    private final int VIEW_TYPE_COUPON_GROUP = 3;// view类型3由1行1列构成
    private final int VIEW_TYPE_COUNT = 4;
    
    private GoodClickListener singleLineListener;
    private GoodClickListener doubleLineListener;
    /**
     * When true, filterModules keeps only image-template modules. It must be set before any list
     * is filtered, which the second constructor does.
     */
    private boolean onlyImageTemplates = false;
    private ImageTemplateClickListener couponGroupListener;
    private ImageTemplateClickListener imageTemplateListener;
    private AddToCartListener addToCartListener;
    
    /**
     * The cart listener is copied into each inner goods adapter when getView builds it, so a later
     * change only reaches rows rendered afterwards.
     */
    public void setAddToCartOnClickListener(AddToCartListener listener) {
        this.addToCartListener = listener;
    }
    
    /**
     * Unlike the cart listener, this and the other click listeners are read at the moment of a
     * click, so setting them after rows are shown still takes effect.
     */
    public void setImageTemplateOnClickListener(ImageTemplateClickListener listener) {
        this.imageTemplateListener = listener;
    }
    
    public void setCouponGroupOnClickListener(ImageTemplateClickListener listener) {
        this.couponGroupListener = listener;
    }
    
    public void setSingleLineOnClickListener(GoodClickListener listener) {
        this.singleLineListener = listener;
    }
    
    public void setDoubleLineOnClickListener(GoodClickListener listener) {
        this.doubleLineListener = listener;
    }
    
    /**
     * Filtering is off here because onlyImageTemplates is still false, so the given list is kept
     * as is.
     */
    public VipCompositeActivityDetailAdapter(List<TogetherMoudle> togetherModuleList, View parentView) {
        this.togetherModuleList = filterModules(togetherModuleList);
        this.parentView = parentView;
    }
    
    public VipCompositeActivityDetailAdapter(List<TogetherMoudle> togetherModuleList, boolean onlyImageTemplates) {
        // The flag is assigned before filterModules runs; in the other order the list would pass
        // through unfiltered.
        this.onlyImageTemplates = onlyImageTemplates;
        this.togetherModuleList = filterModules(togetherModuleList);
    }
    
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
    
    /**
     * Replaces the current list with a new list holding a copy of the argument. A null
     * argument leaves the adapter empty.
     */
    public void notifyDataChanged(List<TogetherMoudle> _togetherModuleList) {
        List<TogetherMoudle> newList = new ArrayList<>();
        if (_togetherModuleList != null) {
            newList.addAll(filterModules(_togetherModuleList));
        }
        this.togetherModuleList = newList;
        notifyDataSetChanged();
    }
    
    /**
     * Replaces the list without notifying the view, so notifyDataChanged() is needed afterwards
     * for the list view to redraw.
     */
    public void setTogetherModuleList(List<TogetherMoudle> _togetherModuleList) {
        this.togetherModuleList = filterModules(_togetherModuleList);
    }
    
    public List<TogetherMoudle> getTogetherModuleList() {
        return togetherModuleList;
    }
    
    @Override
    public int getCount() {
        return null != togetherModuleList ? togetherModuleList.size() : 0;
    }
    
    /**
     * Returns tmpModules itself, even if it is null, when filtering is off. Otherwise it builds a
     * new list of the non-null modules whose type equals "1", and a null or empty input gives an
     * empty list, never null. For example, types ["1", "2", null module, "1"] yield the two "1"
     * modules in their order.
     */
    private List<TogetherMoudle> filterModules(List<TogetherMoudle> tmpModules) {
        if (!onlyImageTemplates) {
            return tmpModules;
        }
        List<TogetherMoudle> list = new ArrayList<>();
        if (null != tmpModules && 0 < tmpModules.size()) {
            for (TogetherMoudle module : tmpModules) {
                if (null != module) {
                    if (TextUtils.equals(module.getType(), TYPE_IMAGE_TEMPLATE)) {
                        list.add(module);
                    }
                }
            }
        }
        return list;
    }
    
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
    
    @Override
    public Object getItem(int position) {
        return null != togetherModuleList ? togetherModuleList.get(position) : null;
    }
    
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow its module when the list changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TogetherMoudle model = togetherModuleList.get(position);

        // The list view hands back a recycled view only for the same view type, so the tag of
        // convertView holds the holder class that matches this row.
        int viewType = getItemViewType(position);
        BaseViewHolder viewHolder;
        if(convertView == null) {
            convertView = createItemView(viewType, parent);
            viewHolder = createViewHolder(viewType, convertView);
            // Guards against the null that createItemView returns when the parent has no context.
            if(convertView != null) {
                convertView.setTag(viewHolder);
            }
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        // For a null module only an image-template holder is cleared; holders of other kinds keep
        // the adapter from the view's earlier use.
        if (null == model) {
            if (viewHolder instanceof ImageTemplateViewHolder) {
                ((ImageTemplateViewHolder) viewHolder).lvImageTemplate.setAdapter(null);
            }
        } else if (viewHolder instanceof ImageTemplateViewHolder) {
            ImageTemplateViewHolder holder = (ImageTemplateViewHolder) viewHolder;
            // Each call builds a new inner adapter, so scrolling back to a row rebuilds its nested
            // list.
            PromotionBImgAdapter imgAdapter = new PromotionBImgAdapter(model.getActivityPicList(), parent.getContext());
            holder.lvImageTemplate.setAdapter(imgAdapter);
            // The listener captures this row's model and position, so the callback receives the
            // clicked picture together with the outer row position and the inner item position.
            holder.lvImageTemplate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
                    if(null != imageTemplateListener) {
                        imageTemplateListener.onItemClick(model.getActivityPicList().get(itemPosition), position, itemPosition);
                    }
                }
            });
        } else if (viewHolder instanceof SingleRowViewHolder) {
            SingleRowGoodsAdapter adapter = new SingleRowGoodsAdapter(model.getGoodsList(), parent.getContext(), parentView);
            adapter.setAddToCartOnClickListener(addToCartListener);
            SingleRowViewHolder holder = (SingleRowViewHolder) viewHolder;
            holder.lvSingleRow.setAdapter(adapter);
            // Only the clicked goods item is forwarded, with no positions, unlike the image and
            // coupon callbacks.
            holder.lvSingleRow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
                    if(null != singleLineListener) {
                        singleLineListener.onItemClick(model.getGoodsList().get(itemPosition));
                    }
                }
            });
        } else if (viewHolder instanceof DoubleRowViewHolder) {
            // Double-row goods go into a grid, and the inner adapter receives a fixed label string
            // and the cart listener before it is attached.
            DoubleRowGoodsAdapter adapter = new DoubleRowGoodsAdapter(model.getGoodsList(), parent.getContext());
            adapter.setAddCartSensor(null, "21005_次日达综合专题&2100501002_商品图片");
            adapter.setAddToCartOnClickListener(addToCartListener);
            DoubleRowViewHolder holder = (DoubleRowViewHolder) viewHolder;
            holder.gvDoubleRow.setAdapter(adapter);
        } else if (viewHolder instanceof CouponGroupViewHolder) {
            CouponGroupViewHolder holder = (CouponGroupViewHolder) viewHolder;
            // Coupon groups read the module's picture list, as image templates do, but send their
            // clicks to couponGroupListener.
            CompositeActivityDetailCouponGroupAdapter adapter = new CompositeActivityDetailCouponGroupAdapter(model.getActivityPicList(), parent.getContext());
            holder.lvCouponGroup.setAdapter(adapter);
            holder.lvCouponGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
                    if(null != couponGroupListener) {
                        couponGroupListener.onItemClick(model.getActivityPicList().get(itemPosition), position, itemPosition);
                    }
                }
            });
        }

        return convertView;
    }
    
    /**
     * Chooses the layout by view type, and both coupon groups (type 3) and image templates fall to
     * the default listview_image_template layout, which matches the id CouponGroupViewHolder
     * binds. Returns null if the parent has no context.
     */
    private View createItemView(int viewType, ViewGroup parent) {
        Context context = parent.getContext();
        if(context == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView;
        switch (viewType) {
            case VIEW_TYPE_SINGLE_ROW:
                // attachToRoot is false because the list view attaches the returned rows itself,
                // while the parent still supplies the layout params.
                itemView = inflater.inflate(R.layout.listview_single_row_template, parent, false);
                break;
            case VIEW_TYPE_DOUBLE_ROW:
                itemView = inflater.inflate(R.layout.gridview_double_row_template, parent, false);
                break;
            default:
                itemView = inflater.inflate(R.layout.listview_image_template, parent, false);
                break;
        }
        return itemView;
    }
    
    /**
     * Must mirror createItemView, because each holder binds an id that only its own layout
     * contains and a mismatch would throw during binding.
     */
    private BaseViewHolder createViewHolder(int viewType, View itemView) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_SINGLE_ROW:
                viewHolder = new SingleRowViewHolder(itemView);
                break;
            case VIEW_TYPE_DOUBLE_ROW:
                viewHolder = new DoubleRowViewHolder(itemView);
                break;
            case VIEW_TYPE_COUPON_GROUP:
                viewHolder = new CouponGroupViewHolder(itemView);
                break;
            default:
                viewHolder = new ImageTemplateViewHolder(itemView);
                break;
        }
        return viewHolder;
    }
    
    @Override
    public int getItemViewType(int position) {
        // A null list, a null module or a null type falls back to the image-template view type.
        if(null == this.togetherModuleList) {
            return VIEW_TYPE_IMAGE_TEMPLATE;
        }

        TogetherMoudle moudle = this.togetherModuleList.get(position);
        if(null == moudle || null == moudle.getType()) {
            return VIEW_TYPE_IMAGE_TEMPLATE;
        }

        int viewType = VIEW_TYPE_IMAGE_TEMPLATE;
        // The null check above is required, since switching on a null String throws
        // NullPointerException. An unknown type such as "7" keeps the default 0, so that row is
        // drawn as an image template.
        switch (moudle.getType()) {
            case TYPE_IMAGE_TEMPLATE:
                viewType = VIEW_TYPE_IMAGE_TEMPLATE;
                break;
            case TYPE_SINGLE_ROW:
                viewType = VIEW_TYPE_SINGLE_ROW;
                break;
            case TYPE_DOUBLE_ROW:
                viewType = VIEW_TYPE_DOUBLE_ROW;
                break;
            case TYPE_COUPON_GROUP:
                viewType = VIEW_TYPE_COUPON_GROUP;
                break;
        }
        return viewType;
    }

    /**
     * An empty marker type, so that holders of every row kind can be kept in a view tag and told
     * apart later with instanceof.
     */
    interface BaseViewHolder {

    }
    
    static class CouponGroupViewHolder implements BaseViewHolder {
        /**
         * Binds the same id as ImageTemplateViewHolder, because coupon rows are inflated from the
         * image-template layout.
         */
        @BindView(R.id.listview_image_template)
        ListViewNoSlide lvCouponGroup;

        CouponGroupViewHolder(View itemView) {
            // Looks up the annotated field in itemView through the generated binding, and throws
            // if the view is missing or of the wrong class.
            ButterKnife.bind(this, itemView);
        }
    }
    
    static class ImageTemplateViewHolder implements BaseViewHolder {
        @BindView(R.id.listview_image_template)
        ListViewNoSlide lvImageTemplate;

        ImageTemplateViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    
    static class SingleRowViewHolder implements BaseViewHolder {
        @BindView(R.id.listview_single_row)
        ListViewNoSlide lvSingleRow;

        SingleRowViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    
    static class DoubleRowViewHolder implements BaseViewHolder {
        @BindView(R.id.gridview_double_row)
        GridViewNoSlide gvDoubleRow;

        DoubleRowViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
