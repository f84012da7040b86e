/*
 * Shows a list of image URLs as product thumbnails. Each row is inflated once and keeps its
 * ViewHolder in the view tag. The image is loaded through ViewUtils at the size given in the image
 * view's layout params.
 */
package com.melrevan.buy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.buy.R;
import com.melrevan.buy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodImageAdapter extends BaseAdapter {

    private List<String> imageUrls;
    private final Context mContext;

    public OrderGoodImageAdapter(Context context, List<String> data) {
        mContext = context;
        notifyData(data);
    }

    /**
     * A null list is replaced by an empty one, so getCount and getItem never meet null.
     */
    private void notifyData(List<String> list) {
        if (list == null) {
            this.imageUrls = new ArrayList<>();
        } else {
            this.imageUrls = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public String getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // The row is inflated with no parent, so the root's layout params from XML are not
            // applied, while the image keeps its own params from the layout.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_good_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String url = getItem(position);
        // These are the XML sizes, which may be the negative MATCH_PARENT or WRAP_CONTENT
        // constants instead of pixels.
        int width = viewHolder.imgGood.getLayoutParams().width;
        int height = viewHolder.imgGood.getLayoutParams().height;
        ViewUtils.setImageWithTag(url, viewHolder.imgGood,
                width, height, true);
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.img_good)
        ImageView imgGood;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
