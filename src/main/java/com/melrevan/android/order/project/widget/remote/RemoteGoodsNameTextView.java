/*
 * A GoodNameTextView subclass that adds nothing itself; its two constructors pass the context and
 * optional XML attributes straight to the parent.
 */
package com.melrevan.android.order.project.widget.remote;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;

/**
 * 商品名称富文本文字
 *
 */
public class RemoteGoodsNameTextView extends GoodNameTextView {
  public RemoteGoodsNameTextView(Context context) {
    super(context);
  }

  public RemoteGoodsNameTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
