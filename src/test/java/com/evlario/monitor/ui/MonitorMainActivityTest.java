package com.evlario.monitor.ui;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlario.monitor.R;
import com.evlario.monitor.data.MonitorData;
import com.evlario.monitor.room.MonitorDatabase;
import com.melrevan.android.framework.api.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B58: the monitor screen lists the recorded requests and "清空" removes them. */
@RunWith(RobolectricTestRunner.class)
public class MonitorMainActivityTest {

    @Test
    public void listsAndCleansRecords() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        MonitorData data = new MonitorData();
        data.method = "POST";
        data.path = "/api/order/list";
        data.responseCode = 200;
        MonitorDatabase.getInstance(RuntimeEnvironment.getApplication()).monitorDao().insert(data);

        ActivityController<MonitorMainActivity> controller = Robolectric.buildActivity(MonitorMainActivity.class).setup();
        MonitorMainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_monitor);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("/api/order/list", ((TextView) list.getChildAt(0).findViewById(R.id.tv_path)).getText().toString());

        activity.findViewById(R.id.tv_clean).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        controller.destroy();
    }
}
