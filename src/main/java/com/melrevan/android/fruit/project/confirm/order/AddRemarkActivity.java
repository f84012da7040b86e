/*
 * Collects a free-text order remark on its own screen and delivers it back through a callback
 * instead of an activity result. A caller uses AddRemarkPage.start, which adds a fragment with no
 * view. That fragment launches AddRemarkActivity with the current remark, passes the returned
 * remark to the callback and then removes itself. Inside the activity the remark can be typed, or
 * built from shortcut labels that ConfirmOrderModel fetches. Tapping a label appends it with a
 * semicolon separator. The title bar's finish button returns RESULT_OK with the remark as the
 * "remark" extra.
 */
package com.melrevan.android.fruit.project.confirm.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderActivityAddRemarkBinding;
import com.melrevan.android.fruit.project.confirm.order.bean.ReasonConfigBean;
import com.melrevan.android.fruit.project.confirm.order.model.ConfirmOrderModel;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.recylerview.FlowLayoutManager;
import com.melrevan.android.ui.text.RTextView;

import java.util.List;

public class AddRemarkActivity extends BaseDataBindingActivity<FbPConfirmOrderActivityAddRemarkBinding> {

    /**
     * Fragment with no view that holds the result launcher, so callers need only a FragmentManager
     * and a callback.
     */
    public static class AddRemarkPage extends Fragment {
        private ActivityResultLauncher<Intent> resultLauncher;
        private AddRemarkResultCallBack callBack;
        private FragmentManager fragmentManager;

        /**
         * Adds the page without a container, so nothing is displayed. commitAllowingStateLoss lets
         * this run even after the host has saved its state.
         */
        public static void start(FragmentManager fragmentManager, String remark, AddRemarkResultCallBack callBack) {
            AddRemarkPage page = new AddRemarkPage();
            Bundle bundle = new Bundle();
            bundle.putString("remark", remark);
            page.setArguments(bundle);
            // callBack and fragmentManager live only in fields. A fragment the system recreates
            // through the no-argument constructor gets neither, which is why the result handler
            // checks both for null.
            page.setCallBack(callBack);
            page.setFragmentManager(fragmentManager);
            fragmentManager
                    .beginTransaction()
                    .add(page, null)
                    .commitAllowingStateLoss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The launcher must be registered before the fragment is started, so it is registered
            // in onCreate, and the launch happens here too rather than in start.
            resultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled screen, or a result without data, skips the callback, but
                        // the page is still removed below.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (result.getData() != null) {
                                if (callBack != null) {
                                    String remark = result.getData().getStringExtra("remark");
                                    // A missing or empty extra is passed on as "", so the callback
                                    // never receives null.
                                    if (TextUtils.isEmpty(remark)) {
                                        remark = "";
                                    }
                                    callBack.remark(remark);
                                }
                            }
                        }

                        // If the manager given to start was not kept, this falls back to the
                        // manager the fragment is attached to.
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        if (fragmentManager != null) {
                            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                        }
                    }
            );
            String remark = "";
            if (getArguments() != null) {
                remark = getArguments().getString("remark", "");
            }
            // After a recreation the activity launched earlier is still pending, and launching
            // again would open a second remark screen.
            if (savedInstanceState == null) {
                resultLauncher.launch(AddRemarkActivity.start(this, remark));
            }
        }

        public void setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public void setCallBack(AddRemarkResultCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            resultLauncher = null;
        }
    }

    /**
     * Receives the final remark, never null. It is called only when the remark screen finished
     * with RESULT_OK and data.
     */
    interface AddRemarkResultCallBack {
        void remark(String remark);
    }

    /**
     * Builds the launch intent carrying the current remark. requireActivity throws if the fragment
     * is not attached.
     */
    public static Intent start(Fragment fragment, String remark) {
        Intent intent = new Intent(fragment.requireActivity(), AddRemarkActivity.class);
        intent.putExtra("remark", remark);
        return intent;
    }

    private ConfirmOrderModel remarkModel;
    private ShortcutLabelAdapter shortcutAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fb_p_confirm_order_activity_add_remark;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Returns whatever is in the field as the remark extra, or "" when it is empty, then
        // closes the screen.
        initTopBarForBoth("添加备注", "完成", R.color.color_008c3c, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            public void onRightTextClick(View view) {
                String remark = binding.etRemark.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("remark", TextUtils.isEmpty(remark) ? "" : remark);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        remarkModel = new ConfirmOrderModel(this);
        // The flow layout wraps labels onto new rows, and the decoration below adds a 10dp gap to
        // the right and bottom of each label.
        binding.rvShortcutLabel.setLayoutManager(new FlowLayoutManager());
        binding.rvShortcutLabel.setAdapter(shortcutAdapter = new ShortcutLabelAdapter());
        binding.rvShortcutLabel.addItemDecoration(new RecyclerView.ItemDecoration() {
            int itemSpacing = AppContextHolder.INSTANCE.dip2px(10f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = itemSpacing;
                outRect.bottom = itemSpacing;
            }
        });
        shortcutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Appends the tapped label to the existing remark, with ";" only between entries.
                // Tapping "A" on an empty field gives "A", and then tapping "B" gives "A;B".
                // Tapping the same label twice adds it twice.
                String oldRemark = binding.etRemark.getText().toString();
                ReasonConfigBean reasonConfigBean = shortcutAdapter.getItem(position);
                String reasonStr = reasonConfigBean.getReason();
                StringBuilder builder = new StringBuilder(oldRemark);
                if (!TextUtils.isEmpty(oldRemark)) {
                    builder.append(";");
                }
                builder.append(reasonStr);
                binding.etRemark.setText(builder);
                // Moves the cursor to the end so further typing continues after the appended
                // label.
                binding.etRemark.setSelection(binding.etRemark.getText().length());
            }
        });
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String remark = binding.etRemark.getText().toString();
                // The counter colour is reset to grey on every change, so it stays red only while
                // the length is exactly 50.
                binding.tvRemarkCount.setTextColor(getResources().getColor(R.color.color_cccccc));
                if (!TextUtils.isEmpty(remark)) {
                    // Shows the length against 50, e.g. "12/50". An empty field is shown as
                    // "0/50".
                    binding.tvRemarkCount.setText(String.format("%s/50", remark.length()));
                    if (remark.length() == 50) {
                        binding.tvRemarkCount.setTextColor(getResources().getColor(R.color.color_E144444));
                    }
                } else {
                    binding.tvRemarkCount.setText("0/50");
                }
            }
        });
        // The watcher is already attached, so this prefill also updates the counter.
        String remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)) {
            binding.etRemark.setText(remark);
            binding.etRemark.setSelection(binding.etRemark.getText().length());
        }
        // Labels load after the field is set up. Until they arrive, the shortcut area keeps the
        // visibility set in the layout.
        requestData();
    }

    private void requestData() {
        remarkModel.getReasonConfigList(new ResultCallback<HttpResult<List<ReasonConfigBean>>, List<ReasonConfigBean>>() {
            @Override
            public void onSuccess(List<ReasonConfigBean> data) {
                // The shortcut area is made visible only when at least one label arrives, and this
                // code never hides it again.
                shortcutAdapter.setNewData(data);
                if (data != null && data.size() > 0) {
                    binding.layoutShortcut.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Adapter for the reason labels. Passing null to super supplies no initial data, and each item
     * view is built in code below.
     */
    class ShortcutLabelAdapter extends BaseQuickAdapter<ReasonConfigBean, BaseViewHolder> {

        public ShortcutLabelAdapter() {
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each label is a 28dp-high pill. Its 14dp corner radius is half its height, and it
            // has a thin grey border, 20dp of horizontal padding and one centred line that is
            // ellipsized in the middle when too long.
            RTextView textView = new RTextView(mContext);
            textView.setCornerRadius(AppContextHolder.INSTANCE.dip2px(14f));
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    AppContextHolder.INSTANCE.dip2px(28f)));
            textView.setBorderColorNormal(AppContextHolder.INSTANCE.getColor(R.color.color_dcdcdc));
            textView.setBorderWidthNormal(AppContextHolder.INSTANCE.dip2px(0.5f));
            textView.setBackground(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff), AppContextHolder.INSTANCE.getColor(R.color.color_f2f2f2));
            textView.setPadding(AppContextHolder.INSTANCE.dip2px(20f), 0, AppContextHolder.INSTANCE.dip2px(20f), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.color_555555));
            textView.setTextSize(14);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            return new BaseViewHolder(textView);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ReasonConfigBean item) {
            bindReason(helper, item);
        }

        protected void bindReason(BaseViewHolder helper, ReasonConfigBean reason) {
            // The item view is the RTextView itself, so this cast relies on onCreateDefViewHolder
            // having created it.
            RTextView text = (RTextView) helper.itemView;
            text.setText(reason.getReason());
        }
    }
}
