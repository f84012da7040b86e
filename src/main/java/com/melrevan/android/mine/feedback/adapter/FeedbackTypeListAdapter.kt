/*
 * Binds each feedback-type config entry into one mine_item_feedback_type row, showing its title
 * and description; the adapter starts with null data, and the list is filled later through the
 * base adapter.
 */
package com.melrevan.android.mine.feedback.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.mine.feedback.bean.FeedbackConfigBean
import com.melrevan.android.mineproject.R

/**
 * 意见反馈类型列表adapter
 */
class FeedbackTypeListAdapter : BaseQuickAdapter<FeedbackConfigBean, BaseViewHolder>(R.layout.mine_item_feedback_type, null) {

    override fun convert(helper: BaseViewHolder, item: FeedbackConfigBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: FeedbackConfigBean) {
        helper.setText(R.id.tv_type_name, item.title)
                .setText(R.id.tv_type_desc, item.desc)
    }
}
