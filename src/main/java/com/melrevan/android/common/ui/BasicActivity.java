/*
 * Abstract activity base that sets up a page in a fixed order: EventBus registration, window
 * features, content view (data binding, a layout id or a ready view), ButterKnife binding,
 * parameter parsing, view setup, then a delayed data load. It tears down through onPreDestroy,
 * forwards activity results to added fragments and offers fragment-adding helpers. Subclasses
 * supply bindLayout, bindView and the init and load hooks.
 */
package com.melrevan.android.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrevan.android.common.event.AppRunEvent;
import com.melrevan.android.common.lifecyle.SuperLifecycleActivity;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;
import com.melrevan.android.tools.utils.KeyboardUtils2;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasicActivity extends SuperLifecycleActivity implements ActivityContract, AppHost {

    private ActivityFeatureExecutor featureExecutor;
    /**
     * ButterKnife binding is on by default. Data binding is off by default and takes precedence
     * when enabled, because onCreate then skips the ButterKnife branch.
     */
    private boolean enableButterKnife = true;

    public void setEnableButterKnife(boolean enableButterKnife) {
        this.enableButterKnife = enableButterKnife;
    }

    public void setEnableDataBinding(boolean enableDataBinding) {
        this.enableDataBinding = enableDataBinding;
    }

    private boolean enableDataBinding = false;
    private Unbinder unbinder;

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        // The guard is needed because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both onPreLoad hooks and the executor setup run before super.onCreate. executeFeature
        // waits until after it, and executeLayout waits until the content view is set.
        onPreLoad(savedInstanceState);
        featureExecutor = new ActivityFeatureExecutor(getTheActivity());
        featureExecutor.setStatusBarTranslucent(1);
        featureExecutor.setStatusBarLightMode(1);
        onPreLoad(savedInstanceState, featureExecutor);
        super.onCreate(savedInstanceState);
        featureExecutor.executeFeature();
        if (enableDataBinding) {
            setupDataBinding();
        } else {
            // A view from bindView wins over bindLayout. With neither, no content view is set and
            // ButterKnife is not bound, leaving unbinder null.
            if (bindLayout() != 0 || bindView() != null) {
                if (bindView() == null) {
                    setContentView(bindLayout());
                } else {
                    setContentView(bindView());
                }
                if (enableButterKnife) {
                    bindButterKnife(null);
                }
            }
        }
        featureExecutor.executeLayout();
        initParams(getIntent());
        initParams(getIntent(), savedInstanceState);
        initView();
        // loadData runs 100 ms later through postDelay rather than inside onCreate.
        postDelay(this::loadData, 100);
    }

    /**
     * A null root binds against the activity's own content view; otherwise fields resolve inside
     * viewRoot.
     */
    protected void bindButterKnife(View viewRoot) {
        if (viewRoot == null) {
            unbinder = ButterKnife.bind(this);
        } else {
            unbinder = ButterKnife.bind(this, viewRoot);
        }
    }


    /**
     * With no bindView, the layout id is inflated and set as content. Otherwise the given view is
     * bound and its root becomes the content.
     */
    protected ViewDataBinding setupDataBinding() {
        if (bindView() == null) {
            return DataBindingUtil.setContentView(this, bindLayout());
        } else {
            ViewDataBinding dataBinding = DataBindingUtil.bind(bindView());
            setContentView(dataBinding.getRoot());
            return dataBinding;
        }
    }


    public String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    public Serializable getSerializableExtra(String name) {
        return getIntent().getSerializableExtra(name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //close soft input whenever the page resumes
        KeyboardUtils2.hideSoftInput(getWindow());
    }

    @Override
    protected void onPreDestroy() {
        super.onPreDestroy();
        // unbinder stays null when ButterKnife was never bound, such as in data-binding mode or
        // with no layout.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.exit();
    }

    public void finishNoAnim() {
        finish();
        // Called right after finish with zero resources, which suppresses the exit animation.
        overridePendingTransition(0, 0);
    }

    public void addFragmentAndCommit(int viewId, Fragment fragment) {
        // Posted through postUI, so the transaction runs later rather than inside the caller's
        // stack.
        postUI(() -> addFragmentAndCommit(viewId, fragment, null));
    }

    public void addFragmentAndCommit(int viewId, Fragment fragment, String tag) {
        if (fragment == null || getSupportFragmentManager() == null || getSupportFragmentManager().beginTransaction() == null) {
            return;
        }
        FragmentTransaction supportFragmentManager = getSupportFragmentManager().beginTransaction();
        // A fragment that is already added is shown instead of added again, since adding it twice
        // makes the transaction fail.
        if (!fragment.isAdded()) {
            if (TextUtils.isEmpty(tag)) {
                supportFragmentManager.add(viewId, fragment);
            } else {
                supportFragmentManager.add(viewId, fragment, tag);
            }
        } else {
            supportFragmentManager.show(fragment);
        }
        supportFragmentManager.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager() == null || CollectionUtils.isEmpty(getSupportFragmentManager().getFragments())) {
            return;
        }
        // Only top-level fragments of the activity's manager get the result, and only while they
        // are added. Their own child fragments are not visited here.
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
            Fragment childFragment = getSupportFragmentManager().getFragments().get(i);
            if (childFragment != null && childFragment.isAdded()) {
                childFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(AppRunEvent event) {
    }
}
