/*
 * Abstract fragment base that inflates a data-binding layout, runs setup hooks in a fixed order
 * and returns the content, wrapped with an optional header, as the fragment's view. The
 * newInstance overloads all funnel into Fragment.instantiate with a non-null argument bundle. The
 * binding and rootView fields are set in onCreateFragmentView before any hook runs, and
 * getRootView reports the header wrapper when one was added.
 */
package com.melrevan.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.melrevan.android.base.support.life.SupportLifeFragment;
import com.melrevan.android.framework.api.log.FLogger;

public abstract class BaseDataBindingFragment<VS extends ViewDataBinding>
    extends SupportLifeFragment {

    protected ViewHelper viewHelper = ViewHelper.newInstance();

    protected static final String TAG = BaseDataBindingFragment.class.getSimpleName();

  /**
   * Holds the inflated binding; null until onCreateFragmentView has run.
   */
  protected VS binding;

  // 当前的binding对应的view
  protected View rootView;

    /**
     * Convenience overloads: the class form passes the class's full name, and a null args becomes
     * an empty Bundle below.
     */
    public static <T extends Fragment> T newInstance(Context context, Class<T> clazz) {
        return newInstance(context, clazz, null);
    }

    public static <T extends Fragment> T newInstance(Context context, Class<T> clazz,
                                                     @Nullable Bundle args) {
        return newInstance(context, clazz.getName(), args);
    }

    public static <T extends Fragment> T newInstance(Context context, String fragmentName,
                                                     @Nullable Bundle args) {
        T fragment = null;
        try {
            // Fragment.instantiate attaches the bundle as the fragment's arguments; the cast to T
            // is unchecked, so a name of a different Fragment subclass fails only where the caller
            // uses the result as T.
            fragment =
                (T) Fragment.instantiate(context, fragmentName, args == null ? new Bundle() : args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

  @Override
  public void onAttach(Activity state) {
    super.onAttach(state);
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FLogger.I.debug(TAG, getClass().getSimpleName() + ":: onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                     Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the fragment's container can add the returned view
        // itself; the parent check below covers a root that still has a parent.
        binding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false);
        rootView = binding.getRoot();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // getArguments() is null for a fragment created without arguments, so overrides must
        // handle null; newInstance always supplies a Bundle.
        parseIntentValue(getArguments());
        // As in BaseDataBindingActivity, the title bar is set up before the page, so the header
        // exists when the root is wrapped below.
        initTopBar();
        // initData runs before initView, so data prepared there is ready when the views are bound.
        initData();
        initView();
        showContentLayout();
        // The returned view, not rootView, becomes the fragment's view when a header is added.
        return wrapWithHeader(rootView);
    }

    /**
     * After a header is added this is the wrapping LinearLayout; without one it is whatever parent
     * the root has, or the root itself while detached.
     */
    protected View getRootView() {
        ViewParent viewParent = binding.getRoot().getParent();
        if (viewParent != null) {
            return (View) viewParent;
        }
        return binding.getRoot();
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    protected void parseIntentValue(Bundle args) {
    }

    protected void initTopBar() {
    }

    protected void initData() {
    }

  protected void initView() {
  }

    /**
     * Runs once the page content is built, before the header is wrapped around it; a page may
     * set up its title bar here.
     */
    protected void showContentLayout() {
    }

    /**
     * Unlike the activity there is no parent to swap into yet, so a new vertical LinearLayout
     * holds the header (wrap_content height) above the content (match_parent) and is returned. A
     * missing header, or one already attached elsewhere, leaves the content unwrapped.
     */
    private View wrapWithHeader(View origin) {
        if (getHeaderLayout() != null && getHeaderLayout().getParent() == null) {
            LinearLayout linearLayout = new LinearLayout(getTheActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(getHeaderLayout(), new LinearLayout.LayoutParams(-1, -2));
            linearLayout.addView(origin, new LinearLayout.LayoutParams(-1, -1));
            return linearLayout;
        } else {
            return origin;
        }
    }

}
