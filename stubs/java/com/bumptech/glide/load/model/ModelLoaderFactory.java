// Stand-in for Glide: opens the data (e.g. an InputStream) of a model (e.g. a GlideUrl).
package com.bumptech.glide.load.model;

import java.io.IOException;

public interface ModelLoaderFactory<Model, Data> {
  Data open(Model model) throws IOException;

  void teardown();
}
