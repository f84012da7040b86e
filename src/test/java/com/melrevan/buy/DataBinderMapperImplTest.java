/*
 * Inflates one layout from the app and one from the appui module through DataBindingUtil and
 * checks that each gets its generated binding class. Both succeed only if the app's mapper also
 * covers its modules. It also checks that the root view leads back to the same binding.
 */
package com.melrevan.buy;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.appui.databinding.AlertCenterBindingImpl;
import com.melrevan.buy.databinding.ActivityOpenReceiptNewBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The data-binding runtime finds the app's and its modules' bindings through the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void layoutsOfTheAppAndOfModulesGetTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attach set to false inflates the layout on its own, so only the
        // mapper's lookup is exercised.
        ViewDataBinding receipt = DataBindingUtil.inflate(inflater, R.layout.activity_open_receipt_new, null, false);
        assertTrue(receipt instanceof ActivityOpenReceiptNewBindingImpl);
        // This layout comes from the appui module, so its binding has to be found through the
        // module's mapper, which the app's mapper reaches.
        ViewDataBinding alert = DataBindingUtil.inflate(inflater, R.layout.ui_popup_alert_center, null, false);
        assertTrue(alert instanceof AlertCenterBindingImpl);
        // a bound view finds its binding again
        assertSame(alert, DataBindingUtil.getBinding(alert.getRoot()));
    }
}
