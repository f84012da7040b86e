/*
 * Serializable value type with no fields; its builder takes no settings, and build() returns a
 * fresh empty instance, the only way to create one outside the package.
 */
package com.melrevan.android.share.center.entity;

import java.io.Serializable;

public class H5ShareBean implements Serializable {

    H5ShareBean() {
    }

    public static H5ShareBeanBuilder builder() {
        return new H5ShareBeanBuilder();
    }

    public static class H5ShareBeanBuilder {


        H5ShareBeanBuilder() {
        }

        public H5ShareBean build() {
            return new H5ShareBean();
        }

        public String toString() {
            return "H5ShareBean.H5ShareBeanBuilder()";
        }
    }
}
