/*
 * Empty subclass of the GeTui SDK PushService that adds no behavior of its own.
 */
package com.melrevan.android.gtpush;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
