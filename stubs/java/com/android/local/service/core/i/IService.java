// Stand-in for the android-local-service framework: something that owns a local HTTP service.
package com.android.local.service.core.i;

import com.android.local.service.core.service.ALSService;

public interface IService {
  ALSService getService();

  ALSService getServiceByPort(int port);

  int getServicePort();
}
