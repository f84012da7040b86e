/*
 * One entry in a change history, made of five string fields with accessors. equals and hashCode
 * read the same five fields through getValue, which maps null to an empty string. This keeps the
 * two methods consistent, so equal entries act as one key in hash-based sets and maps.
 */
package com.melrevan.buy.portal.fruitGrain;

import com.melrevan.android.framework.entity.ConfigValueSource;

public class FruitGrainChange implements ConfigValueSource {

    private String obtainType;
    private String obtainTypeName;
    private String changedValue;
    private String changedTime;
    private String changedType;

    public String getObtainType() {
        return obtainType;
    }

    public void setObtainType(String obtainType) {
        this.obtainType = obtainType;
    }

    public String getObtainTypeName() {
        return obtainTypeName;
    }

    public void setObtainTypeName(String obtainTypeName) {
        this.obtainTypeName = obtainTypeName;
    }

    public String getChangedValue() {
        return changedValue;
    }

    public void setChangedValue(String changedValue) {
        this.changedValue = changedValue;
    }

    public String getChangedTime() {
        return changedTime;
    }

    public void setChangedTime(String changedTime) {
        this.changedTime = changedTime;
    }

    public String getChangedType() {
        return changedType;
    }

    public void setChangedType(String changedType) {
        this.changedType = changedType;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof FruitGrainChange) {
            FruitGrainChange compare = (FruitGrainChange) obj;
            // Equal when all five fields match. A null field on either side is compared as an
            // empty string.
            return  getValue(compare.changedTime).equals(getValue(this.changedTime))
                    && getValue(compare.obtainTypeName).equals(getValue(this.obtainTypeName))
                    && getValue(compare.changedValue).equals(getValue(this.changedValue))
                    && getValue(compare.obtainType).equals(getValue(this.obtainType))
                    && getValue(compare.changedType).equals(getValue(this.changedType));
        } else {
            // Reached only for null or an object of another type. Object.equals is an identity
            // check and obj is not this here, so it returns false.
            return super.equals(obj);
        }
    }

    /**
     * Turns null into an empty string so that equals and hashCode can call String methods without
     * null checks.
     */
    private String getValue(String typeValue) {
        return typeValue == null ? "" : typeValue;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 31 before adding each field, in the same order as equals.
        // A null field and an empty field hash alike, which matches equals treating them as the
        // same.
        int result = 17;
        result = 31 * result + getValue(changedTime).hashCode();
        result = 31 * result + getValue(obtainTypeName).hashCode();
        result = 31 * result + getValue(changedValue).hashCode();
        result = 31 * result + getValue(obtainType).hashCode();
        result = 31 * result + getValue(changedType).hashCode();
        return  result;
    }
}
