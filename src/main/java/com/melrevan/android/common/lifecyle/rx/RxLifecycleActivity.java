/*
 * Activity base that locks the screen to portrait and pins the font scale at 1. It hands out
 * lifecycle-bound transformers by delegating every LifecycleProvider call to one
 * ActivityLifeCycleProvider created for this instance.
 */
package com.melrevan.android.common.lifecyle.rx;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.easyhttp.lifecycle.ActivityLifeCycleEvent;
import com.melrevan.android.easyhttp.lifecycle.ActivityLifeCycleProvider;
import com.melrevan.android.easyhttp.lifecycle.LifecycleProvider;
import com.melrevan.android.easyhttp.lifecycle.LifecycleTransformer;

public class RxLifecycleActivity extends FragmentActivity implements LifecycleProvider<ActivityLifeCycleEvent> {

    /**
     * Built when the field is initialized, with this activity as its host, so it exists before
     * onCreate and before any subscriber asks for a transformer.
     */
    private final ActivityLifeCycleProvider lifecycleProvider = ActivityLifeCycleProvider.createLifecycleProvider(this);

    @Override
    public <T> LifecycleTransformer<T> bindUntil(ActivityLifeCycleEvent event) {
        return lifecycleProvider.bindUntil(event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The default binding ends bound work at the DESTROY event.
        return bindUntil(ActivityLifeCycleEvent.DESTROY);
    }

    @Override
    public void emitNext(ActivityLifeCycleEvent event) {
        lifecycleProvider.emitNext(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Resets any system font scale to 1 so text is laid out at its designed size. The
        // configuration is only rewritten when the scale differs, so repeat calls do no extra
        // work.
        if(configuration.fontScale!=1){
            configuration.fontScale=1;
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return resources;
    }
}
