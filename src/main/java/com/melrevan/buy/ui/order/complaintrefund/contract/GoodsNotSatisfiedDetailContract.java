package com.melrevan.buy.ui.order.complaintrefund.contract;

import android.content.Context;

import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.fruit.project.order.refund.bean.ReasonBean;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.buy.model.entity.good.Good;

import java.util.List;

/**
 * Groups the Model and View interfaces for the detail screen of one goods item within a complaint.
 */
public class GoodsNotSatisfiedDetailContract {

    /**
     * updateGood and saveGood take the same six form values and both return a Good.
     */
    public interface Model {
        /**
         * Takes a whole Good. The six-argument overload takes form values instead.
         */
        void saveGood(Good good);

        /**
         * 更新商品
         * @param string
         * @param reason
         * @param reasonIDList
         * @param goodPicArray
         * @param otherReason
         * @param progressChanged
         * @return
         */
        Good updateGood(String string, String reason, List<String> reasonIDList, UploadImage[] goodPicArray, String otherReason, boolean progressChanged);

        /**
         * 保存商品
         * @param string
         * @param reason
         * @param reasonIDList
         * @param goodPicArray
         * @param otherReason
         * @param progressChanged
         * @return
         */
        Good saveGood(String string, String reason, List<String> reasonIDList, UploadImage[] goodPicArray, String otherReason, boolean progressChanged);

        /**
         * 获取商品
         * @return
         */
        Good getGood();

        /**
         * 获取类型为不满意的原因列表
         * @param callback
         */
        void getGoodsNotSatisfiedReasonList(Context context, ResultCallback<HttpResult<List<ReasonBean>>, List<ReasonBean>> callback);
    }

    /**
     * Renders one goods item and its reason list, and hands back what the user entered or
     * selected.
     */
    public interface View {
        /**
         * 显示商品界面
         * @return
         */
        android.view.View inflateGoodView();

        /**
         * Written fully qualified because the nested interface named View shadows
         * android.view.View.
         */
        android.view.View inflateStoreGoodView();

        /**
         * 添加商品详情
         *
         * @param canRefundOrReturn 是否有退款操作
         */
        void addGoodInfoLayout(boolean canRefundOrReturn);

        /**
         * 设置不满意原因列表
         * @param data
         */
        void inflateReasonListView(List<ReasonBean> data);

        /**
         * 显示商品不满意详情
         * @param good
         */
        void initData(Good good);

        /**
         * 获取商品
         * @return
         */
        Good getGoodFromIntent();

        /**
         * 获取索引
         * @return
         */
        int getPositionFromIntent();

        /**
         * 获取其他原因
         * @return
         */
        String getOtherReason();

        /**
         * 获取图片
         * @return
         */
        UploadImage[] getGoodPicArray();

        /**
         * 显示进度面板是否被修改过
         * @return
         */
        boolean isProgressChanged();

        /**
         * 显示当前界面标题
         * @param refundMoney
         */
        void setGoodsNotSatisfiedTitle(boolean refundMoney);

        /**
         * 设置Checkbox被选中
         * @param reasonIDArray
         */
        void setCheckBoxChecked(String[] reasonIDArray);

        /**
         * 显示其他原因输入框
         * @param goodsNotSatisfiedResultReason
         */
        void showGoodsNotSatisfiedOtherReason(String goodsNotSatisfiedResultReason);

        /**
         * A Context is needed by the model's reason-list request.
         */
        Context getContext();

        /**
         * 是否显示商品不满意原因列表
         * @param show
         */
        void setReasonListVisibility(boolean show);

        /**
         * 返回上一界面，并携带数据返回
         * @param good
         * @param resultCode
         * @param position
         */
        void setResult(Good good, int resultCode, int position);

        /**
         * 获取实际退款金额
         * @return
         */
        String getRefundAmount();

        /**
         * 获取实际退款百分比
         * @return
         */
        String getRefundRatio();

        /**
         * 显示加载中
         */
        void showLoadingDialog();

        /**
         * 隐藏加载中
         */
        void dismissLoadingDialogMaybeDelayed();


    }
}
