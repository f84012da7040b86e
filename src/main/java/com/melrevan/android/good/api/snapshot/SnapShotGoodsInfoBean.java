/*
 * Goods snapshot bean filled from JSON. It holds extra string fields, some of which are themselves
 * JSON arrays. mappingThisValue copies the subtitle and the parsed combination goods into the base
 * goods fields. It also derives an SPU number from the first combination entry that survives a
 * prefix filter. Service entries are parsed afresh on each getServiceList call.
 */
package com.melrevan.android.good.api.snapshot;

import android.text.TextUtils;

import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SnapShotGoodsInfoBean extends DmGoodBaseBean {

    /*商品副标题*/
    private String goodsSubtitle;
    /*组合商品/附件商品*/
    private String combinationGoodsJson;
    private String b2cDeliveryType;
    private String b2cDeliveryDate;
    /**
     * Raw JSON array text, parsed into DmService items only when read.
     */
    private String serviceList;

    public void setB2cDeliveryDate(String b2cDeliveryDate) {
        this.b2cDeliveryDate = b2cDeliveryDate;
    }

    public void setB2cDeliveryType(String b2cDeliveryType) {
        this.b2cDeliveryType = b2cDeliveryType;
    }

    public void setCombinationGoodsJson(String combinationGoodsJson) {
        this.combinationGoodsJson = combinationGoodsJson;
    }


    public void setGoodsSubtitle(String goodsSubtitle) {
        this.goodsSubtitle = goodsSubtitle;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }

    public String getGoodsSubtitle() {
        return goodsSubtitle;
    }

    public String getCombinationGoodsJson() {
        return combinationGoodsJson;
    }

    public String getB2cDeliveryType() {
        return b2cDeliveryType;
    }

    public String getB2cDeliveryDate() {
        return b2cDeliveryDate;
    }

    /**
     * 重新赋值
     */
    public SnapShotGoodsInfoBean mappingThisValue() {
        /*商品副标题*/
        super.setSubtitle(goodsSubtitle);

        // The combination JSON is parsed again on every call, replacing the base association list.
        super.setAssociationList(JsonFactory.I.fromJsonArray(combinationGoodsJson, Association.class));
        // findSpuNumber reads the list just set and removes entries from the list
        // getAssociationList returns.
        String spuNo = findSpuNumber();
        // An empty result keeps whatever SPU number the base bean already had.
        if (!TextUtils.isEmpty(spuNo)) {
            /*SPU编号*/
            super.setSpuNumber(spuNo);
        }
        return this;
    }

    public List<DmService> getServiceList() {
        return JsonFactory.I.fromJsonArray(serviceList, DmService.class);
    }

    private String findSpuNumber() {
        List<Association> combinationGoodsJsons = getAssociationList();
        // A missing list becomes an empty one, so the loop and the isEmpty check below need no
        // null test.
        combinationGoodsJsons = combinationGoodsJsons == null ? Collections.emptyList() : combinationGoodsJsons;
        for (Iterator<Association> iterator = combinationGoodsJsons.iterator(); iterator.hasNext(); ) {
            Association subGoodsModel = iterator.next();
            // Entries whose basic goods number starts with "5" or "99" are removed in place. For
            // example, "512", "99001", "300" leave only "300".
            if (subGoodsModel.getBasicGoodsSn().startsWith("5") || subGoodsModel.getBasicGoodsSn().startsWith("99")) {
                iterator.remove();
            }
        }

        if (combinationGoodsJsons.isEmpty()) {
            return "";
        } else {
            // The first entry left after filtering supplies the SPU number.
            return combinationGoodsJsons.get(0).getBasicGoodsSn();
        }
    }

    /**
     * True when combination JSON exists but no SPU number was set, for instance when every entry
     * was filtered out.
     */
    public boolean isMaterial() {
        return !TextUtils.isEmpty(getCombinationGoodsJson()) && TextUtils.isEmpty(getSpuNumber());
    }
}
