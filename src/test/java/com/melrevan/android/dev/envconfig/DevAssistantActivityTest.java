/*
 * Robolectric tests that drive the developer assistant by tapping its rows and checking what each
 * one stores or opens: a mock location typed into five inputs, the grey home switch, the pay
 * tester's input checks and result, and the network monitor's list of recorded requests. Every tap
 * idles the main looper, so work posted by the click has run before the assertions. Results that
 * arrive off the main thread are polled with LocalServer.await.
 */
package com.melrevan.android.dev.envconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlario.monitor.room.MonitorDatabase;
import com.evlario.monitor.ui.MonitorMainActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.dev.envconfig.popup.LocationInputPopup;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.content.center.config.RuntimeEnvService;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The developer assistant's switches and mock location, and its payment tester. */
@RunWith(RobolectricTestRunner.class)
public class DevAssistantActivityTest {

    /**
     * Runs before each test, so each one starts with no activities left over from the previous
     * test and with privates_status true in the cache.
     */
    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    /**
     * setup() takes the activity through creation to resumed. The idle afterwards runs anything
     * posted while it started, so callers see the settled screen.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The view is looked up from the window's decor view rather than the content view. The idle
     * after the click lets handlers posted by it finish before the caller asserts.
     */
    private static void tap(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mockLocationAndGreyHomeSwitchAreStored() {
        DevAssistantActivity assistant = start(DevAssistantActivity.class, null);
        tap(assistant, R.id.div_location);
        tap(assistant, R.id.tv_right); // 替换
        View decor = assistant.getWindow().getDecorView();
        // The values pair with the inputs below by index. The second one, "22.54", goes into
        // input2 and is read back as the latitude after confirming.
        String[] values = {"114.05", "22.54", "深圳市", "科技园", "南山区"}; // as the inputs' hints name them
        int[] inputs = {R.id.input1, R.id.input2, R.id.input3, R.id.input4, R.id.input5};
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) decor.findViewById(inputs[i])).setText(values[i]);
        }
        tap(assistant, R.id.confirm_button);
        assertEquals("设置完成！", ShadowToast.getTextOfLatestToast());
        assertEquals("22.54", LocationInputPopup.getLocationAddress().getLat());

        // The grey home row is tested on the same assistant after the location, so both settings
        // are set within one screen session.
        tap(assistant, R.id.div_gray_home);
        tap(assistant, R.id.tv_left); // 灰色
        assertTrue(RuntimeEnvService.get().isGrayModel());
    }

    @Test
    public void payTesterChecksItsInputAndReportsTheResult() {
        DevAssistantActivity assistant = start(DevAssistantActivity.class, null);
        tap(assistant, R.id.div_pay_test);
        // The intent the assistant recorded as started is used to build the pay screen, so the
        // screen gets whatever extras the assistant put on it.
        DebugPayActivity pay = start(DebugPayActivity.class, shadowOf(assistant).getNextStartedActivity());
        tap(pay, R.id.btn_wx_pay);
        assertEquals("请输入支付参数", ShadowToast.getTextOfLatestToast());
        EditText params = pay.findViewById(R.id.et_pay_params);
        assertEquals(320, params.getWidth()); // room to paste the parameters
        params.setText("not json");
        tap(pay, R.id.btn_wx_pay);
        assertEquals("参数异常，非JSON数据", ShadowToast.getTextOfLatestToast());
        // The btn_ali_pay button is given a query string, not JSON, and is expected to end in the
        // failure toast rather than the non-JSON toast that btn_wx_pay showed.
        params.setText("app_id=2021&biz_content=%7B%7D&sign=abc");
        tap(pay, R.id.btn_ali_pay);
        LocalServer.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // the pay SDK answers off the main thread
    }

    @Test
    public void networkMonitorListsTheAppsOwnRequests() {
        DevAssistantActivity assistant = start(DevAssistantActivity.class, null);
        // the start's config request is recorded once its answer is in
        LocalServer.await(() -> MonitorDatabase.getInstance(assistant).monitorDao().query(0, 0).stream()
                .anyMatch(record -> record.path.endsWith("config/v1/getSystemConfig")));
        tap(assistant, R.id.div_monitor);
        MonitorMainActivity monitor = start(MonitorMainActivity.class, shadowOf(assistant).getNextStartedActivity());
        RecyclerView list = monitor.findViewById(R.id.rv_monitor);
        // A fixed 1000 by 4000 measure and layout gives the list a size, so it binds rows as child
        // views. Only rows that fit become children for the scan below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // The matches are ORed across all children, so a single row whose path ends with the
        // config path is enough.
        boolean seen = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            seen |= ((TextView) list.getChildAt(i).findViewById(R.id.tv_path)).getText().toString().endsWith("config/v1/getSystemConfig");
        }
        assertTrue(seen);
    }
}
