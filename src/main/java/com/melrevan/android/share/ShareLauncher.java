/*
 * Builds a title-less Dialog around the inflated share board and routes the board's callbacks to
 * the caller's listener. It also pins the window to the bottom at full width and content height.
 */
package com.melrevan.android.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.melrevan.android.share.center.databinding.ShareBoardBinding;
import com.melrevan.android.share.center.widget.WxShareBoard;

/** Shows the WeChat share board (friends / moments / cancel) at the bottom of the screen. */
public final class ShareLauncher {

    private ShareLauncher() {
    }

    public static void showAll(Context context, final WxShareBoard.ClickEventListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ShareBoardBinding binding = ShareBoardBinding.inflate(LayoutInflater.from(context));
        // Both callbacks dismiss the dialog before forwarding, so the caller's listener need not
        // close it. The listener must be non-null, or the first tap throws.
        binding.shareBoard.setClickEventListener(new WxShareBoard.ClickEventListener() {
            @Override
            public void clickMenu(int which) {
                dialog.dismiss();
                listener.clickMenu(which);
            }

            @Override
            public void disMiss() {
                dialog.dismiss();
                listener.disMiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        // Gravity and size are applied only when the dialog has a window. If getWindow returns
        // null, the dialog keeps its default centered placement.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
