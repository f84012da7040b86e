/*
 * Declares two callback contracts for location work: a check that decides whether locating is
 * allowed for given type codes, and a listener that gets either a resolved LocationAddress or an
 * int failure code.
 */
package com.melrevan.android.thirdparty.map;

import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * 项目业务相关的地图任务词
 */
public interface LocationBizApi {

    /**
     * 定位条件监测
     */
    interface OnLocationConditionCheck {

        boolean checkAllow(int... type);
    }

    /**
     * 定位成功的回调， 项目中一般不直接使用
     */
    interface OnLocationCallBackListener {

        void onSuccess(LocationAddress locationAddress);

        void onFail(int type);
    }
}
