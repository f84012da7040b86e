/*
 * Base for the home banner popups: it keeps the banner content passed at construction and binds
 * the subclass's data-binding layout once the popup content is created. Subclasses read binding
 * only after calling super.initPopupContent.
 */
package com.melrevan.android.fruit.biz.location.popup;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.fruit.biz.location.bean.HomeDialogBannerContent;

public class BaseMainBizAdPopup<VS extends ViewBinding> extends CenterPopupView {

    protected HomeDialogBannerContent bannerContent;
    protected VS binding;

    public BaseMainBizAdPopup(Context context, HomeDialogBannerContent bannerContent) {
        super(context);
        this.bannerContent = bannerContent;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The result is cast to the subclass's binding type, so the layout returned by
        // getImplLayoutId must be a data-binding layout of that type.
        binding = DataBindingUtil.bind(getPopupImplView());
    }
}
