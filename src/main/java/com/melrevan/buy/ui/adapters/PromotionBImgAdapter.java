/*
 * Shows a list of promotion images, one AutoFitImageView for each row, each built through the
 * view's builder. ratioView is fixed at construction and picks how images load. The default of -1
 * scales each picture to the display width at ratio 1.0, and any other value crops the picture to
 * that ratio. notify replaces the list and triggers a redraw.
 */
package com.melrevan.buy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrevan.android.basic.widget.img.AutoFitImageView;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.product.domain.PromotionBContent;

import java.util.List;

public class PromotionBImgAdapter extends BaseAdapter {
    private List<PromotionBContent> contents;
    private Context context;
    private float ratioView = -1f;

    public PromotionBImgAdapter(List<PromotionBContent> contents, Context context) {
        this(contents, context, -1);
    }

    public PromotionBImgAdapter(List<PromotionBContent> contents, Context context, float ratioView) {
        this.contents = contents;
        this.context = context;
        this.ratioView = ratioView;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView, which reads contents directly, is only called
        // while a list is present.
        return contents != null ? contents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return contents != null ? contents.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter returns type 0 for every position, so any recycled row can be reused for any
        // position.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        PromotionBContent des = contents.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.imgdetail_item, parent, false);
            holder.imageView = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null pic leaves the row's image as it was, which for a recycled row means an earlier
        // picture.
        if (des.pic != null) {
            // The exact comparison with -1f holds because the default is stored exactly as passed
            // in and is never computed.
            if(ratioView == -1f) {
                holder.imageView.builder()
                        .loadImageRatio(des.pic, 1.0f)
                        .autoFitSize(ScreenUtils.getDisplayWidth(App.getContext()), true, true)
                        .build();
            }else{
                holder.imageView.builder().loadImageCrop(des.pic,ratioView).build();
            }
        }
        return convertView;
    }

    public void notify(List<PromotionBContent> contents) {
        this.contents = contents;
        super.notifyDataSetChanged();
    }

    static class ViewHolder {
        AutoFitImageView imageView;
    }
}
