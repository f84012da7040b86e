/*
 * Fragment base that emits its own lifecycle events (attach, view created, view destroyed, detach)
 * into a FragmentLifeCycleProvider. It hands out transformers that end subscriptions at a chosen
 * event.
 */
package com.melrevan.android.common.lifecyle.rx;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrevan.android.easyhttp.lifecycle.FragmentLifeCycleEvent;
import com.melrevan.android.easyhttp.lifecycle.FragmentLifeCycleProvider;
import com.melrevan.android.easyhttp.lifecycle.LifecycleProvider;
import com.melrevan.android.easyhttp.lifecycle.LifecycleTransformer;

public class RxLifecycleFragment extends Fragment implements LifecycleProvider<FragmentLifeCycleEvent> {
    private final FragmentLifeCycleProvider lifecycleProvider = FragmentLifeCycleProvider.createLifecycleProvider(this);

    @Override
    public <T> LifecycleTransformer<T> bindUntil(FragmentLifeCycleEvent event) {
        return lifecycleProvider.bindUntil(event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Bound work ends at DESTROY_VIEW rather than at destruction, so subscriptions tied to
        // views stop when the view goes, even if the fragment instance is kept.
        return bindUntil(FragmentLifeCycleEvent.DESTROY_VIEW);
    }

    @Override
    public void emitNext(FragmentLifeCycleEvent event) {
        lifecycleProvider.emitNext(event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        emitNext(FragmentLifeCycleEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emitted only after the superclass has handled the new view.
        emitNext(FragmentLifeCycleEvent.CREATE_VIEW);
    }

    @Override
    public void onDestroyView() {
        // Emitted before super.onDestroyView so subscribers ending on DESTROY_VIEW stop while the
        // view still exists.
        emitNext(FragmentLifeCycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Same ordering as DESTROY_VIEW: DETACH goes out before the superclass detaches the
        // fragment.
        emitNext(FragmentLifeCycleEvent.DETACH);
        super.onDetach();
    }
}
