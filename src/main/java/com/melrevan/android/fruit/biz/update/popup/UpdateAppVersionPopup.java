/*
 * Shows an app update dialog and downloads and installs the new package from inside it. The static
 * show reads the cached update info from VersionUpdateManager. If there is nothing to show, it
 * calls the callback's onDismiss itself and displays nothing; otherwise it builds the popup,
 * blocking back-press and outside-touch dismissal for forced updates. The layout binding sends
 * button clicks to onUpdate and onClose. onUpdate starts a download whose progress drives the
 * view, and the finished file goes to AppContextHolder's install. Dismissing the popup disposes
 * the download subscription.
 */
package com.melrevan.android.fruit.biz.update.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.easyhttp.download.DownloadObservables;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.file.IFileFacade;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPopupUpdateAppVersionBinding;
import com.melrevan.android.fruit.biz.update.VersionUpdateManager;
import com.melrevan.android.fruit.biz.update.bean.VersionUpdateInfo;
import com.melrevan.android.okbase.request.GetRequest;
import com.melrevan.android.okserver.Progress;
import com.melrevan.android.okserver.download.DownloadManager2;
import com.melrevan.android.okserver.download.DownloadTask;
import com.melrevan.android.videoplayer.utils.NetworkUtils;

import java.io.File;
import java.util.Locale;

/**
 * 更新app弹窗
 */

public class UpdateAppVersionPopup extends CenterPopupView {

  /**
   * Each early exit reports dismissal through callback at once, so callback must be non-null. When
   * showToast is false, the missing-info, already-new and empty-link exits show no toast.
   */
  public static void show(Context context, XPopupCallback callback, boolean showToast) {
    UpdateAppVersionPopup updateAppVersionPopup = new UpdateAppVersionPopup(context);
    VersionUpdateInfo versionUpdateInfo = VersionUpdateManager.getVersionUpdateInfo();
    if (versionUpdateInfo == null) {
      callback.onDismiss(updateAppVersionPopup);
      return;
    }
    if (versionUpdateInfo.isVersionNew()) {
      if (showToast) {
        AppToast.I.shortToast("当前已经是最新版本!");
      }
      callback.onDismiss(updateAppVersionPopup);
      return;
    }
    if (TextUtils.isEmpty(versionUpdateInfo.getDownloadUrl())) {
      if (showToast) {
        AppToast.I.shortToast("下载路径为空，请重试!");
      }
      callback.onDismiss(updateAppVersionPopup);
      return;
    }
    // Forced updates can't be dismissed by back press or outside touch; initPopupContent also
    // hides the close and cancel buttons for them.
    boolean forceUpdate = versionUpdateInfo.isForceUpdate();
    new XPopup.Builder(context)
        .hasShadowBg(true)
        .dismissOnBackPressed(!forceUpdate)
        .setPopupCallback(callback)
        .dismissOnTouchOutside(!forceUpdate)
        .asCustom(updateAppVersionPopup)
        .show();
  }


  private FbPopupUpdateAppVersionBinding binding;

  private io.reactivex.disposables.Disposable downloadDisposable;

  public UpdateAppVersionPopup(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.fb_popup_update_app_version;
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    // The info is read again here and assumed non-null, as show checked it; a null here would make
    // getDescription throw.
    VersionUpdateInfo versionUpdateInfo = VersionUpdateManager.getVersionUpdateInfo();
    String description = versionUpdateInfo.getDescription();
    boolean forceUpdate = versionUpdateInfo.isForceUpdate();
    // The binding is created here, so the click handlers and the download observer rely on
    // initPopupContent having run first.
    binding = DataBindingUtil.bind(getPopupImplView());
    binding.setUpdateAppVersionPopup(this);
    binding.closeBtn.setVisibility(forceUpdate ? GONE : VISIBLE);
    binding.cancelBtn.setVisibility(forceUpdate ? GONE : VISIBLE);
    binding.descriptionText.setText(description);
    // 无网络时显示提示
    binding.networkTip.setVisibility(
        NetworkUtils.getNetWorkState(getContext()) == 0 ? VISIBLE : GONE);
  }

  public void onUpdate(View view) {
    downloadUpdate();
  }

  public void onClose(View view) {
    dismiss();
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
    // Disposing the subscription stops further progress, error and completion callbacks from
    // reaching the dismissed popup's views.
    if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
      downloadDisposable.dispose();
    }
  }

  private void downloadUpdate() {
    VersionUpdateInfo versionUpdateInfo = VersionUpdateManager.getVersionUpdateInfo();
    boolean forceUpdate = versionUpdateInfo.isForceUpdate();
    String downloadUrl = versionUpdateInfo.getDownloadUrl();
    GetRequest<File> request = new GetRequest<>(downloadUrl);
    // The file is saved in the external cache dir as buy_<next version name>.apk; a null name
    // gives buy_null.apk.
    DownloadTask task =
        DownloadManager2.request(request.getUrl(), request)
            .fileName(String.format("buy_%s.apk", versionUpdateInfo.getNextVersion()))
            .folder(IFileFacade.I.getExternalCacheDir().getAbsolutePath())
            .save();
    downloadDisposable = DownloadObservables.onStart(task)
        .subscribeWith(
            new io.reactivex.observers.DisposableObserver<Progress>() {
              @Override
              protected void onStart() {
                // Runs on subscribe, before any progress arrives, and swaps the update and cancel
                // buttons for the progress layout.
                super.onStart();
                binding.updateBtn.setVisibility(GONE);
                binding.cancelBtn.setVisibility(GONE);
                binding.progressLayout.setVisibility(VISIBLE);
              }

              @Override
              public void onNext(Progress progress) {
                // A fraction of 0.456 gives (int) 45.6 = 45; the doubled %% in the format prints
                // one literal percent sign.
                int percent = (int) (progress.getFraction() * 100);
                binding.progressBar.setProgress(percent);
                binding.progressText.setText(String.format(Locale.getDefault(), "更新进度%s%%", percent));
              }

              @Override
              public void onError(Throwable e) {
                // Only the update button comes back, relabelled for a retry; the cancel button
                // stays hidden, so retry, or close for non-forced updates, is left.
                binding.updateBtn.setVisibility(VISIBLE);
                binding.progressLayout.setVisibility(GONE);
                binding.updateBtn.setText("更新失败，再试一次");
              }

              @Override
              public void onComplete() {
                // The install is skipped if the popup was already dismissed.
                if (!isDismiss()) {
                  AppContextHolder.INSTANCE.install(task.getDownFile());
                  dismiss();
                }
                if (forceUpdate) {
                  // A forced update ends the process here, whether or not the install branch ran.
                  System.exit(0);
                }
              }
            });
  }
}
