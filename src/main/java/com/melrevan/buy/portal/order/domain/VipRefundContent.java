/*
 * Holds a title and content shown for a member refund, with checks for whether either is null or
 * empty and a readable toString for logging.
 */
package com.melrevan.buy.portal.order.domain;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 会员退款相关展示内容
 */
public class VipRefundContent implements BaseSerializableEntity {

	private static final String TAG = "VipRefundContent";

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 内容
	 */
	public String content;

	public boolean isTitleEmpty() {
		return TextUtils.isEmpty(title);
	}

	public boolean isContentEmpty() {
		return TextUtils.isEmpty(content);
	}

	@Override
	public String toString() {
		return "VipRefundContent{" +
				"title='" + title + '\'' +
				", content='" + content + '\'' +
				'}';
	}
}
