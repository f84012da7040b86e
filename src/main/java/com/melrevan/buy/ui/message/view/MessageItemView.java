package com.melrevan.buy.ui.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrevan.buy.R;

/**
 * One row of a message list: name with a "new" mark, picture, description and time. A tap on the
 * content counts as a tap on the row, so the row's click listener handles it.
 */
public class MessageItemView extends LinearLayout {
    TextView tvTime;
    View layoutName;
    ImageView imgHasNew;
    TextView tvName;
    ImageView imgActivity;
    TextView tvDesc;

    public MessageItemView(Context context) {
        this(context, null);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_message_item, this, true);
        ButterKnife.bind(this);
    }

    public void setMessage(String name, String desc, String time, boolean hasNew) {
        tvName.setText(name);
        tvDesc.setText(desc);
        tvTime.setText(time);
        imgHasNew.setVisibility(hasNew ? VISIBLE : GONE);
    }

    public ImageView getActivityImageView() {
        return imgActivity;
    }

    void onViewClicked() {
        performClick();
    }
}
