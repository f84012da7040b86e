/*
 * Serializable holder for a city's freight settings: a named list of freight rules. Each rule
 * carries a start amount, a base fee, weight tiers, a time window and a list of full-decrement
 * thresholds, each pairing an order amount with a freight value. All amounts and weights are kept
 * as strings, so any arithmetic needs parsing by the caller. The list getters never return null,
 * so callers can iterate without null checks.
 */
package com.melrevan.android.fruit.biz.shopcart.freight;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.Collections;
import java.util.List;

public class CityFreightBean implements BaseSerializableEntity {

    private List<FreightRule> freightRule;
    private String freightName;

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public void setFreightRule(List<FreightRule> freightRule) {
        this.freightRule = freightRule;
    }

    public String getFreightName() {
        return freightName;
    }

    public List<FreightRule> getFreightRule() {
        // Returns an immutable empty list when no rules were set, so iterating is fine but adding
        // to the returned list fails in that case; once a list is set, that same list object is
        // returned.
        return freightRule == null ? Collections.emptyList() : freightRule;
    }

    /**
     * One freight rule; every value is a string as stored, with no parsing or validation here.
     */
    public static class FreightRule implements BaseSerializableEntity {
        private String amountStart;
        private String baseFreight;
        private String firstWeight;
        private String freightTimeEnd;
        private String freightTimeStart;
        private List<FullDecrementRule> fullDecrementRule;
        private String secondWeight;
        private String secondWeightFreight;

        public void setAmountStart(String amountStart) {
            this.amountStart = amountStart;
        }

        public void setBaseFreight(String baseFreight) {
            this.baseFreight = baseFreight;
        }

        public void setFirstWeight(String firstWeight) {
            this.firstWeight = firstWeight;
        }

        public void setFreightTimeEnd(String freightTimeEnd) {
            this.freightTimeEnd = freightTimeEnd;
        }

        public void setFreightTimeStart(String freightTimeStart) {
            this.freightTimeStart = freightTimeStart;
        }

        public void setFullDecrementRule(List<FullDecrementRule> fullDecrementRule) {
            this.fullDecrementRule = fullDecrementRule;
        }

        public void setSecondWeight(String secondWeight) {
            this.secondWeight = secondWeight;
        }

        public void setSecondWeightFreight(String secondWeightFreight) {
            this.secondWeightFreight = secondWeightFreight;
        }

        public String getAmountStart() {
            return amountStart;
        }

        public String getBaseFreight() {
            return baseFreight;
        }

        public String getFirstWeight() {
            return firstWeight;
        }

        public String getSecondWeight() {
            return secondWeight;
        }

        public String getFreightTimeEnd() {
            return freightTimeEnd;
        }

        public String getFreightTimeStart() {
            return freightTimeStart;
        }

        public String getSecondWeightFreight() {
            return secondWeightFreight;
        }

        public List<FullDecrementRule> getFullDecrementRule() {
            // Same null handling as getFreightRule: returns an empty immutable list when no
            // decrement rules were set.
            return fullDecrementRule == null ? Collections.emptyList() : fullDecrementRule;
        }
    }

    /**
     * Pairs an order amount with a freight value; both are strings and are not compared or parsed
     * here.
     */
    public static class FullDecrementRule implements BaseSerializableEntity {
        private String freightValue;
        private String orderAmount;

        public void setFreightValue(String freightValue) {
            this.freightValue = freightValue;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getFreightValue() {
            return freightValue;
        }
    }
}
