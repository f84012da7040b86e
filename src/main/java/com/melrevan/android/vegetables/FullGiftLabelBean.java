package com.melrevan.android.vegetables;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * The activity label of one goods (full-gift / buy-gift activity), as the label query returns it.
 */
public class FullGiftLabelBean implements BaseSerializableEntity {

    private String goodsId;
    private FullGift goodsLabel;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public FullGift getGoodsLabel() {
        return goodsLabel;
    }

    public void setGoodsLabel(FullGift goodsLabel) {
        this.goodsLabel = goodsLabel;
    }

    /** The label text of the activity the goods takes part in. */
    public static class FullGift implements BaseSerializableEntity {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
