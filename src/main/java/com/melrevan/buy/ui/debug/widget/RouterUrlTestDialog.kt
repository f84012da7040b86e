/*
 * Shows a 300 by 300 dp debug dialog where a route URL can be typed and opened. Once the view is
 * bound, confirm trims the text and passes it to RouteBridge with the current activity, clear
 * empties the field, and close hides the keyboard and dismisses.
 */
package com.melrevan.buy.ui.debug.widget

import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import com.melrevan.android.common.toast.ToastUtils
import com.melrevan.android.common.ui.DialogBase
import com.melrevan.android.tools.utils.KeyboardUtils2
import com.melrevan.android.ui.text.RoundedTextView
import com.melrevan.buy.R
import com.melrevan.buy.proxybridge.RouteBridge

class RouterUrlTestDialog(activity: FragmentActivity) : DialogBase(activity) {
    init {
        setSizeDp(300, 300)
        setContentView(R.layout.dialog_router_url_test)
    }

    override fun onBindView(mDialogView: View?) {
        super.onBindView(mDialogView)

        // A null view throws NullPointerException at this !!, before any button listener is
        // attached.
        val editDialogRouter: EditText = mDialogView!!.findViewById(R.id.edit_dialog_router)

        val tvDialogRouterUrlTestConfirm: RoundedTextView =
            mDialogView.findViewById(R.id.tv_dialog_router_url_test_confirm)
        tvDialogRouterUrlTestConfirm.setOnClickListener {
            val routerUrl: String = editDialogRouter.text.toString().trim()

            // The keyboard is hidden before the empty check, so it closes whether or not the URL
            // is routed.
            KeyboardUtils2.hideSoftInput(editDialogRouter)

            // Whitespace-only input trims to empty, so it shows a toast and closes the dialog
            // without routing.
            if (TextUtils.isEmpty(routerUrl)) {
                ToastUtils.showToast("URL地址不允许为空")
                dismiss()
                return@setOnClickListener
            }

            // ****** 使用测试路由工具方式
            RouteBridge.getInstance().parseRouteUrl(getTheActivity(), routerUrl, "附近门店")

            dismiss()
        }
        val tvDialogRouterUrlTestClear: RoundedTextView =
            mDialogView.findViewById(R.id.tv_dialog_router_url_test_clear)
        tvDialogRouterUrlTestClear.setOnClickListener {
            editDialogRouter.setText("")
        }
        val tvDialogRouterUrlTestClose: RoundedTextView =
            mDialogView.findViewById(R.id.tv_dialog_router_url_test_close)
        tvDialogRouterUrlTestClose.setOnClickListener {
            KeyboardUtils2.hideSoftInput(editDialogRouter)
            dismiss()
        }
    }
}
