/*
 * Looks up the delegate's three views by id under a root view and writes them into its
 * package-visible fields, then clears them again on unbind. Binding happens in the constructor,
 * and unbind may run only once per instance.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.basic.widget.img.AutoFitLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.GridViewForScrollView;

public class MineBottomServiceDelegate_ViewBinding implements Unbinder
{
    private MineBottomServiceDelegate delegate;

    public MineBottomServiceDelegate_ViewBinding(MineBottomServiceDelegate delegate, View source)
    {
        this.delegate = delegate;
        // findRequiredViewAsType throws if the id is absent under source or has another type; the
        // quoted field name is used only in that error message.
        delegate.gridviewAllService = Utils.findRequiredViewAsType(source, R.id.gridview_mine_all_service, "field 'gridviewAllService'", GridViewForScrollView.class);
        delegate.linearBottomBanner = Utils.findRequiredViewAsType(source, R.id.layout_mine_bottom_banner, "field 'linearBottomBanner'", LinearLayout.class);
        delegate.ivBottomBanner = Utils.findRequiredViewAsType(source, R.id.iv_mine_bottom_banner, "field 'ivBottomBanner'", AutoFitLayout.class);
    }

    @Override
    public void unbind()
    {
        // The reference is copied to a local and the field nulled, so a second unbind finds null
        // and throws instead of clearing twice.
        MineBottomServiceDelegate delegate = this.delegate;
        if (delegate == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.delegate = null;
        delegate.gridviewAllService = null;
        delegate.linearBottomBanner = null;
        delegate.ivBottomBanner = null;
    }
}
