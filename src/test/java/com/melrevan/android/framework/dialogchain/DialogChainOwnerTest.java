/*
 * Tests DialogChainOwner on a FragmentActivity: items joined in order are intercepted one by one
 * as each calls proceed, an item cancelled by id before show is skipped, and an owner whose
 * activity is destroyed shows nothing.
 */
package com.melrevan.android.framework.dialogchain;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** Pop-ups of the chain come one after another; cancelled ones are skipped, destroy ends the chain. */
@RunWith(RobolectricTestRunner.class)
public class DialogChainOwnerTest {

    /**
     * The item records its id when intercepted and calls proceed only when told to, which passes
     * the chain on to the next item.
     */
    private static DialogChainItem item(int id, List<Integer> shown, boolean proceed) {
        return new DialogChainItem() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public void intercept(DialogChainRequest request) {
                shown.add(id);
                if (proceed) {
                    request.proceed();
                }
            }
        };
    }

    @Test
    public void itemsRunInOrderSkippingCancelled() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Integer> shown = new ArrayList<>();
        DialogChainOwner owner = new DialogChainOwner(controller.get());
        owner.join(item(1, shown, true)).join(item(2, shown, true)).join(item(3, shown, true));
        // Cancelling by id before show takes item 2 out of the run, so the shown list goes 1 then
        // 3.
        owner.cancel(2);
        owner.show();
        assertEquals(asList(1, 3), shown);
    }

    @Test
    public void destroyedOwnerShowsNothing() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Integer> shown = new ArrayList<>();
        DialogChainOwner owner = new DialogChainOwner(controller.get());
        owner.join(item(1, shown, true));
        // The activity reaches destroyed before show is called, so item 1 is never intercepted.
        controller.pause().stop().destroy();
        owner.show();
        assertEquals(0, shown.size());
    }
}
