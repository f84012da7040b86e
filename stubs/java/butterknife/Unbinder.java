// Stand-in for ButterKnife runtime: the handle that undoes a binding.
package butterknife;

import androidx.annotation.UiThread;

public interface Unbinder {
  @UiThread void unbind();

  Unbinder EMPTY = () -> { };
}
