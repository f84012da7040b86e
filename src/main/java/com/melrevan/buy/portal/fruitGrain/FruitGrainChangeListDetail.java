/*
 * One page of change entries, with a rule-description URL and the next page number, all exposed
 * through plain accessors. The list is filled from the JSON key changeList rather than from its
 * Java field name.
 */
package com.melrevan.buy.portal.fruitGrain;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.ConfigValueSource;

import java.util.List;

/**
 * 果粒变更列表
 *
 */

public class FruitGrainChangeListDetail implements ConfigValueSource {
    private String growthValueRuleDescUrl;
    /**
     * The field name differs from the JSON key, so editing this name changes which key fastjson
     * reads and writes for the list.
     */
    @JSONField(name = "changeList")
    private List<FruitGrainChange> fruitGrainChangeList;
    /**
     * Stored as the string it arrives as; it is not parsed to a number here.
     */
    private String nextPageNum;

    public String getGrowthValueRuleDescUrl() {
        return growthValueRuleDescUrl;
    }

    public void setGrowthValueRuleDescUrl(String growthValueRuleDescUrl) {
        this.growthValueRuleDescUrl = growthValueRuleDescUrl;
    }

    public List<FruitGrainChange> getFruitGrainChangeList() {
        return fruitGrainChangeList;
    }

    public void setFruitGrainChangeList(List<FruitGrainChange> fruitGrainChangeList) {
        this.fruitGrainChangeList = fruitGrainChangeList;
    }

    public String getNextPageNum() {
        return nextPageNum;
    }

    public void setNextPageNum(String nextPageNum) {
        this.nextPageNum = nextPageNum;
    }
}
