/*
 * A home-page block that asks for up to 16 new recommended goods and stays hidden unless at least
 * four arrive. It hands those goods to the auto-scrolling grid in its inflated layout. run()
 * starts the request through NewRecommendModel, and both callbacks feed setNewRecommendData; a
 * failure is passed as null, so it hides the block the same way an empty reply does. A tap
 * anywhere on the block opens FreshNewRecommendActivity.
 */
package com.melrevan.android.fresh.main.newrecommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fresh.newrecommend.FreshNewRecommendActivity;
import com.melrevan.android.fresh.newrecommend.bean.NewRecommendBean;
import com.melrevan.android.fresh.newrecommend.model.NewRecommendModel;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutNewRecommendBinding;

/**
 * 新品推荐界面控件
 */
public class FreshNewRecommendLayout extends SuperLinearLayout implements View.OnClickListener, BannerContainer {
    /**
     * Always the first page; 4 * 4 matches four rows of the grid's four cells.
     */
    private int pageNumber = 1;
    private int pageSize = 4 * 4;

    private GpfPMainLayoutNewRecommendBinding binding;

    public FreshNewRecommendLayout(Context context) {
        this(context,null);
    }

    public FreshNewRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view, so binding.recommendGroup exists before any
        // data arrives.
        binding = DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_new_recommend ,this,true);
        initView();
    }

    private void initView(){
        // The listener sits on the whole block, so a tap anywhere on it reaches onClick.
        setOnClickListener(this);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starts hidden; only setNewRecommendData makes it visible, and only once enough goods
        // arrive.
        setVisibility(GONE);
    }

    public void setNewRecommendData(NewRecommendBean newRecommendBean){
        if(newRecommendBean == null || newRecommendBean.getGoodList() == null || newRecommendBean.getGoodList().size() <= 0){
            setVisibility(GONE);
            return;
        }

        //如果新品数量少于4个，则隐藏推荐框
        if(newRecommendBean.getGoodList().size() < 4){
            setVisibility(GONE);
            return;
        }

        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        // The grid keeps whole rows of four only: 7 goods show as one still row, while 16 show as
        // four rows that rotate.
        binding.recommendGroup.showScrollerData(newRecommendBean.getGoodList());
    }

    @Override
    public void run() {
        NewRecommendModel model = new NewRecommendModel(getContext());
        model.getRecommendGoodsList(pageNumber,pageSize,new HttpCallback<NewRecommendBean>(){
            @Override
            public void onSuccess(NewRecommendBean entity) {
                setNewRecommendData(entity);
            }

            @Override
            public void onFail(int code, HttpError error) {
                // Treated like an empty reply, so a failed request hides the block.
                setNewRecommendData(null);
            }
        });
    }

    @AppClickEvent(eventCode = "2100012001", eventName = "新品推荐商品", screenCode = "21000", screenName = "次日达首页")
    @Override
    public void onClick(View view) {
        FreshNewRecommendActivity.actionStart(getContext());
    }
}
