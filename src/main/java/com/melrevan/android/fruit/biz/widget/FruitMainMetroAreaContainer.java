/*
 * Shows a five-column grid of metro entry icons loaded from the repository, with a guide-goods
 * layout from FreshGuideService placed below it, and serves as a BannerContainer that the host
 * starts by calling run(). run() hides the grid when the city status has no store. Otherwise it
 * requests the metro list with source "N" and runs the guide layout. A successful response is
 * merged into one list, with category entries first and each one flagged, followed by function
 * entries. A failed request, or two empty lists, hides the binding root. Tapping an item routes
 * through IntentRouter using the item's open fields, then passes a join point to ClickAspect.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.api.FruitHomeRepository;
import com.melrevan.android.fruit.biz.bean.MetroResultDTO;
import com.melrevan.android.fruit.biz.databinding.FbLayoutHomeMetroListBinding;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.good.api.service.FreshGuideService;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FruitMainMetroAreaContainer extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, BannerContainer {

    private final FbLayoutHomeMetroListBinding binding;
    private final MetroAdapter metroAdapter;
    private final FruitHomeRepository metroApi;
    /**
     * Built once in the constructor from the service locator. Its view is added after the grid,
     * and run() starts it only when a store exists.
     */
    private final BannerContainer guideLayout;

    /**
     * Built in the static initializer. Each onItemClick call pairs it with its own arguments to
     * make a join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        preClinit();
    }

    // Static join point used by the click aspect around onItemClick
    private static void preClinit() {
        Factory factory = new Factory("FruitMainMetroAreaContainer.java", FruitMainMetroAreaContainer.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.melrevan.android.fruit.biz.widget.FruitMainMetroAreaContainer", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 136);
    }

    public FruitMainMetroAreaContainer(Context context) {
        this(context, null);
    }

    public FruitMainMetroAreaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated with attachToRoot true, so the grid layout becomes a child of this vertical
        // LinearLayout ahead of the guide view added at the end of the constructor.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_home_metro_list, this, true);
        setVisibility(VISIBLE);
        binding.rvMetro.setLayoutManager(new GridLayoutManager(context, 5));
        binding.rvMetro.setAdapter(metroAdapter = new MetroAdapter());
        binding.rvMetro.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // This is the adapter layout position despite the variable name. With five
                // columns, positions 0 to 4 are the first row and get no gap, while position 7,
                // for example, sits in the second row and gets a 13 dp top offset.
                int childCount = parent.getChildLayoutPosition(view);
                if (childCount >= 5) {
                    outRect.top = AppContextHolder.INSTANCE.dip2px(13.0F);
                }
            }
        });
        metroAdapter.setOnItemClickListener(this);
        metroApi = new FruitHomeRepository(context);

        // The guide view is appended after the inflated grid, so it is drawn below the metro
        // icons.
        guideLayout = ServiceLocator.service(FreshGuideService.class).getFreshGuideGoodsLayout(getContext());
        addView(guideLayout.getView());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void run() {
        // Without a store, no request is sent and the guide layout is not run either.
        if (null == CityStatusManager.getFruitBizCityStatus().getStore()) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        } else {
            loadMetroList("N");
            if (null != guideLayout) {
                guideLayout.run();
            }
        }
    }

    private void loadMetroList(String source) {
        // onSuccess hands the data to showMetroData, and onFail hides the grid root so that no
        // stale or empty grid stays on screen.
        metroApi.getMetroList(source, new HttpCallback<MetroResultDTO>() {
            @Override
            public void onSuccess(MetroResultDTO data) {
                showMetroData(data);
            }

            @Override
            public void onFail(int requestCode, HttpError error) {
                binding.getRoot().setVisibility(View.GONE);
            }
        });
    }

    private void showMetroData(MetroResultDTO data) {
        // isEmpty is called directly on both getters, so both lists must be non-null.
        if (data.getFunctionMetro().isEmpty() && data.getCategoryMetro().isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // The root is made visible again so that a hide from an earlier failure or empty response
        // is undone.
        binding.getRoot().setVisibility(View.VISIBLE);
        List<MetroResultDTO.MetroDTO> metroDTOList = new ArrayList<>();
        if (!data.getCategoryMetro().isEmpty()) {
            for (MetroResultDTO.MetroDTO categoryMetro : data.getCategoryMetro()) {
                // The category flag is read by MetroAdapter.convert to pick the 46 dp icon height
                // and the label. With 3 category and 4 function entries, positions 0 to 2 are
                // categories and 3 to 6 are functions, and positions 5 and 6 start the second row.
                categoryMetro.setCategory(true);
                metroDTOList.add(categoryMetro);
            }
        }
        metroDTOList.addAll(data.getFunctionMetro());
        metroAdapter.setNewData(metroDTOList);
    }

    @AppClickEvent(
            screenCode = "2100",
            screenName = "首页",
            city = @CityType(1),
            replace_XX = true,
            eventCode = "2100020XX",
            eventName = "MetroXX"
    )
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            try {
                // The position indexes the adapter's own data, which holds only MetroDTO items set
                // by showMetroData.
                MetroResultDTO.MetroDTO item = (MetroResultDTO.MetroDTO) adapter.getData().get(position);
                // Navigation depends only on the item's open type, open value, source and
                // mini-program fields.
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(getContext(), item.getOpenType(), item.getOpenValue(), item.getSource(), item.getWxMiniProgram());
                Map<String, Object> params = SensorParams.createBanner(view, item.getBannerID(), item.getName());
                if ("59".equals(item.getOpenType())) {
                    params.put("element_code", "210002011");
                    params.put("element_name", "次日达Metro");
                }
            } finally {
                // Click tracking advice runs after the handler body
                ClickAspect.aspectOf().onItemClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable from the handler or the aspect is rethrown unchanged and unwrapped,
            // even checked ones.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static class MetroAdapter extends BaseQuickAdapter<MetroResultDTO.MetroDTO, BaseViewHolder> {

        public MetroAdapter() {
            super(R.layout.fb_item_home_menu_grid);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MetroResultDTO.MetroDTO item) {
            // The icon height is set per bind, because recycled holders may have held the other
            // kind of item: 46 dp for category entries and 28 dp for function entries.
            helper.getView(R.id.iv_menu_pic).getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(item.isCategory() ? 46.0F : 28.0F);
            ImageLoader.I.displayImage(item.getPic(), (ImageView) helper.getView(R.id.iv_menu_pic), R.mipmap.global_place_holder_good_pic);
            helper.setText(R.id.tv_menu_name, item.getName());
            // The label shows only for category items with non-empty copy. It is hidden explicitly
            // in every other case so that a recycled holder does not keep an old label.
            if (item.isCategory() && !TextUtils.isEmpty(item.getLabelCopy())) {
                helper.setText(R.id.tv_label, item.getLabelCopy().trim());
                helper.setVisible(R.id.tv_label, true);
            } else {
                helper.setVisible(R.id.tv_label, false);
            }
        }
    }
}
