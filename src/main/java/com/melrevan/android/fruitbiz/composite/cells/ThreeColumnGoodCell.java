/*
 * Three-column goods cell that switches between a B2C column layout and a normal column layout.
 * Each layout is created and added the first time a bean needs it, and only the one matching the
 * bean is shown.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.widget.LinearLayout;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

/**
 *
 * description: 三列商品样式
 */

public class ThreeColumnGoodCell extends LinearLayout {
    /**
     * Stays null until a non-B2C bean arrives, and is then kept and reused.
     */
    private GoodColumnLayout2 columnLayoutNormal;
    /**
     * Stays null until a B2C bean arrives, and is then kept and reused.
     */
    private B2CColumnLayout2 columnLayoutB2c;

    public ThreeColumnGoodCell(Context context) {
        super(context);

    }

    /**
     * For example, a B2C bean creates and shows the B2C layout, a later normal bean creates the
     * normal layout and hides the B2C one, and a third B2C bean reuses the existing B2C layout
     * without adding a new view.
     */
    public void showDmFruitGoodInfo(DmFruitGoodBean bean){
        // 判断是否b2c
        if(bean.isB2c()){
            if(columnLayoutB2c == null){
                columnLayoutB2c = new B2CColumnLayout2(getContext());
                addView(columnLayoutB2c);
            }
            columnLayoutB2c.setVisibility(VISIBLE);
            if(columnLayoutNormal != null){
                columnLayoutNormal.setVisibility(GONE);
            }
            columnLayoutB2c.showDmFruitGoodInfo(bean);
        }else {
            if(columnLayoutNormal == null){
                columnLayoutNormal = new GoodColumnLayout2(getContext());
                addView(columnLayoutNormal);
            }
            columnLayoutNormal.setVisibility(VISIBLE);
            if(columnLayoutB2c != null){
                columnLayoutB2c.setVisibility(GONE);
            }
            columnLayoutNormal.showDmFruitGoodInfo(bean);
        }
    }
}
