// Stand-in for PictureSelector: the selection's result.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
  void onResult(ArrayList<T> result);

  void onCancel();
}
