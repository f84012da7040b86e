/*
 * Confirmation dialog with an optional HTML-formatted title and message and two buttons; each
 * button dismisses the dialog and then runs its optional listener. create stores the texts and
 * listeners only in this instance's fields, not in the fragment arguments. show displays the
 * dialog only when the host activity is reported alive.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.buy.R;

public class CancellationDialog extends BaseDialogFragment {


    @BindView(R.id.tv_dialog_title)
    TextView tvTitleMsg;
    @BindView(R.id.tv_content_msg)
    TextView tvContentMsg;
    private String mTitle;
    private String content;
    private View.OnClickListener cancelListener;
    private View.OnClickListener commitListener;



    /**
     * cancel is passed to setCancelable and controls whether back presses and outside taps may
     * dismiss the dialog.
     */
    public static CancellationDialog create(
            String title, String content,
            View.OnClickListener cancelListener, View.OnClickListener commitListener, boolean cancel) {
        CancellationDialog dialog = new CancellationDialog();
        dialog.mTitle = title;
        dialog.content = content;
        dialog.cancelListener = cancelListener;
        dialog.commitListener = commitListener;
        dialog.setCancelable(cancel);
        return dialog;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 75% of the screen width, height wraps the content; for example, a
            // 1080-pixel-wide screen gives 810. This runs in onStart, when the dialog window
            // already exists.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_cancellation, container, false);
        ButterKnife.bind(this, view);
        // A null or empty title hides its view; otherwise the text is parsed as HTML, so tags
        // render and literal < or & must be escaped. The content is handled the same way.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitleMsg.setVisibility(View.GONE);
        } else {
            tvTitleMsg.setText(Html.fromHtml(mTitle));
            tvTitleMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
            tvContentMsg.setVisibility(View.GONE);
        } else {
            tvContentMsg.setText(Html.fromHtml(content));
            tvContentMsg.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @OnClick({R.id.tv_cancel_btn, R.id.tv_commit_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            // The dialog is dismissed whether or not a listener is set, and the listener receives
            // the clicked button view.
            case R.id.tv_cancel_btn:
                dismiss();
                if(cancelListener!=null){
                    cancelListener.onClick(view);
                }
                break;
            case R.id.tv_commit_btn:
                dismiss();
                if(commitListener!=null){
                    commitListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog under the fixed tag "cancellation_dialog", and does nothing when
     * HostUtils.isHostAlive reports the host as not alive.
     */
    public void show(FragmentActivity context) {
        if (HostUtils.isHostAlive(context)) {
            show(context.getSupportFragmentManager(), "cancellation_dialog");
        }
    }


}
