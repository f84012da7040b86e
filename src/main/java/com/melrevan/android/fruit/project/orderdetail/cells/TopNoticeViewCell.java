/*
 * Inflates the notice layout straight into the parent (attachToRoot true) and binds itself as the
 * layout's topNoticeViewCell variable, through which the layout can reach openClick. setVisibility
 * shows or collapses the whole inflated root.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailNoticeCellBinding;

/**
 * The tip at the top of an order detail asking to switch notifications on, so delivery news
 * arrives; "open" leads to the app's notification settings.
 */
public class TopNoticeViewCell {

    private final OpFruPOrderDetailNoticeCellBinding binding;

    public TopNoticeViewCell(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.op_fru_p_order_detail_notice_cell, parent, true);
        binding.setTopNoticeViewCell(this);
    }

    public void openClick(View view) {
        String packageName = view.getContext().getPackageName();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not an
        // Activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Where no activity handles the per-app notification settings screen, the app's general
        // details settings page, addressed by a package: URI, is opened instead.
        if (intent.resolveActivity(view.getContext().getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        view.getContext().startActivity(intent);
    }

    public void setVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden tip takes no space.
        binding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
