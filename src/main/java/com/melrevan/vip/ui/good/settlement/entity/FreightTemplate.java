/*
 * Describes a freight template as raw strings and carries it through Android Parcels. The weight
 * getters do not return the stored fields: they parse the stored value, divide it by 1000 through
 * PriceUtils and format the result. writeToParcel and the parcel constructor copy the raw strings,
 * so a round trip keeps the unconverted values. The base-freight getter formats the stored
 * first-weight price in a similar way.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.tools.utils.PriceUtils;

public class FreightTemplate implements Parcelable {

    public String name; //运费模板名称

    public String startAmount;//运费模板起步金额

    public String exemptionAmount;//满额免运费金额

    public String firstWeight; //首重,单位：克

    public String freight;//首重价格（运费），单位：元

    public String continuousWeight;//续重，单位：克

    public String renewal; //续重价，单位：元

    public String reducedFreight; //满额减运费

    public String fullReducedAmount; //满额减运费的减免金额

    /**
     * The read order must match writeToParcel exactly, and all nine values are strings.
     */
    protected FreightTemplate(Parcel in) {
        this.name = in.readString();
        this.startAmount = in.readString();
        this.exemptionAmount = in.readString();
        this.firstWeight = in.readString();
        this.freight = in.readString();
        this.continuousWeight = in.readString();
        this.renewal = in.readString();
        this.reducedFreight = in.readString();
        this.fullReducedAmount = in.readString();
    }

    public static final Creator<FreightTemplate> CREATOR = new Creator<FreightTemplate>() {
        @Override
        public FreightTemplate createFromParcel(Parcel in) {
            return new FreightTemplate(in);
        }

        @Override
        public FreightTemplate[] newArray(int size) {
            return new FreightTemplate[size];
        }
    };

    public FreightTemplate() {
    }

    /**
     * Writes the raw fields, not the converted values from getFirstWeight or getContinuousWeight,
     * so a rebuilt template converts them again on its own reads.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.startAmount);
        out.writeString(this.exemptionAmount);
        out.writeString(this.firstWeight);
        out.writeString(this.freight);
        out.writeString(this.continuousWeight);
        out.writeString(this.renewal);
        out.writeString(this.reducedFreight);
        out.writeString(this.fullReducedAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(String startAmount) {
        this.startAmount = startAmount;
    }

    public String getExemptionAmount() {
        return exemptionAmount;
    }

    public void setExemptionAmount(String exemptionAmount) {
        this.exemptionAmount = exemptionAmount;
    }

    /**
     * Converts the stored gram value. For example, a stored "1500" is parsed and divided by 1000
     * with 3 as the scale argument, giving 1.5, and that text goes through getPrettyNumber. If
     * PriceUtils throws IllegalAccessException, the error is logged and the value stays 0.0, so
     * the method still returns formatted text instead of failing.
     */
    public String getFirstWeight() {
        double firstWeight = 0.0;
        try {
            firstWeight = PriceUtils.div(PriceUtils.parseDouble(this.firstWeight), 1000, 3);
        } catch (IllegalAccessException e) {
            FLogger.I.error("FreightTemplate", e);
        }
        return PriceUtils.getPrettyNumber(String.valueOf(firstWeight));
    }

    /**
     * 获取基础配送费，也是首重运费
     */
    public String getBaseFreight() {
        // Reads the raw freight through getFreight, formats it to two decimals, then passes it to
        // getPrettyNumber, leaving the stored string unchanged.
        return PriceUtils.getPrettyNumber(PriceUtils.parsePriceStringWithTwoDecimals(getFreight()));
    }

    public void setFirstWeight(String firstWeight) {
        this.firstWeight = firstWeight;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Applies the same conversion as getFirstWeight to the stored continuous weight, with the same
     * 0.0 fallback when PriceUtils throws.
     */
    public String getContinuousWeight() {
        double continuousWeight = 0.0;
        try {
            continuousWeight = PriceUtils.div(PriceUtils.parseDouble(this.continuousWeight), 1000, 3);
        } catch (IllegalAccessException e) {
            FLogger.I.error("FreightTemplate", e);
        }
        return PriceUtils.getPrettyNumber(String.valueOf(continuousWeight));
    }

    public void setContinuousWeight(String continuousWeight) {
        this.continuousWeight = continuousWeight;
    }

    /**
     * Returned raw, unlike the weight getters, with no unit conversion or formatting.
     */
    public String getRenewal() {
        return renewal;
    }

    public void setRenewal(String renewal) {
        this.renewal = renewal;
    }

    public String getReducedFreight() {
        return reducedFreight;
    }

    public void setReducedFreight(String reducedFreight) {
        this.reducedFreight = reducedFreight;
    }

    public String getFullReducedAmount() {
        return fullReducedAmount;
    }

    public void setFullReducedAmount(String fullReducedAmount) {
        this.fullReducedAmount = fullReducedAmount;
    }


}
