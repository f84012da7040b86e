/*
 * Wraps one AutoFitImageView that fills the layout, created with vertical centering in this layout
 * switched on. loadImageDef sets this layout's aspect ratio from a nonzero default ratio. It then
 * gives the view a ratio taken from the URL size when that size has a width, and the default
 * otherwise. loadImageNoCrop turns centering off, stretches the layout to its parent and
 * center-crops instead.
 */
package com.melrevan.android.basic.widget.img;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.ui.container.SuperRelativeLayout;

/**
 * 通过保持图片的宽高比决定view的高度
 * 每次图片加载完成后都应当重设置图片url和宽高比信息,void出现re-load图片等。
 */
@Deprecated
public class AutoFitLayout extends SuperRelativeLayout {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AutoFitLayout(Context context){
        this(context,null);
    }

    public AutoFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created right after super, so it exists before any load method runs; -1, -1 means
        // MATCH_PARENT on both sides.
        autoFitImageView = new AutoFitImageView(getContext());
        autoFitImageView.setFitCenterCrop(true);
        addView(autoFitImageView,new RelativeLayout.LayoutParams(-1,-1));
    }

    AutoFitImageView autoFitImageView;

    public void setImageResource(int resId){
        autoFitImageView.setImageResource(resId);
    }

    public AutoFitImageView getAutoFitImageView() {
        return autoFitImageView;
    }

    /**
     * Layout params are replaced or changed only when not already MATCH_PARENT both ways, so a
     * repeat call does not request another layout.
     */
    public void loadImageNoCrop(String url){
        autoFitImageView.setFitCenterCrop(false);
        if(getLayoutParams() == null){
            setLayoutParams(new RelativeLayout.LayoutParams(-1,-1));
            requestLayout();
        } else if(getLayoutParams().width != RelativeLayout.LayoutParams.MATCH_PARENT
                || getLayoutParams().height != RelativeLayout.LayoutParams.MATCH_PARENT){
            getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            requestLayout();
        }
        autoFitImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        autoFitImageView.builder().loadImageDef(url).build();
    }

    /**
     * A default ratio of 0 leaves this layout's aspect ratio alone.
     */
    public void loadImageDef(String url){
        loadImageDef(url,0.0f);
    }

    public void loadImageDef(String url, float defRatio){
        autoFitImageView.setFitCenterCrop(true);
        float ratio = defRatio;
        if(defRatio != 0) {
            setAspectRatio(ratio);
        }
        int[] imageSize = ImageLoader.getInstance().parseSizeFromUrl(url);
        // A URL size of 600x400 gives ratio 1.5, which replaces the default only for the image
        // view; the layout keeps the ratio set from defRatio.
        if(imageSize[0] != 0){
            ratio = imageSize[0] * 1.0f / imageSize[1];
        }
        autoFitImageView.builder().loadImageDefRatio(url,ratio).build();
    }

    public void loadImageDef(String url, float defRatio,int width){
        autoFitImageView.setFitCenterCrop(true);
        float ratio = defRatio;
        if(defRatio != 0) {
            setAspectRatio(ratio);
        }
        int[] imageSize = ImageLoader.getInstance().parseSizeFromUrl(url);
        // As in the two-argument form, a nonzero URL width overrides the ratio. The request
        // is then sized to width, fixed, and rewritten to that width.
        if(imageSize[0] != 0){
            ratio = imageSize[0] * 1.0f / imageSize[1];
        }
        // A width of 300 with ratio 1.5 asks the loader for 300x200 unless the view's ratio is -1.
        autoFitImageView.builder().loadImageDefRatio(url,ratio).autoFitSize(width,true,true).build();
    }
}
