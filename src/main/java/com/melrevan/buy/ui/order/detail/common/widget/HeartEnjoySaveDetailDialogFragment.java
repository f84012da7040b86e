/*
 * Dialog that lists discount entries and shows their total saving. newInstance stores the list in
 * the arguments Bundle under discountInfoList. onCreateView applies the dialog style, inflates,
 * binds views and builds the adapter before reading the arguments, because initVar writes into the
 * bound amount text and the adapter. The close icon dismisses the dialog, and onDestroyView
 * releases the bindings.
 */
package com.melrevan.buy.ui.order.detail.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.account.domain.DiscountInfo;
import com.melrevan.buy.ui.order.detail.common.adapter.HeartEnjoySaveDetailAdapter;

import java.util.ArrayList;

public class HeartEnjoySaveDetailDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_save_money)
    TextView mTvSaveMoney;
    @BindView(R.id.rv_save_detail)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private HeartEnjoySaveDetailAdapter adapter;

    private ArrayList<DiscountInfo> discountInfoList;

    /**
     * The list is stored as Serializable, so each DiscountInfo must be serializable for the
     * arguments to survive being saved with the fragment state.
     */
    public static HeartEnjoySaveDetailDialogFragment newInstance(ArrayList<DiscountInfo> discountInfoArrayList) {
        HeartEnjoySaveDetailDialogFragment fragment = new HeartEnjoySaveDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("discountInfoList",discountInfoArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sets the host activity's window, not the dialog's, to resize when the soft keyboard
        // appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_heart_enjoy_save_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must come before initVar, which calls setNewData on the adapter that initView
        // creates.
        initView();
        initVar();
        return view;
    }

    private void initView() {
        adapter = new HeartEnjoySaveDetailAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    private void initVar() {
        Bundle arguments = getArguments();
        // The list starts empty so the field is non-null without arguments; in that case the total
        // text and the adapter are left as they are.
        discountInfoList = new ArrayList<>();
        if (arguments != null) {
            discountInfoList =  (ArrayList<DiscountInfo>) arguments.getSerializable("discountInfoList");
            // The total is DiscountInfo.getDiscountListIntegerSum over the list, formatted to two
            // decimals and put into the discounts amount string resource.
            String discountAmountString =  PriceUtils.parsePriceStringWithTwoDecimals(DiscountInfo.getDiscountListIntegerSum(discountInfoList));
            mTvSaveMoney.setText(getString(R.string.order_detail_dialog_discounts_amount,discountAmountString));
            adapter.setNewData(discountInfoList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, when the dialog's window already exists.
        adjustDialogWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) unbinder.unbind();
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
