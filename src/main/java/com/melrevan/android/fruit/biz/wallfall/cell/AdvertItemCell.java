/*
 * Shows one advertisement picture as a rounded tile and, when tapped, passes the advert's open
 * type, open value, source and mini-program data to the IntentRouter service. showAdvertInfo
 * stores the AdvertBean that the click handler later reads, so it must run before the first tap.
 */
package com.melrevan.android.fruit.biz.wallfall.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.AdvertBean;
import com.melrevan.android.fruit.biz.databinding.FbItemHomeAdvertListBinding;
import com.melrevan.android.ui.container.SuperLinearLayout;

/**
 * 类描述：广告item view
 */
public class AdvertItemCell extends SuperLinearLayout {
    private FbItemHomeAdvertListBinding advertItemBinding;
    protected AdvertBean advertBean;

    public AdvertItemCell(Context context) {
        this(context, null);
    }

    public AdvertItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view (attachToRoot true), so the binding root is a
        // child of the cell and the click listener sits on that child.
        advertItemBinding = DataBindingUtil.inflate(inflater, R.layout.fb_item_home_advert_list, this, true);
        setCorner(AppContextHolder.INSTANCE.dip2px(6));
        advertItemBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });

    }


    /**
     * Stores the bean for later clicks and loads its picture into the image view; binding a new
     * item simply overwrites the previous bean.
     */
    public void showAdvertInfo(AdvertBean item) {
        this.advertBean = item;
        ImageLoader.I.displayImage(item.getPic(), advertItemBinding.ivAdvertPic);
    }

    protected void onItemClick(View v) {
        IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
        intentRouter.parseIntentByOpenType(getContext(), advertBean.getOpenType(),
                advertBean.getOpenValue(), advertBean.getSource() ,advertBean.getWxMiniProgram());

    }
}
