// Stand-in for ButterKnife runtime: the view lookup and cast helpers that generated `_ViewBinding` classes call.
package butterknife.internal;

import android.view.View;

public final class Utils {
  private Utils() {
  }

  public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
    View view = source.findViewById(id);
    return castView(view, id, who, cls);
  }

  public static View findRequiredView(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view != null) {
      return view;
    }
    String name = getResourceEntryName(source, id);
    throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
        + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
        + " (methods) annotation.");
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    View view = findRequiredView(source, id, who);
    return castView(view, id, who, cls);
  }

  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      String name = getResourceEntryName(view, id);
      throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
          + " was of the wrong type. See cause for more info.", e);
    }
  }

  public static <T> T castParam(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
    try {
      return cls.cast(value);
    } catch (ClassCastException e) {
      throw new IllegalStateException("Parameter #" + (fromPos + 1) + " of method '" + from
          + "' was of the wrong type for parameter #" + (toPos + 1) + " of method '" + to
          + "'. See cause for more info.", e);
    }
  }

  private static String getResourceEntryName(View view, int id) {
    if (view.isInEditMode()) {
      return "<unavailable while editing>";
    }
    try {
      return view.getContext().getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return String.valueOf(id);
    }
  }
}
