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
    // A pending re-enable that the main thread dropped (a test resets its queue) must not block clicks.
    if (enabled || !MAIN.hasCallbacks(ENABLE_AGAIN)) {
      enabled = false;
      MAIN.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
