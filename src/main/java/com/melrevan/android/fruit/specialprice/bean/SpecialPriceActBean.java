/*
 * Holds one special-price activity: its descriptive fields and a date window that classifies the
 * current fixed time against the start and end timestamps. Lombok generates the outer class's
 * setters and toString and the nested classes' accessors. The outer getters are written by hand so
 * that the date getter can substitute an empty object.
 */
package com.melrevan.android.fruit.specialprice.bean;

import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class SpecialPriceActBean implements BaseSerializableEntity {

    private SpecialPriceAct acitivity;

    private SpecialPriceActDate activityDate;

    public SpecialPriceAct getAcitivity() {
        return acitivity;
    }

    public SpecialPriceActDate getActivityDate() {
        // A missing date gives a fresh object whose timestamps are 0, so diffTime then returns -1
        // for any positive current time and the activity reads as ended.
        return activityDate == null ? new SpecialPriceActDate() : activityDate;
    }

    @Getter
    @Setter
    public static class SpecialPriceAct implements BaseSerializableEntity {

        private String actionType;

        private String activityCode;

        private String activityName;

        private String reviewTime;

        private String sourceCode;

        private String specialShow;

        private String status;
    }

    @Getter
    @Setter
    public static class SpecialPriceActDate implements BaseSerializableEntity {

        private String endDate;

        private String endTime;

        private long endTimeStamp;

        private String loopType;

        private String loopValue;

        private String startDate;

        private String startTime;

        private long startTimeStamp;

        /**
         * The end is checked first, so a time past the end returns -1 even if it is also before
         * the start. Both bounds count as in progress: with start 1000 and end 2000, a time of
         * 2000 gives 0 and 2001 gives -1.
         */
        public int diffTime() {

            long fixedTime = SystemTime.getFixedCurrTime();
            if (fixedTime > endTimeStamp) {
                // 活动已经结束
                return -1;
            }

            if (fixedTime < startTimeStamp) {
                // 活动即将开始
                return 1;
            }

            //activity processing
            return 0;
        }
    }
}
