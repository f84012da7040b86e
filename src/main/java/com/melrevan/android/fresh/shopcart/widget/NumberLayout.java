/*
 * Lets the user change one cart item's quantity with minus and plus buttons or by typing into a
 * number field. showCartCount must run first, since it stores the item that every later action
 * reads. Button taps send single-step requests to CartManager at once. Typed text is only
 * sanitised while it changes and is committed when the soft keyboard closes. At that point the
 * keyboard observer, registered while attached, calls syncCount, which clamps against purchase
 * limit and stock and sends the difference.
 */
package com.melrevan.android.fresh.shopcart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.shopcart.framework.KeyBoardState;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.ListenerUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.ShopCartNumberBinding;

import java.util.Locale;

public class NumberLayout extends LinearLayout {
    private ShopCartNumberBinding binding;
    /**
     * Null until showCartCount runs; syncCount also overwrites its count with each request's step
     * size.
     */
    private DmFreshGoodBean goodBean;

    public NumberLayout(Context context) {
        this(context, null);
    }

    public NumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.gpf_p_shop_cart_layout_number, this, true);
        binding.setNumberLayout(this);
        binding.etCount.addTextChangedListener(new ListenerUtils.SimpleTextWatcher() {
            // Ends the watcher's own recursion through setText. Typing "1200" stores "1200" and
            // writes "999". The re-entry sees "999", stores it and writes it again, and the third
            // call matches and returns.
            private String lastText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = binding.etCount.getText().toString();
                // Empty text is left alone so the field can be cleared while typing; syncCount
                // later reads it as 1.
                if (TextUtils.equals(lastText, text) || TextUtils.isEmpty(text)) {
                    return;
                }
                if (TextUtils.equals("0", text)) {
                    text = "1";
                }
                int intText = NumberUtils.Standard.parseInt(text, 0);
                if (intText > 999) {
                    AppToast.I.shortToast(String.format("最多只能购买%s件哦~", 999));
                    intText = 999;
                }
                lastText = text;
                binding.etCount.setText(String.format(Locale.getDefault(), "%d", intText));
                binding.etCount.setSelection(binding.etCount.getText().length());
            }
        });
    }

    public void showCartCount(DmFreshGoodBean goodBean) {
        this.goodBean = goodBean;
        // Shows the quantity already in the cart, not any typed value.
        int count = CartCounter.findCount(goodBean);
        binding.etCount.setText(String.valueOf(count));
    }


    private static int clampCount(int count, DmFreshGoodBean goodInfo) {
        // Missing or unparseable fields become -1, which the checks below treat as no limit from
        // that field.
        int effectOrderGoodsNumber = NumberUtils.Standard.parseInt(goodInfo.getEffectOrderGoodsNumber(), -1);
        int purchaseLimit = NumberUtils.Standard.parseInt(goodInfo.getPurchaseLimit(), -1);
        int stockNum = NumberUtils.Standard.parseInt(goodInfo.getStockNum(), -1);
        //如果为特价且没有已购买数量就已库存数量为准
        if (FreshGoodBizHandler.isEnableSpecialPrice(goodInfo) && effectOrderGoodsNumber == -1) {
            // A special-price item with no effectOrderGoodsNumber is capped by stock alone, only
            // when stock is positive, and without a toast.
            return stockNum > 0 ? Math.min(count, stockNum) : count;
        }
        // If only one of limit and stock is positive it becomes the cap; if both are, the smaller
        // wins.
        int maxCount = Math.max(purchaseLimit, stockNum);

        if (purchaseLimit > 0 && stockNum > 0) {
            maxCount = Math.min(purchaseLimit, stockNum);
        }
        if (maxCount > 0 && count > maxCount) {
            // Equal limit and stock take the limit branch. The limit toast needs count above limit
            // plus effectOrderGoodsNumber: with limit 5, stock 20, effect -1 and count 8, 8 > 4
            // toasts and 5 is returned.
            if (maxCount == purchaseLimit) {
                if (count > purchaseLimit + effectOrderGoodsNumber) {
                    AppToast.I.shortToast(String.format("此商品限购%s件哦~", maxCount));
                }
            } else if (maxCount == stockNum) {
                AppToast.I.shortToast(String.format("此商品仅剩%s件哦~", maxCount));
            }
            int totalCount = maxCount;
            // With limit 3, stock 10 and effect 2 on a special-price item, count 6 toasts (6 > 5)
            // and returns 5.
            if (FreshGoodBizHandler.isEnableSpecialPrice(goodInfo) && effectOrderGoodsNumber > 0 && maxCount == purchaseLimit) {
                totalCount += effectOrderGoodsNumber;
            }
            return Math.min(count, totalCount);
        }
        return count;
    }

    private void syncCount() {
        int realCount = CartCounter.findCount(goodBean);
        String newCountText = binding.etCount.getText().toString();
        int newCount = NumberUtils.Standard.parseInt(newCountText, 1);
        // Only increases are clamped; lowering the quantity never consults limits.
        if (realCount < newCount) {
            newCount = clampCount(newCount, goodBean);
        }

        // Rewrites the field with the normalised number and sends no request.
        if (newCount == realCount) {
            binding.etCount.setText(String.valueOf(newCount));
            FLogger.I.debug("NumberLayout", "前后数量一致，无需请求");
            return;
        }
        int diff = newCount - realCount;
        boolean isAdd = diff > 0;
        // The step travels in the bean: cart 3, typed 7 and clamped to 5 gives addN with count 2,
        // while cart 4 and typed 1 gives subN with count 3.
        goodBean.setCount(Math.abs(diff) );
        ShopGoodRequest request = ShopGoodRequest.builder()
                .dmFreshGoodBean(goodBean)
                .context(getContext()).build();
        if (isAdd) {
            CartManager.getInstance().addN(request);
        } else {
            CartManager.getInstance().subN(request);
        }
    }


    private final KeyBoardState.ViewObserverKeyBoard keyBoardObserver = new KeyBoardState.ViewObserverKeyBoard() {
        @Override
        public boolean onChange(int[] keyBoardCoors) {
            // Leaves the coordinates untouched unless this field has focus.
            if (!binding.etCount.hasFocus()) {
                return false;
            }
            // A positive y means the keyboard is showing; it is rewritten in place as an offset
            // from this view's window position, so the caller reads the adjusted value.
            if (keyBoardCoors[1] > 0) {
                int[] locationInWindow = new int[2];
                getLocationInWindow(locationInWindow);
                keyBoardCoors[1] -= locationInWindow[1];
            } else {
                // Otherwise the keyboard has closed: focus is dropped and the typed quantity is
                // committed.
                keyBoardCoors[1] = 0;
                NumberLayout.this.binding.etCount.clearFocus();
                syncCount();
            }
            return true;
        }
    };

    @AppClickEvent(eventCode = "2100200005",eventName = "减数量",screenCode = "21002",screenName = "次日达购物车页")
    public final void onSubCount(View view) {
        KeyboardUtils2.hideSoftInput(view);
        int currentCount = CartCounter.findCount(goodBean);
        // At one unit the item is deleted after confirmation instead of going down to zero.
        if (currentCount == 1) {
            //只有一个商品
            new AlertDialogManager().showAlert(getContext(), String.format("确认删除\n%s么?", goodBean.getGoodsName()), "取消", "确认")
                    .setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CartManager.getInstance().delete(getContext(), goodBean);
                        }
                    });
        } else {
            ShopGoodRequest request = ShopGoodRequest.builder()
                    .dmFreshGoodBean(goodBean)
                    .context(getContext()).build();
            CartManager.getInstance().subOne(request);
        }

    }

    @AppClickEvent(eventCode = "2100200004",eventName = "加数量",screenCode = "21002",screenName = "次日达购物车页")
    public final void onAddCount(View view) {
        KeyboardUtils2.hideSoftInput(view);
        ShopGoodRequest request = ShopGoodRequest.builder()
                .dmFreshGoodBean(goodBean)
                .context(getContext()).build();
        CartManager.getInstance().addOne(request);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a detached row no longer commits typed quantities.
        KeyBoardState.setViewObserverKeyBoard(keyBoardObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KeyBoardState.removeViewObserverKeyBoard(keyBoardObserver);
    }
}
