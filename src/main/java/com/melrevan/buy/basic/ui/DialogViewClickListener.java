/*
 * Lets a dialog fragment hand clicks on its views back to whoever shows it.
 */
package com.melrevan.buy.basic.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * 对话框中按钮的点击回调；bundle 为对话框附带的数据，可为 null。
 */
public interface DialogViewClickListener {
    void onDialogViewClick(DialogFragment dialog, View view, Bundle bundle);
}
