// Stand-in for Glide: the table of model loaders (which factory opens which kind of model).
package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.HashMap;
import java.util.Map;

public class Registry {
  private final Map<String, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

  @NonNull
  public <Model, Data> Registry replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    ModelLoaderFactory<?, ?> old = factories.put(key(modelClass, dataClass), factory);
    if (old != null) {
      old.teardown();
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  <Model, Data> ModelLoaderFactory<Model, Data> get(Class<Model> modelClass, Class<Data> dataClass) {
    return (ModelLoaderFactory<Model, Data>) factories.get(key(modelClass, dataClass));
  }

  private static String key(Class<?> modelClass, Class<?> dataClass) {
    return modelClass.getName() + "->" + dataClass.getName();
  }
}
