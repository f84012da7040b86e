/*
 * Lists the goods of a group-buy order, each row showing a picture, a name and a spec. The
 * constructor turns a null list into an empty one, so the count and item lookups never meet null.
 * getView reuses the ViewHolder kept in each row's tag and fills it from the Good at that
 * position.
 */
package com.melrevan.buy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderGrouoBuyGoodAdapter extends BaseAdapter {
    private List<Good> goods;
    private final Context mContext;

    public OrderGrouoBuyGoodAdapter(Context context, List<Good> list) {
        mContext = context;
        notifyData(list);
    }

    private void notifyData(List<Good> list) {
        if (list == null) {
            this.goods = new ArrayList<>();
        } else {
            this.goods = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Good getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // The row is inflated without a parent, so the root's layout params from XML are
            // dropped, while the image keeps its params as laid out.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_group_buy_good_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Good good = getItem(position);
        // A null Good leaves a recycled row showing whatever it displayed last.
        if (good != null) {
            // The picture is requested at the image view's layout-param size, which may be the
            // MATCH_PARENT or WRAP_CONTENT constant instead of pixels.
            int width = viewHolder.imgGood.getLayoutParams().width;
            int height = viewHolder.imgGood.getLayoutParams().height;
            ViewUtils.setImageWithTag(good.headPic, viewHolder.imgGood, width, height, true);
            viewHolder.tvName.setText(good.goodsName);
            viewHolder.tvSpec.setText(good.spec);
        }

        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_group_buy_product_image)
        ImageView imgGood;
        @BindView(R.id.tv_group_buy_product_name)
        TextView tvName;
        @BindView(R.id.tv_group_buy_product_spec)
        TextView tvSpec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
