/*
 * Extends the SDK's JCommonService without overriding anything, so it behaves exactly like its
 * parent.
 */
package com.melrevan.android.jgpush;

import cn.jpush.android.service.JCommonService;

public class JGPushService extends JCommonService {
}
