/*
 * Builds a bottom-sheet-style dialog window around a content view and ties it to the lifecycle of
 * a host activity or fragment. A subclass calls setContentView or addView, which inflates and
 * binds the view, creates the AppCompatDialog, sets its listeners and then applies the settings
 * held in a ParamsWrapper. The fluent setters change that wrapper and reapply it, and a posted
 * runnable clamps the height once the view is laid out. Showing and hiding go through postUI and
 * run only when isReady holds. Cancel and dismiss events fan out to registered OnDialogListeners,
 * and onDestroy dismisses the dialog.
 */
package com.melrevan.android.common.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.melrevan.android.componentservice.R;
import com.melrevan.buy.utils.statusbar.StatusBarUtils;
import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 弹窗基类
 */
@Deprecated
public abstract class DialogBase extends SuperLifecycleDelegate implements
		DialogInterface.OnCancelListener,
		DialogInterface.OnDismissListener {

	/**
	 * Root of the dialog content; layout and delayed-dismiss runnables are posted on it, so
	 * postDelay does nothing until a content view exists.
	 */
	protected View view;

	protected AppCompatDialog dialog;
	/**
	 * Requested window settings; setters called before addView only store values here
	 * (applyWindowParams returns while dialog is null), and addView applies them once the dialog
	 * exists.
	 */
	private final ParamsWrapper params = new ParamsWrapper();
	private ArrayList<OnDialogListener> dialogListeners = new ArrayList<>();

	protected WindowManager.LayoutParams layoutParams;
	protected View contentView;
	protected static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Defaults are bottom gravity, full width, wrap-content height, 0.4 dim, cancelable, and no
	 * outside-touch dismissal.
	 */
	private static class ParamsWrapper {
		int x;
		int y;
		int windowAnimations = R.style.PopAnim;
		int gravity = Gravity.BOTTOM;
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		boolean cancelable = true;
		boolean fullscreen;
		boolean clickOutsideHide;
		boolean hasEditFields;
		boolean softKeyboardVisible;
		float dimAmount = 0.4f;
		boolean translucent;
	}


	public DialogBase(FragmentActivity parentActivity) {
		super(parentActivity);
	}

	public DialogBase(Fragment fragment) {
		super(fragment);
	}

	/**
	 * ORs the test over every flag, so the result is true when value shares a bit with any flag
	 * and false for an empty flag list.
	 */
	private static boolean hasAnyFlag(int value, int... flags) {
		boolean has = false;
		for (int flag : flags) {
			has |= (flag & value) != 0;
		}
		return has;
	}

	protected final void setContentView(@LayoutRes int layoutId) {
		setContentViewAnimated(layoutId, R.style.PopAnim);
	}

	protected final void setContentViewAnimated(@LayoutRes int layoutId, @StyleRes int animStyle) {
		inflateView(layoutId, animStyle);
	}

	protected final void inflateView(@LayoutRes int layoutId, @StyleRes int animStyle) {
		// Inflated with no parent, so root layout params from the XML are not applied; the dialog
		// window sets the size instead.
		addView(view = LayoutInflater.from(getContext()).inflate(layoutId, null), animStyle);
	}

	/**
	 * Order matters: the view is bound and handed to onBindView before the dialog exists, and
	 * loadData runs last, after the window settings are in place.
	 */
	protected void addView(View v, @StyleRes int animStyle) {
		this.params.windowAnimations = animStyle;
		this.view = v;
		ButterKnife.bind(this, view);

		onBindView(view);

		dialog = new AppCompatDialog(getTheActivity(), R.style.CommonDialog);

		dialog.setContentView(v);
		contentView = v;


		// initParams must run first because it captures layoutParams, which applyWindowParams
		// writes into.
		initParams();

		applyWindowParams();

		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		view.setFitsSystemWindows(true);

		loadData();
	}

	/**
	 * Sets cancel and outside-touch to true and registers this object for cancel and dismiss;
	 * applyWindowParams then overwrites both flags from params, so outside-touch ends up false
	 * unless setClickOutsideHide(true) was called.
	 */
	protected void initParams() {
		dialog.setCancelable(true);
		dialog.setOnCancelListener(this);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(this);
		layoutParams = dialog.getWindow().getAttributes();
	}

	public Window getWindow() {
		return dialog == null ? null : dialog.getWindow();
	}

	/**
	 * Reapplies every setting on each call, so any setter can run at any time after addView;
	 * before that it has no effect.
	 */
	private void applyWindowParams() {
		if (dialog == null) {
			return;
		}
		Window window = dialog.getWindow();

		if (null == window) {
			return;
		}

		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


		// soft input mode
		if (params.softKeyboardVisible) {
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		} else {
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		}

		dialog.setCancelable(params.cancelable);
		dialog.setCanceledOnTouchOutside(params.clickOutsideHide);


		// fullscreen only when the host activity is fullscreen as well
		if (!hasAnyFlag(getTheActivity().getWindow().getAttributes().flags, WindowManager.LayoutParams.FLAG_FULLSCREEN)
				|| !params.fullscreen) {
			// Reached when the host window lacks FLAG_FULLSCREEN or fullscreen was not requested;
			// the dialog goes fullscreen only when both hold.
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else {
			// full screen
			window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if (params.translucent) {
			// 透明状态栏
			StatusBarUtils.setTranslucentStatus(getWindow());

			StatusBarUtils.setSupportStatusBarLightMode(getTheActivity(), getWindow(),
					true, false);


		}

		// Values are also written into layoutParams so that getParams reports the current
		// settings.
		layoutParams.x = params.x;
		layoutParams.y = params.y;

		window.setDimAmount(params.dimAmount);
		layoutParams.dimAmount = params.dimAmount;

		window.setWindowAnimations(params.windowAnimations);
		layoutParams.windowAnimations = params.windowAnimations;

		window.setGravity(params.gravity);
		window.setLayout(params.width, params.height);

		layoutParams.width = params.width;
		layoutParams.height = params.height;

		// Removing first leaves at most one pending clamp however many setters run in a row.
		view.removeCallbacks(layoutRunnable);
		view.post(layoutRunnable);

	}

	// clamps the dialog height to the display once the window is laid out
	private Runnable layoutRunnable = () -> {
		// Runs after layout. With a 1920 px display and height 2000, gravity becomes TOP and
		// height is cut to 1920. MATCH_PARENT (-1) fails the first test and keeps its gravity, but
		// is still turned into 1920. The clamped height stays in params for later reapplies.
		Window window = dialog.getWindow();

		if (null == window) {
			return;
		}

		window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

		int displayHeight = ScreenUtils.getDisplayHeight(getContext());

		if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM && params.height >= displayHeight) {
			params.gravity = Gravity.TOP;
			dialog.getWindow().setGravity(params.gravity);
		}


		if (params.height == ViewGroup.LayoutParams.MATCH_PARENT || params.height > displayHeight) {
			params.height = displayHeight;
			window.setLayout(params.width, params.height);
			layoutParams.width = params.width;
			layoutParams.height = params.height;
		}

	};

	/**
	 * The dismiss is posted on the content view, so with no view or a delay of 0 or less the
	 * dialog stays up.
	 */
	public void show(int delay) {
		show();
		if (delay > 0) {
			postDelay(this::dismiss, delay);
		}
	}

	/**
	 * Work is handed to postUI, and the dialog shows and onShow runs only when isReady holds; an
	 * exception is printed instead of thrown.
	 */
	public synchronized void show() {
		postUI(() -> {
			try {
				if (isReady()) {
					dialog.show();
					onShow();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

	}

	/**
	 * dialog.hide keeps the dialog alive, so dismiss listeners are not notified; onHide runs only
	 * when isReady holds.
	 */
	public synchronized void hide() {
		postUI(() -> {
			try {
				if (isReady()) {
					if (dialog != null) {

						dialog.hide();
					}
					onHide();
				}
			} catch (Exception e) {

			}
		});
	}

	protected void onShow() {

	}

	protected void onHide() {

	}

	/**
	 * Android's cancel calls onCancel and then dismisses, so cancel listeners are notified before
	 * dismiss listeners.
	 */
	public final void cancel() {
		if (isReady()) {
			dialog.cancel();
		}

	}

	/**
	 * Only a showing dialog is dismissed, so repeated calls, or calls before show, do nothing.
	 */
	public final synchronized void dismiss() {
		if (dialog != null) {
			if (isShowing()) {
				dialog.dismiss();

			}
		}
	}

	/**
	 * Notifies listeners in the order they were added; subclasses overriding this must call super
	 * to keep them informed.
	 */
	protected void onDismiss() {
		for (OnDialogListener listener : dialogListeners) {
			listener.onDismissCallBack(this);
		}
	}

	@Override
	public final void onDismiss(DialogInterface arg0) {
		onDismiss();
	}

	public synchronized boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public WindowManager.LayoutParams getParams() {
		return layoutParams;
	}

	public AppCompatDialog getInternalDialog() {
		return dialog;
	}

	/**
	 * False before addView or once the host activity is destroyed, which blocks show, hide and
	 * cancel on a dead window.
	 */
	protected boolean isReady() {
		return dialog != null && dialog.getWindow() != null && getTheActivity() != null && !getTheActivity().isDestroyed();
	}

	protected void onBindView(View rootView) {

	}

	protected void loadData() {

	}


	/**
	 * postDelay does nothing while view is null, so timed runnables need a content view already
	 * set.
	 */
	@Override
	public final void postDelay(Runnable run, int delayMillis) {
		if (view != null) {
			view.postDelayed(run, delayMillis);
		}
	}

	public DialogBase setSizeDp(int width, int height) {
		return setSize(ScreenUtils.dp2px(getContext(), width), ScreenUtils.dp2px(getContext(), height));
	}

	/**
	 * Always reapplies, even for unchanged values; sizes are in pixels, and setSizeDp converts dp
	 * through ScreenUtils first.
	 */
	public DialogBase setSize(int width, int height) {
		params.width = width;
		params.height = height;
		applyWindowParams();
		return this;
	}

	/**
	 * Reapplies only when the gravity actually changes.
	 */
	public DialogBase setGravity(int gravity) {
		if (params.gravity != gravity) {
			params.gravity = gravity;
			applyWindowParams();
		}
		return this;
	}

	public DialogBase setPosition(int x, int y) {
		params.x = x;
		params.y = y;
		applyWindowParams();
		return this;
	}

	public DialogBase setTranslucent(boolean translucent) {
		// XOR is true only when the new value differs, so setting the same value skips the
		// reapply.
		if (params.translucent ^ translucent) {
			params.translucent = translucent;
			applyWindowParams();
		}
		return this;
	}

	public DialogBase setDim(float dimAmount) {
		params.dimAmount = dimAmount;
		applyWindowParams();
		return this;
	}

	public DialogBase setWindowAnimator(@StyleRes int windowAnimations) {
		params.windowAnimations = windowAnimations;
		applyWindowParams();
		return this;
	}

	/**
	 * Turning the keyboard on also sets hasEditFields, which reapplies before this method does;
	 * turning it off leaves hasEditFields as it was.
	 */
	public DialogBase setSoftKeyboardVisible(boolean softKeyboardVisible) {
		if (params.softKeyboardVisible ^ softKeyboardVisible) {
			params.softKeyboardVisible = softKeyboardVisible;
			if (params.softKeyboardVisible) {
				setHasEditFields(true);
			}
			applyWindowParams();
		}
		return this;
	}

	public DialogBase setHasEditFields(boolean hasEditFields) {
		if (params.hasEditFields ^ hasEditFields) {
			params.hasEditFields = hasEditFields;
			applyWindowParams();
		}
		return this;
	}

	public DialogBase setFullscreen(boolean fullscreen) {
		if (params.fullscreen ^ fullscreen) {
			params.fullscreen = fullscreen;
			applyWindowParams();
		}
		return this;
	}

	public DialogBase setCancelable(boolean cancelable) {
		if (params.cancelable ^ cancelable) {
			params.cancelable = cancelable;
			applyWindowParams();
		}
		return this;
	}

	public DialogBase setClickOutsideHide(boolean clickOutsideHide) {
		if (params.clickOutsideHide ^ clickOutsideHide) {
			params.clickOutsideHide = clickOutsideHide;
			applyWindowParams();
		}
		return this;
	}

	/**
	 * A value of -1 keeps the current dim or animation: with dimAmount -1f the default 0.4 is
	 * kept, while 0.6 replaces it.
	 */
	public DialogBase requestFeatures(boolean fullscreen, boolean cancelable, boolean clickOutsideHide, float dimAmount, int windowAnim) {

		this.params.fullscreen = fullscreen;
		this.params.cancelable = cancelable;
		this.params.clickOutsideHide = clickOutsideHide;
		this.params.dimAmount = -1f == dimAmount ? this.params.dimAmount : dimAmount;
		this.params.windowAnimations = -1 == windowAnim ? this.params.windowAnimations : windowAnim;

		applyWindowParams();
		return this;
	}

	/**
	 * Treats cancel as a hide for subclasses before notifying cancel listeners; onDismiss follows
	 * when the dialog dismisses.
	 */
	@Override
	public final void onCancel(DialogInterface arg0) {
		onHide();
		for (OnDialogListener listener : dialogListeners) {
			listener.onCanelCallBack(this);
		}
	}

	public View getRootView() {
		return this.view;
	}


	/**
	 * Dismisses the dialog when the host is destroyed so the window does not outlive it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		dismiss();
	}

	public interface OnDialogListener {

		void onDismissCallBack(DialogBase dialog);

		void onCanelCallBack(DialogBase dialog);
	}

	/**
	 * Duplicates are not checked, so a listener added twice is called twice.
	 */
	public void addDialogListener(OnDialogListener listener) {
		this.dialogListeners.add(listener);
	}

}
