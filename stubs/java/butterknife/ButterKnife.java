// Stand-in for ButterKnife runtime: finds the target's generated `<Class>_ViewBinding` and runs it.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
  private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();

  private ButterKnife() {
  }

  public static Unbinder bind(Activity target) {
    return bind(target, target.getWindow().getDecorView());
  }

  public static Unbinder bind(View target) {
    return bind(target, target);
  }

  public static Unbinder bind(Dialog target) {
    return bind(target, target.getWindow().getDecorView());
  }

  public static Unbinder bind(Object target, Activity source) {
    return bind(target, source.getWindow().getDecorView());
  }

  public static Unbinder bind(Object target, Dialog source) {
    return bind(target, source.getWindow().getDecorView());
  }

  public static Unbinder bind(Object target, View source) {
    Constructor<? extends Unbinder> constructor = findBindingConstructor(target.getClass());
    if (constructor == null) {
      return Unbinder.EMPTY;
    }
    try {
      return constructor.newInstance(target, source);
    } catch (IllegalAccessException | InstantiationException e) {
      throw new RuntimeException("Unable to invoke " + constructor, e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new RuntimeException("Unable to create binding instance.", cause);
    }
  }

  @SuppressWarnings("unchecked")
  private static synchronized Constructor<? extends Unbinder> findBindingConstructor(Class<?> cls) {
    if (BINDINGS.containsKey(cls)) {
      return BINDINGS.get(cls);
    }
    String name = cls.getName();
    Constructor<? extends Unbinder> constructor = null;
    if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("androidx.")) {
      try {
        Class<?> bindingClass = cls.getClassLoader().loadClass(name + "_ViewBinding");
        constructor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
      } catch (ClassNotFoundException | NoSuchMethodException e) {
        constructor = findBindingConstructor(cls.getSuperclass());
      }
    }
    BINDINGS.put(cls, constructor);
    return constructor;
  }
}
