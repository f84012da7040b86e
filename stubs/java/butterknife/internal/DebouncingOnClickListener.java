// Stand-in for ButterKnife runtime: a click listener that drops clicks until the main thread has run once more.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static final Runnable ENABLE_AGAIN = () -> enabled = true;
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  static boolean enabled = true;

  @Override
  public final void onClick(View v) {
    // a main looper that was reset (a new test) dropped the pending re-enable
    if (enabled || !MAIN.hasCallbacks(ENABLE_AGAIN)) {
      enabled = false;
      MAIN.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
