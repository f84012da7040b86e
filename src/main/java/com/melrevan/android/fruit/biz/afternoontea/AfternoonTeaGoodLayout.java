/*
 * Shows a horizontal strip of afternoon-tea goods with a title and subtitle, and opens the
 * configured activity target when the strip is tapped. The owning container calls run(), which
 * asks FruitHomeRepository for an AfternoonTeaBean. setData then either hides the layout or fills
 * the adapter and the title views. The runnable from setRequestAfterRun fires after every
 * response, success or failure. The layout starts GONE and becomes visible only once a bean with
 * at least four goods arrives, and onClick reads the last bean that setData accepted.
 */
package com.melrevan.android.fruit.biz.afternoontea;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.util.image.ImageUrlConverter;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.afternoontea.bean.AfternoonTeaBean;
import com.melrevan.android.fruit.biz.afternoontea.bean.AfternoonTeaGoodBean;
import com.melrevan.android.fruit.biz.api.FruitHomeRepository;
import com.melrevan.android.fruit.biz.databinding.LayoutAfternoonTeaGoodBinding;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.utils.SpannableUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 下午茶布局.
 *
 */
public class AfternoonTeaGoodLayout extends SuperLinearLayout implements View.OnClickListener, BannerContainer {

    /**
     * The last bean that passed setData's checks; a later failed or too-short load hides the
     * layout but leaves this value in place, so onClick still routes with it.
     */
    private AfternoonTeaBean afternoonTea;
    private FruitHomeRepository dataSource;
    private AfternoonTeaGoodLayout.AfternoonTeaGoodAdapter goodAdapter;
    /**
     * Set by the owner and run after each response, whichever way it went, so the owner learns
     * when the request has settled.
     */
    private Runnable mRunnable;
    private LayoutAfternoonTeaGoodBinding binding;

    public AfternoonTeaGoodLayout(Context context) {
        this(context, null);
    }

    public AfternoonTeaGoodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this (the true argument) makes the inflated views direct children of this
        // vertical layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_afternoon_tea_good, this, true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(16.0F));
        // Adds the 4dp spacing to the right of position 1 and to the left of position 2, widening
        // only the gap between the second and third items, on top of SpaceItemDecoration's
        // spacing.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int spacing = AppContextHolder.INSTANCE.dip2px(4.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                if (position == 1) {
                    outRect.right = spacing;
                } else if (position == 2) {
                    outRect.left = spacing;
                }
            }
        });

        binding.recyclerView.setAdapter(goodAdapter = new AfternoonTeaGoodAdapter());
        // Forwards touches on the list to this layout's onTouchEvent so taps on items reach this
        // view's click handling; when that call returns true, the RecyclerView's own onTouchEvent
        // is skipped for the event.
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return AfternoonTeaGoodLayout.this.onTouchEvent(event);
            }
        });
        // Registering the listener makes the whole layout clickable and sends taps to onClick.
        setOnClickListener(this);

        dataSource = new FruitHomeRepository(context);
        // Stays hidden until setData accepts a bean.
        setVisibility(View.GONE);
    }

    /**
     * Rejects a null bean, a null goods list or fewer than four goods; for example, three goods
     * leave the layout GONE and the adapter and titles untouched.
     */
    private void setData(AfternoonTeaBean bean) {
        if (bean == null || bean.getGoodsList() == null || bean.getGoodsList().size() < 4) {
            setVisibility(View.GONE);
            return;
        }

        this.afternoonTea = bean;
        // Only a GONE state is switched; an INVISIBLE state set elsewhere is left as it is.
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }

        goodAdapter.setNewData(bean.getGoodsList());

        binding.titleView.setText(this.afternoonTea.getTitle());
        binding.subtitleView.setText(this.afternoonTea.getSubtitle());
    }

    public void setRequestAfterRun(Runnable run) {
        mRunnable = run;
    }

    private void runRequestCallback() {
        if (mRunnable != null) {
            mRunnable.run();
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    public boolean isVisibility() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Each call issues its own request, and each response calls setData and then the request
     * callback.
     */
    @Override
    public void run() {
        dataSource.getHomeAfternoonTeaGoodsList(new HttpCallback<AfternoonTeaBean>() {
            @Override
            public void onSuccess(AfternoonTeaBean datas) {
                setData(datas);
                runRequestCallback();
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // Passing null takes setData's hide path.
                setData(null);
                runRequestCallback();
            }
        });
    }

    /**
     * Static nested class, so it keeps no reference to the layout; BaseQuickAdapter inflates the
     * item layout given here for every good.
     */
    private static class AfternoonTeaGoodAdapter extends BaseQuickAdapter<AfternoonTeaGoodBean, BaseViewHolder> {

        public AfternoonTeaGoodAdapter() {
            super(R.layout.item_afternoon_tea_good_list_home);
        }

        protected void bindGood(BaseViewHolder helper, AfternoonTeaGoodBean item) {
            final UserService userService = ServiceLocator.service(UserService.class);
            if (userService.isUserLogin() && !userService.isUserNormalVip()) {
            }
            final TextView priceView = helper.getView(R.id.tv_good_price);
            final TextView linePriceView = helper.getView(R.id.tv_good_line_price);
            // With a special price, the member price goes into the line-price view and the
            // activity price becomes the main price; otherwise only the member price is shown and
            // the line-price view is hidden.
            if (FruitGoodBizHandler.isEnableSpecialPrice(item)) {
                linePriceView.setVisibility(View.VISIBLE);
                helper.setGone(R.id.iv_good_act_label, true);
                // setFlags replaces all paint flags with the strikethrough flag alone, which is
                // why anti-aliasing is switched back on in the next line.
                linePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                linePriceView.getPaint().setAntiAlias(true);

                linePriceView.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(item.getMemberPrice())));
                priceView.setText(SpannableUtils.getRichPriceText(String.format("¥%s",
                        PriceUtils.parsePriceStringWithTwoDecimals(item.getActivityPrice())), priceView.getTextSize()));
            } else {
                // Holders are reused, so the line-price view must be hidden here, or a holder last
                // bound to a special-price good would keep showing its struck price.
                linePriceView.setVisibility(View.GONE);
                helper.setGone(R.id.iv_good_act_label, false);
                priceView.setText(SpannableUtils.getRichPriceText(
                        String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(item.getMemberPrice())), priceView.getTextSize()));
            }

            final ImageView imageView = helper.getView(R.id.iv_good_pic);
            // Asks for an image URL sized to the view's current width.
            String orginUrl = ImageUrlConverter.convertToSize(item.getHeadPic(), imageView.getWidth());
            ImageLoader.I.displayImage(orginUrl, imageView, R.mipmap.global_place_holder_good_pic);
            helper.setText(R.id.tv_good_type, item.getAssociationName());
        }

        /**
         * Called by BaseQuickAdapter for every bound item; all binding happens in bindGood.
         */
        @Override
        protected void convert(BaseViewHolder holder, AfternoonTeaGoodBean goodBean) {
            bindGood(holder, goodBean);
        }
    }

    /**
     * Describes onClick for ClickAspect; it is built once in the static initializer and reused for
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory proceedingJoinPoint = new Factory("AfternoonTeaGoodLayout.java", AfternoonTeaGoodLayout.class);
        onClickJoinPoint = proceedingJoinPoint.makeSJP("method-execution", proceedingJoinPoint.makeMethodSig("1", "onClick", "com.melrevan.android.fruit.biz.afternoontea.AfternoonTeaGoodLayout", "android.view.View", "v", "", "void"), 148);
    }

    @Override
    @AppClickEvent(eventCode = "210023001", eventName = "下午茶", screenCode = "2100", screenName = "下午茶", city = @CityType(1))
    public void onClick(View v) {
        // Builds a join point for this click that carries this layout and the clicked view.
        JoinPoint join = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            // Routing needs the bean, its activity, and a non-empty openType and openValue; if any
            // is missing, the click only reaches the aspect.
            if (afternoonTea != null && afternoonTea.getActivity() != null) {
                if (!TextUtils.isEmpty(afternoonTea.getActivity().getOpenType()) && !TextUtils.isEmpty(afternoonTea.getActivity().getOpenValue())) {
                    IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
                    intentRouter.parseIntentByOpenType(getContext(), afternoonTea.getActivity().getOpenType(), afternoonTea.getActivity().getOpenValue(), null, null);
                }
            }
        } finally {
            // Runs in finally, so ClickAspect receives every click even if routing throws.
            ClickAspect.aspectOf().onClickAop(join);
        }
    }
}
