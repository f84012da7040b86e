/*
 * Serializable keyword data that adds a list of hot keywords to the inherited keyword entity, with
 * getters and setters generated by Lombok.
 */
package com.melrevan.android.fruitbiz.search.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.category.bean.KeyWordEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class KeywordBean extends KeyWordEntity implements BaseSerializableEntity {

    private List<String> hotKeywordList;
}
