/*
 * Binds the end-time text view and reads three string resources into the activity's fields once,
 * at bind time.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class HunderdVipActivity_ViewBinding implements Unbinder {
    private HunderdVipActivity target;

    public HunderdVipActivity_ViewBinding(HunderdVipActivity target) {
        // Uses the decor view as the root, so the id is found anywhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public HunderdVipActivity_ViewBinding(HunderdVipActivity target, View source) {
        this.target = target;


        target.tvVipEndtime = Utils.findRequiredViewAsType(source, R.id.tv_vip_endtime, "field 'tvVipEndtime'", TextView.class);

        // The strings come from the source view's context resources, so they match that context's
        // configuration at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.servicePhoneNumber = res.getString(R.string.service_phone_number);
        target.cancel = res.getString(R.string.common_cancel);
        target.call = res.getString(R.string.phone_call);
    }

    @Override
    public void unbind() {
        HunderdVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view is cleared; the string fields keep their values after unbind.
        target.tvVipEndtime = null;
    }
}
