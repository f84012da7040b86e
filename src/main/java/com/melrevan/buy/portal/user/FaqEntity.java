/*
 * Holds one question-and-answer pair, which fastjson maps to the JSON keys "question" and
 * "answer".
 */
package com.melrevan.buy.portal.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class FaqEntity implements BaseSerializableEntity {
    @JSONField(name = "question")
    public String question;
    @JSONField(name = "answer")
    public String answer;
}
