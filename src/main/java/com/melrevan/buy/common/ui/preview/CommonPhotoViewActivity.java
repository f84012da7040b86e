/*
 * Full-screen image viewer that pages through remote image URLs, captioned picture entities or
 * drawable resource ids. Static starters pack the chosen list and start page into an Intent, and
 * initParams reads them back, preferring the entity list, whose URLs and captions feed the pager
 * and bottom text. initView builds one zoomable view per image, each tagged with its URL or
 * resource id, and keeps currentPosition in step with the pager so the indicator, caption and save
 * dialog act on the visible page. Tapping an image closes the screen, and a long press or the
 * title-bar option opens the save dialog for URL images only.
 */
package com.melrevan.buy.common.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.ui.container.SuperViewPager;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.preview.entity.ShowPicEntity;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;

public class CommonPhotoViewActivity extends BaseCoreActivity {
    /**
     * Intent extra keys shared by the starters and initParams; the data-list key is checked first
     * when reading.
     */
    private static final String INTENT_KEY_IMG_LIST = "intent_key_img_Url_list";
    private static final String INTENT_KEY_IMG_RES_LIST = "intent_key_img_res_list";
    private static final String INTENT_KEY_IMG_POSITION = "intent_key_img_position";
    private static final String INTENT_KEY_IMG_DATA_LIST = "intent_key_img_object_list";
    @BindView(R.id.viewPager) SuperViewPager viewPager;
    @BindView(R.id.tv_indicator_num) TextView tvIndicatorNum;
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;

    /**
     * Index of the visible page; read from the intent, updated on every page change, and used to
     * pick the caption and the image to save.
     */
    private int currentPosition;
    private int[] resIds;
    private ArrayList<String> imageUrls;
    private ArrayList<ShowPicEntity> picEntities;
    @BindView(R.id.ll_common_photo_text)
    LinearLayout mBottomTextLayout;
    @BindView(R.id.tv_common_photo_text)
    TextView mBottomText;

    /**
     * Starts the viewer on page 0, since no position extra is added; an empty list is left out of
     * the intent, and FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void actionStart(Context context, ArrayList<String> imgs) {
        Intent starter = new Intent(context, CommonPhotoViewActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!CollectionUtils.isEmpty(imgs)) {
            starter.putExtra(INTENT_KEY_IMG_LIST, imgs);
        }
        context.startActivity(starter);
    }

    /**
     * Starts the viewer with captioned entities; their URLs become the pages and each entity's
     * comment is shown under the page at the same index.
     */
    public static void actionStartWithData(Context context, ArrayList<ShowPicEntity> imgs, int position) {
        Intent starter = new Intent(context, CommonPhotoViewActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!CollectionUtils.isEmpty(imgs)) {
            starter.putExtra(INTENT_KEY_IMG_DATA_LIST, imgs);
        }
        starter.putExtra(INTENT_KEY_IMG_POSITION, position);
        context.startActivity(starter);
    }


    public static void actionStart(Context context, ArrayList<String> imgs, int position) {
        Intent starter = new Intent(context, CommonPhotoViewActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!CollectionUtils.isEmpty(imgs)) {
            starter.putExtra(INTENT_KEY_IMG_LIST, imgs);
        }
        starter.putExtra(INTENT_KEY_IMG_POSITION, position);
        context.startActivity(starter);
    }

    /**
     * Starts the viewer with drawable resource ids; these pages get Integer tags, so the indicator
     * is never updated for them and they cannot be saved.
     */
    public static void actionStartRes(Context context, int... resId) {
        Intent starter = new Intent(context, CommonPhotoViewActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!CollectionUtils.isEmpty(resId)) {
            starter.putExtra(INTENT_KEY_IMG_RES_LIST, resId);
        }
        context.startActivity(starter);
    }


    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏区域
    }



    @Override
    public int bindLayout() {
        return R.layout.act_common_photo_view;
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // The entity list wins: when present, its URLs replace any URL extra and the resource-id
        // extra is not read, so resIds stays null.
        picEntities = (ArrayList<ShowPicEntity>)intent.getSerializableExtra(INTENT_KEY_IMG_DATA_LIST);
        if(EmptyUtils.isEmpty(picEntities)) {
            imageUrls = (ArrayList<String>) intent.getSerializableExtra(INTENT_KEY_IMG_LIST);
            resIds = (int[]) intent.getSerializableExtra(INTENT_KEY_IMG_RES_LIST);
            currentPosition = intent.getIntExtra(INTENT_KEY_IMG_POSITION, 0);
        }else{
            imageUrls = extractUrls(picEntities);
            currentPosition = intent.getIntExtra(INTENT_KEY_IMG_POSITION, 0);
            mBottomTextLayout.setVisibility(View.VISIBLE);
            mBottomText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // With nothing to show from either source, the screen shows an error toast and closes
        // without animation instead of building an empty pager.
        if (CollectionUtils.isEmpty(imageUrls) && CollectionUtils.isEmpty(resIds)) {
            ToastUtils.showToast(getTheActivity(), "出错了,请检查后重试!");
            finishNoAnim();
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Views are built once from the lists chosen in initParams, and the pager jumps to the
        // requested page before the listener below is attached.
        ArrayList<SubsamplingScaleImageView> photoViews = buildPhotoViews(imageUrls, resIds);
        photoViewPagerAdapter = new PhotoPagerAdapter(getTheActivity(), photoViews, null);
        viewPager.setAdapter(photoViewPagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new SuperViewPager.SimplePagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateIndicator(position);
            }
        });
        commonTitleBar.setLeftBackDrawble(R.drawable.btn_backarrow_white);
        commonTitleBar.getMainTitle().setTextColor(getAppColor(R.color.color_white));
        commonTitleBar.getMainTitle().setTextSize(15.0f);
        commonTitleBar.setBackgroundResource(R.color.color_transparent);
        commonTitleBar.hideBottomLine();
        // The save option only appears for URL images, matching showSaveDialog, which ignores
        // pages when there are no URLs.
        if (!CollectionUtils.isEmpty(imageUrls)) {
            commonTitleBar.setOptions(R.drawable.ic_common_title_bar_white_option);
        }
        commonTitleBar.setCallback(new CommonTitleBar.TitleBarCallback() {
            @Override
            public void onClickOption() {
                super.onClickOption();
                // The current page's tag is its URL or resource id, as set in buildPhotoViews.
                if(photoViewPagerAdapter != null && photoViewPagerAdapter.getItem(currentPosition) != null) {
                    showSaveDialog(((SubsamplingScaleImageView) photoViewPagerAdapter.getItem(currentPosition)).getTag());
                }
            }
        });
        // Called directly because the page set before the listener was attached never reached
        // onPageSelected.
        updateIndicator(currentPosition);
    }



    @Override
    public void loadData() {

    }

    private PhotoPagerAdapter photoViewPagerAdapter;
    /**
     * Opens a fresh save dialog for a String tag, first dismissing any one still showing so only
     * one is open; it does nothing if the host is gone, the tag is null or the viewer has no URLs.
     */
    private void showSaveDialog(Object imageTag) {
        if (!isHostAlive()) {
            return;
        }
        if (imageTag == null || CollectionUtils.isEmpty(imageUrls)) {
            return;
        }
        if(saveDialog != null && saveDialog.isShowing()){
            saveDialog.dismiss();
        }
        if(imageTag instanceof String) {
            saveDialog = new PhotoViewSaveDialog(getTheActivity(), String.valueOf(imageTag));
            saveDialog.show();
        }
    }

    /**
     * Runs on the UI queue and writes the one-based label, e.g. position 2 of 5 images gives
     * "3/5", plus the matching entity caption; the parameter shadows the field.
     */
    private void updateIndicator(int currentPosition) {
        postUI(() -> {
            if (CollectionUtils.isEmpty(imageUrls) || tvIndicatorNum == null) {
                return;
            }
            tvIndicatorNum.setVisibility(View.VISIBLE);
            tvIndicatorNum.setText(String.format("%s/%s", currentPosition + 1, imageUrls.size()));
            if(EmptyUtils.isNotEmpty(picEntities)) {
                mBottomText.setText(picEntities.get(currentPosition).comment);
            }
        });
    }

    /**
     * The page count comes from imageUrls when it has items, else from resIds, else zero; e.g. no
     * URLs and three resource ids give three views tagged with those Integer ids, each with scale
     * limits of 0.8 and 6.
     */
    public ArrayList<SubsamplingScaleImageView> buildPhotoViews(ArrayList<String> imageUrls, int[] resIds) {
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        ArrayList<SubsamplingScaleImageView> imageViews = new ArrayList<>();
        int size = !CollectionUtils.isEmpty(imageUrls) ? imageUrls.size() : CollectionUtils.isEmpty(resIds) ? 0 : resIds.length;
        for (int i = 0; i < size; i++) {
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(getTheActivity());
            imageView.setLayoutParams(params);
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
            imageView.setMinScale(0.8f);
            imageView.setMaxScale(6);
            if (!CollectionUtils.isEmpty(imageUrls)) {
                imageView.setTag(imageUrls.get(i));
            } else {
                imageView.setTag(resIds[i]);
            }
            //启用图片缩放功能
            imageView.setZoomEnabled(true);
            //启用双击放大/缩小功能
            imageView.setQuickScaleEnabled(true);
            //启用拖动功能
            imageView.setPanEnabled(true);
            // A single tap closes the viewer through onBackPressed.
            imageView.setOnClickListener(v -> onBackPressed());
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press uses this view's own tag rather than the tracked current page.
                    showSaveDialog(v.getTag());
                    return false;
                }
            });
            imageViews.add(imageView);
        }
        return imageViews;
    }

    private PhotoViewSaveDialog saveDialog;
    @Override
    public void onPreDestroy() {
        super.onPreDestroy();
        // Closes a save dialog left open so it does not outlive the activity's window.
        if(saveDialog != null && saveDialog.isShowing()){
            saveDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes without the default animation.
        finishNoAnim();
    }


    /**
     * Keeps entity order, so URL index i matches the caption at picEntities index i used by
     * updateIndicator.
     */
    private ArrayList<String> extractUrls(ArrayList<ShowPicEntity> picEntities){
        ArrayList<String> urls = new ArrayList<>();
        for(int i = 0; i < picEntities.size();i++){
            urls.add(picEntities.get(i).url);
        }
        return urls;
    }
}
