/*
 * Quantity stepper for a cart good with minus and plus buttons and an editable number field. bind
 * sets the good and the baseline count. A text watcher rewrites typed values to fit
 * 1..maxInputNumber. When the keyboard hides, the typed value is compared with the baseline and
 * only the difference goes to ShopCartManager as addN or subN. The buttons send single-step
 * requests, and minus at count 1 asks to confirm deletion. While typing, a container view in the
 * activity may be shifted by the keyboard offset.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.KeyboardStateObserver;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShopAddsubNumberBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartConfig;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.ListenerUtils;
import com.melrevan.android.tools.utils.PriceUtils;

public class NumberLayout extends LinearLayout {
    private FbLayoutShopAddsubNumberBinding binding;
    private DmFruitGoodBean goodBean;
    /**
     * Baseline for the difference in updateCount; only bind assigns it.
     */
    private int currentCount;
    /**
     * Static, so the limit is read from ShopCartConfig once, when the class loads.
     */
    private static final int maxInputNumber = ShopCartConfig.getMaxInputNumber();

    public NumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_shop_addsub_number, this, true);
        // Lets the inflated layout reach this view, e.g. the subCount and addCount click handlers.
        binding.setNumberLayout(this);
        binding.etNumber.addTextChangedListener(new ListenerUtils.SimpleTextWatcher() {
            // Last written text; setText below re-enters this watcher, and matching lastText ends
            // that loop.
            private String lastText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Typing "0" becomes "1"; lastText is set to "0" so the comparison below differs
                // and forces the rewrite to "1".
                if ("0".equalsIgnoreCase(text)) {
                    lastText = "0";
                    text = "1";
                }
                // Empty or unparseable text gives 0.
                int currentCount = PriceUtils.parseInt(text, 0);
                if (currentCount > maxInputNumber) {
                    currentCount = maxInputNumber;
                    AppToast.I.shortToast(String.format("最多只能购买%s件哦~", maxInputNumber));
                }
                // E.g. "5" after "4": lastText becomes "5", setText("5") re-enters, matches and
                // stops; a value over the limit is rewritten to the limit with a toast.
                if (!TextUtils.equals(text, lastText)) {
                    lastText = text;
                    // Zero, from an empty field, stays empty rather than showing "0".
                    text = currentCount == 0 ? "" : (currentCount + "");
                    binding.etNumber.setText(text);
                    // Keeps the cursor at the end while the user is typing.
                    if (binding.etNumber.hasFocus()) {
                        binding.etNumber.setSelection(binding.etNumber.getText().length());
                    }
                }
            }
        });
    }

    public NumberLayout(Context context) {
        this(context, null);
    }

    /**
     * Keyboard height minus this view's window y, set when the keyboard shows and cleared by
     * translateContainer.
     */
    private int keyboardOffset;
    private KeyboardStateObserver.KeyboardStateListener keyboardListener = new KeyboardStateObserver.KeyboardStateListener() {
        @Override
        public void keyboardShow(int keyboardHeight) {
            if (binding.etNumber.hasFocus()) {
                int[] location = new int[2];
                getLocationInWindow(location);
                // E.g. keyboard 800, view y 1200 gives -400; view y 500 gives 300.
                keyboardOffset = keyboardHeight - location[1];
                translateContainer(true);
            }
        }

        @Override
        public void keyboardHide() {
            // Only a field that still has focus commits; clearing focus first keeps later
            // callbacks from repeating the commit.
            if (binding.etNumber.hasFocus()) {
                binding.etNumber.clearFocus();
                String text = binding.etNumber.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    // An emptied field falls back to the good's count before it is committed.
                    text = "" + goodBean.getCount();
                }
                binding.etNumber.setText(text);
                updateCount(PriceUtils.parseInt(text));
                translateContainer(false);
            }
        }
    };

    /**
     * With translate, a positive offset returns early and nothing moves; zero or negative is
     * applied as translationY, e.g. -400 lifts the container 400 px. Without translate, the
     * container goes back to 0. The offset is reset after applying, and getContext() must be an
     * Activity whose content holds rl_good_layout_container.
     */
    private void translateContainer(boolean translate) {
        if (translate && keyboardOffset > 0) {
            return;
        }
        FrameLayout content = ((Activity) getContext()).findViewById(android.R.id.content);
        View rl_good_layout_container = content.findViewById(R.id.rl_good_layout_container);
        rl_good_layout_container.setTranslationY(translate ? keyboardOffset : 0);
        keyboardOffset = 0;
    }

    /**
     * Sends only the change: baseline 3, typed 7 sets the bean count to 4 and calls addN; typed 1
     * sets 2 and calls subN; equal values send nothing.
     */
    private void updateCount(int count) {
        int lastCount = currentCount;
        if (count == lastCount) {
            FLogger.I.debug("NumberLayout", "前后数量一致，无需请求");
            return;
        }
        boolean add = count - lastCount > 0;
        goodBean.setCount(Math.abs(count - lastCount));
        ShopGoodRequest request = ShopGoodRequest.builder()
                .dmFruitGoodBean(goodBean)
                .context(getContext())
                .build();
        if (add) {
            ShopCartManager.getInstance().addN(request);
        } else {
            ShopCartManager.getInstance().subN(request);
        }
    }

    /**
     * Resets the baseline and drops focus, so a later keyboard hide does not commit for this
     * field.
     */
    public void bind(DmFruitGoodBean goodBean) {
        this.goodBean = goodBean;
        this.currentCount = goodBean.getCount();
        binding.etNumber.setText("" + currentCount);
        binding.etNumber.clearFocus();
    }

    private KeyboardStateObserver keyboardObserver;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Casts getContext(), so the view must sit directly in an Activity context.
        keyboardObserver = KeyboardStateObserver.getKeyboardStateObserver((Activity) getContext());
        keyboardObserver.setKeyboardStateListener(keyboardListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guards a detach without a matching attach.
        if (keyboardObserver != null) {
            keyboardObserver.onDestroy();
        }
    }

    @AppClickEvent(
            screenCode = "2300",
            screenName = "购物车",
            eventCode = "230000008",
            eventName = "减购",
            city = @CityType(1)
    )
    public void subCount(View view) {
        // Gives SensorParams the tapped view with the good's sn and name, for the click event
        // above.
        SensorParams.createGoodInfo(view, goodBean.getGoodsSn(), goodBean.getGoodsName());
        // At count 1 a decrement means removal, so a dialog asks first and delete runs only on the
        // right button.
        if (currentCount == 1) {
            new AlertDialogManager().showAlert(getContext(),
                    String.format("确认删除\n%s么?", goodBean.getGoodsName()),
                    "取消", "确认").setRightClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopCartManager.getInstance().delete(getContext(), goodBean);
                }
            });
        } else {
            ShopGoodRequest request = ShopGoodRequest.builder()
                    .dmFruitGoodBean(goodBean)
                    .context(getContext())
                    .build();
            ShopCartManager.getInstance().subOne(request);
        }
        // Puts any shifted container back, since the tap ends keyboard editing.
        translateContainer(false);
    }

    @AppClickEvent(
            screenCode = "2300",
            screenName = "购物车",
            eventCode = "230000007",
            eventName = "加购",
            city = @CityType(1)
    )
    public void addCount(View view) {
        SensorParams.createGoodInfo(view, goodBean.getGoodsSn(), goodBean.getGoodsName());
        ShopGoodRequest request = ShopGoodRequest.builder()
                .dmFruitGoodBean(goodBean)
                .context(getContext())
                .build();
        ShopCartManager.getInstance().addOne(request);
        translateContainer(false);
    }
}
