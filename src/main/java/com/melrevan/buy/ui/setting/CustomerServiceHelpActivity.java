/*
 * Shows the FAQ help screen. On creation it logs a screen view, shows a loading dialog and asks
 * ConfigModel for the FAQ list. The result either fills an ExpandableListView or shows the empty
 * view. Questions become group rows and answers become child rows, matched by index because both
 * lists are built in the same order from the same entities. The expand and collapse listeners
 * share the isGroupExpanding flag so that only one group stays open at a time. Clicks on the
 * contact text and the two service layouts go through onClick, which logs analytics and then opens
 * either the online service screen or a call dialog.
 */
package com.melrevan.buy.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.qiyukf.KefuManager;
import com.melrevan.buy.model.ConfigModel;
import com.melrevan.buy.portal.user.FaqEntity;
import com.melrevan.buy.ui.adapters.FaqExpandableListAdapter;
import com.melrevan.buy.utils.BarcodeUtils;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceHelpActivity extends BaseActivity {
    private static final String TAG = CustomerServiceHelpActivity.class.getSimpleName();

    @BindView(R.id.tv_contact_customer_service)
    TextView tvContactCustomerService;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindArray(R.array.faq_answer_list)
    String[] childFaqArray;
    @BindArray(R.array.faq_question_list)
    String[] groupFaqArray;
    @BindView(R.id.layout_customer_service_hotline)
    LinearLayout layoutCustomerServiceHotLine;
    @BindView(R.id.layout_customer_service_online)
    LinearLayout layoutCustomerServiceOnline;
    @BindView(R.id.view_empty)
    View viewEmpty;

    private Unbinder unbinder;
    /**
     * Set true only while the expand listener is collapsing the other groups, so the collapse
     * listener can tell those collapses apart from a user closing the open group.
     */
    private boolean isGroupExpanding;

    @BindString(R.string.service_phone_number)
    String servicePhoneNumber;
    @BindString(R.string.common_cancel)
    String cancel;
    @BindString(R.string.phone_call)
    String call;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CustomerServiceHelpActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_help);
        // Binding has to follow setContentView so the lookups find the inflated layout; the
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        AnalyticsTracker.getInstance().trackAppViewScreen("2411_客服帮助页");
        initData();
    }


    private void initData() {
        // Both callback paths below dismiss this dialog, whether the request succeeds or fails.
        showLoadingDialog();
        new ConfigModel(this).getCustomServiceFAQ(new HttpCallback<ArrayList<FaqEntity>>() {
            @Override
            public void onSuccess(ArrayList<FaqEntity> faqList) {
                dismissLoadingDialogMaybeDelayed();
                // A null or empty list counts as no data. For example, an empty list makes the
                // empty view VISIBLE and skips showFaqList, while three entries hide it and build
                // a list of three groups.
                ViewUtils.setViewVisibility(TAG, viewEmpty, faqList != null && !faqList.isEmpty() ? View.GONE : View.VISIBLE);
                if (faqList != null && !faqList.isEmpty()) {
                    showFaqList(faqList);
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                dismissLoadingDialogMaybeDelayed();
                // Any failure, whatever its code, falls back to the empty view; the list is left
                // as it was.
                ViewUtils.setViewVisibility(TAG, viewEmpty, View.VISIBLE);
            }
        });
    }

    /**
     * 显示列表
     */
    private void showFaqList(List<FaqEntity> faqList) {
        // The adapter receives two parallel lists, where entry i of each comes from the same
        // FaqEntity.
        FaqExpandableListAdapter faqAdapter = new FaqExpandableListAdapter(getQuestions(faqList), getAnswers(faqList));
        expandableListView.setAdapter(faqAdapter);
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            // Tells the adapter which group just opened, then collapses every other group so only
            // this one stays open.
            faqAdapter.notifyDataChanged(groupPosition);
            isGroupExpanding = true;
            //收起其它group
            int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
            // Example: opening group 2 of 4 collapses groups 0, 1 and 3.
            for (int i = 0; i < groupCount; i++) {
                if (groupPosition != i) {
                    expandableListView.collapseGroup(i);
                }
            }
            isGroupExpanding = false;
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapses triggered by the loop in the expand listener return here, so the
                // position just passed on expand is not replaced by -1.
                if (isGroupExpanding)
                    return;
                // Reached only when a group is closed outside the expand listener's loop, such as
                // a user tapping the open group or tapping an answer.
                faqAdapter.notifyDataChanged(-1);
            }
        });
        // Tapping an answer closes its group. The listener returns true, marking the click
        // handled, only when it actually collapsed the group.
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            boolean groupExpanded = parent.isGroupExpanded(groupPosition);
            if (groupExpanded) {
                parent.collapseGroup(groupPosition);
            }
            return groupExpanded;
        });
        // Group 0 always exists here because showFaqList is only called with a non-empty list.
        // Opening it runs the expand listener above, so the adapter is told about position 0.
        expandableListView.expandGroup(0, true); // 默认展开第一个
    }

    /**
     * 获取问题列表
     */
    private List<String> getQuestions(List<FaqEntity> faqList) {
        // Keeps the list order, so index i here matches index i from getAnswers; a null question
        // is added as it is.
        List<String> questionList = new ArrayList<>();
        for (FaqEntity faqEntity : faqList) {
            questionList.add(faqEntity.question);
        }
        return questionList;
    }

    /**
     * 获取答案列表
     */
    private List<String> getAnswers(List<FaqEntity> faqList) {
        // Built in the same order as getQuestions, because the adapter pairs the two lists by
        // index.
        List<String> answerList = new ArrayList<>();
        for (FaqEntity faqEntity : faqList) {
            answerList.add(faqEntity.answer);
        }
        return answerList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never reached the bind call.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({R.id.tv_contact_customer_service, R.id.layout_customer_service_hotline, R.id.layout_customer_service_online})
    public void onClick(View view) {
        // The contact text and the online layout run the same steps and log the same event name.
        switch (view.getId()) {
            case R.id.tv_contact_customer_service:
                AnalyticsTracker.getInstance().trackAppClick("2411_客服帮助页" + "&" + "241100001_在线客服");
                BarcodeUtils.saveCustomerImage(this);
                KefuManager.getInstance().openServiceActivity(this, "客服帮助页");
                break;
            case R.id.layout_customer_service_hotline:
                AnalyticsTracker.getInstance().trackAppClick("2411_客服帮助页" + "&" + "241100002_客服热线");
                // The dialog is built from the phone number, a cancel label whose button only
                // dismisses, and a call label whose button hands the number to
                // PhoneUtils.makeACall.
                CommonDialogFragment.createWithTwoButtons(servicePhoneNumber, cancel, (dialog, v, position) -> {
                    dialog.dismiss();
                }, call, (dialog, v, position) -> {
                    PhoneUtils.makeACall(servicePhoneNumber, this);
                }).show(this, TAG);
                break;
            case R.id.layout_customer_service_online:
                AnalyticsTracker.getInstance().trackAppClick("2411_客服帮助页" + "&" + "241100001_在线客服");
                BarcodeUtils.saveCustomerImage(this);
                KefuManager.getInstance().openServiceActivity(this, "客服帮助页");
                break;
            default:
                break;
        }
    }
}
