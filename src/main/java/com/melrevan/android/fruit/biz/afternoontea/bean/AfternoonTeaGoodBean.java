/*
 * Extends DmFruitGoodBean with an association name, which the afternoon-tea list shows as each
 * good's type text.
 */
package com.melrevan.android.fruit.biz.afternoontea.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.io.Serializable;

public class AfternoonTeaGoodBean extends DmFruitGoodBean implements Serializable {

    private String associationName;

    public void setAssociationName(String associationName) {
        this.associationName = associationName;
    }

    public String getAssociationName() {
        return associationName;
    }
}
