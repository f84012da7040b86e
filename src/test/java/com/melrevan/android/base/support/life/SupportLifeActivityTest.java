/*
 * Checks that a SupportLifeActivity subclass whose lifecycleManager is null can go through setup
 * and show its content. The subclass nulls the field in an instance initializer and supplies its
 * layout through the setContentView(Bundle) hook.
 */
package com.melrevan.android.base.support.life;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A screen that runs without a lifecycle manager, as the field allows, still starts and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class SupportLifeActivityTest {

    public static class NoManagerScreen extends SupportLifeActivity {
        {
            // An instance initializer runs after the superclass constructor, so this overrides any
            // value set there and holds before onCreate.
            lifecycleManager = null;
        }

        @Override
        public void setContentView(Bundle savedInstanceState) {
            TextView text = new TextView(this);
            text.setText("started");
            // This calls the View overload of setContentView, not the hook recursively.
            setContentView(text);
        }
    }

    @Test
    public void screenWithoutALifecycleManagerStarts() {
        NoManagerScreen screen = Robolectric.buildActivity(NoManagerScreen.class).setup().get();
        // The layout set by the hook is the first child of the content frame.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("started", text.getText().toString());
    }
}
