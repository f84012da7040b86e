/*
 * An HTTP result whose success depends only on its string code, which must be exactly "200".
 */
package com.melrevan.android.fruit.biz.update.bean;

import android.text.TextUtils;

import com.melrevan.android.okbase.HttpResult;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class DarkHttpResult<T> extends HttpResult<T> {
    @Getter
    @Setter
    private String code;

    @Override
    public boolean isSuccess() {
        // A null code compares unequal here and gives false.
        return TextUtils.equals("200", code);
    }
}
