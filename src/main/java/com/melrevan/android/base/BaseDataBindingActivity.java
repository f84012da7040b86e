/*
 * Abstract activity base that inflates a data-binding layout as the content view and runs a fixed
 * setup sequence: read arguments, set up the title bar, wrap the content with an optional header,
 * then build the view. Subclasses supply the layout id and override the empty hooks. Lifecycle
 * callbacks log creation, destruction and new intents, and the soft keyboard is hidden on every
 * resume.
 */
package com.melrevan.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.base.support.life.SupportLifeActivity;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.tools.utils.KeyboardUtils2;

public abstract class BaseDataBindingActivity<VS extends ViewDataBinding>
    extends SupportLifeActivity {

    protected static final String TAG = BaseDataBindingActivity.class.getSimpleName();

  /**
   * Set by setContentView(Bundle) and null before it runs, so nothing may read it earlier.
   */
  public VS binding;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // Inflating comes first because attachHeaderLayout and the later hooks all read binding;
        // getLayoutId() must name a data-binding layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // A restored state bundle wins over the intent; otherwise the extras are used, or an empty
        // Bundle when there are none, so parseIntentValue never receives null.
        if (savedInstanceState != null) {
            parseIntentValue(savedInstanceState);
        } else {
            parseIntentValue(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        }
        // initTopBar runs before attachHeaderLayout so a header configured there is in place when
        // the content is wrapped; initView runs last, once the view tree is final.
        initTopBar();
        attachHeaderLayout();
        initView();
    }

    /**
     * After attachHeaderLayout has wrapped the content this is the wrapping LinearLayout; without
     * a header it is whatever view holds the root, or the root itself when detached.
     */
    protected View getRootView() {
        ViewParent viewParent = binding.getRoot().getParent();
        if (viewParent != null) {
            return (View) viewParent;
        }
        return binding.getRoot();
    }

    protected void initTopBar() {
    }

    protected void attachHeaderLayout() {
        // Skipped when there is no header or it already has a parent, since adding a view that
        // already has a parent throws.
        if (getHeaderLayout() != null && getHeaderLayout().getParent() == null) {
            View root = binding.getRoot();
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                // The root is taken out of its parent and a vertical LinearLayout is added there
                // at full size: header on top with wrap_content height (-2), content below with
                // match_parent (-1). Nothing happens if the root has no parent.
                parent.removeView(root);
                LinearLayout linearLayout = new LinearLayout(getTheActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                parent.addView(linearLayout, new LinearLayout.LayoutParams(-1, -1));
                linearLayout.addView(getHeaderLayout(), new LinearLayout.LayoutParams(-1, -2));
                linearLayout.addView(root, new LinearLayout.LayoutParams(-1, -1));
            }
        }
    }


    public abstract int getLayoutId();

    protected void parseIntentValue(Bundle savedInstanceState) {
    }

  protected void initView() {
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FLogger.I.debug(TAG, "onCreate ==> " + getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the keyboard is dismissed whenever the page
        // comes back to the front.
        KeyboardUtils2.hideSoftInput(getWindow());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FLogger.I.debug(TAG, "onDestroy ==> " + getClass().getSimpleName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls see it instead of the one that started
        // the activity.
        setIntent(intent);
        FLogger.I.debug(TAG, "onNewIntent ==> " + getClass().getSimpleName());
    }

}
