package com.melrevan.android.fruit.biz.shopcart.freight;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The in-time freight rules of the current city and the hints built from them. Amounts are in fen
 * as text: below the rule's start amount the goods are not delivered; above it the base freight is
 * charged, lowered by the full-decrement tiers (the highest tier reached counts).
 */
public final class FreightManager {

    private static volatile CityFreightBean freightBean;

    private FreightManager() {
    }

    /** Loads the city's rules and keeps them; the callback may be null. */
    public static void getFreightInfo(HttpCallback<CityFreightBean> callback) {
        new FreightApi().getFreightInfo(new HttpCallback<CityFreightBean>() {
            @Override
            public void onSuccess(CityFreightBean data) {
                freightBean = data;
                if (callback != null) callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, HttpError error) {
                if (callback != null) callback.onFail(code, error);
            }
        });
    }

    /** The rule whose time window holds the current time, else the first rule; null without rules. */
    public static CityFreightBean.FreightRule getCurrInTimeFreightRule() {
        CityFreightBean bean = freightBean;
        if (bean == null || bean.getFreightRule() == null || bean.getFreightRule().isEmpty()) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        String time = String.format(Locale.CHINA, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        for (CityFreightBean.FreightRule rule : bean.getFreightRule()) {
            String start = rule.getFreightTimeStart();
            String end = rule.getFreightTimeEnd();
            if (start != null && end != null && time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                return rule;
            }
        }
        return bean.getFreightRule().get(0);
    }

    /** The hint of the cart's in-time group for the ticked total. */
    public static String getInTimeGroupFreightHint(String totalPrice) {
        CityFreightBean.FreightRule rule = getCurrInTimeFreightRule();
        if (rule == null) return "";
        double amount = parse(totalPrice);
        double start = parse(rule.getAmountStart());
        if (amount < start) {
            return String.format("还差%s元起送", yuan(start - amount));
        }
        double freight = freightOf(rule, amount);
        if (freight <= 0) {
            return "已免基础配送费";
        }
        CityFreightBean.FullDecrementRule next = nextTier(rule, amount, freight);
        if (next != null) {
            double nextFreight = parse(next.getFreightValue());
            return nextFreight <= 0
                    ? String.format("再买%s元可免基础配送费", yuan(parse(next.getOrderAmount()) - amount))
                    : String.format("再买%s元配送费减至%s元", yuan(parse(next.getOrderAmount()) - amount), yuan(nextFreight));
        }
        return String.format("基础配送费%s元", yuan(freight));
    }

    /** "去凑单" shows while the start amount is not reached or a cheaper freight tier is ahead. */
    public static boolean showJoinBtnWithInTimeGroup(String totalPrice) {
        CityFreightBean.FreightRule rule = getCurrInTimeFreightRule();
        if (rule == null) return false;
        double amount = parse(totalPrice);
        if (amount < parse(rule.getAmountStart())) return true;
        double freight = freightOf(rule, amount);
        return freight > 0 && nextTier(rule, amount, freight) != null;
    }

    /** The freight line of the cart's bottom bar for the in-time amount payable. */
    public static String getCartBottomPayFreightHint(String payAmount) {
        CityFreightBean.FreightRule rule = getCurrInTimeFreightRule();
        if (rule == null) return "";
        double amount = parse(payAmount);
        double start = parse(rule.getAmountStart());
        if (amount < start) {
            return String.format("%s元起送", yuan(start));
        }
        double freight = freightOf(rule, amount);
        return freight > 0 ? String.format("另需配送费¥%s", yuan(freight)) : "免基础配送费";
    }

    /** The base freight the rule charges for this amount. */
    static double freightOf(CityFreightBean.FreightRule rule, double amount) {
        double freight = parse(rule.getBaseFreight());
        for (CityFreightBean.FullDecrementRule tier : sortedTiers(rule)) {
            if (amount >= parse(tier.getOrderAmount())) {
                freight = parse(tier.getFreightValue());
            }
        }
        return freight;
    }

    private static CityFreightBean.FullDecrementRule nextTier(CityFreightBean.FreightRule rule, double amount, double freight) {
        for (CityFreightBean.FullDecrementRule tier : sortedTiers(rule)) {
            if (parse(tier.getOrderAmount()) > amount && parse(tier.getFreightValue()) < freight) {
                return tier;
            }
        }
        return null;
    }

    private static List<CityFreightBean.FullDecrementRule> sortedTiers(CityFreightBean.FreightRule rule) {
        List<CityFreightBean.FullDecrementRule> tiers = rule.getFullDecrementRule() == null
                ? new ArrayList<>() : new ArrayList<>(rule.getFullDecrementRule());
        Collections.sort(tiers, (a, b) -> Double.compare(parse(a.getOrderAmount()), parse(b.getOrderAmount())));
        return tiers;
    }

    private static double parse(String fen) {
        return NumberUtils.Standard.parseDouble(fen, 0d);
    }

    private static String yuan(double fen) {
        return NumberUtils.Amount.parse(new BigDecimal(fen).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString()).toPlainString();
    }

    /** The freight rules request of the current city (the city goes with the request headers). */
    private static class FreightApi extends BaseModel<ApiService> {
        void getFreightInfo(HttpCallback<CityFreightBean> callback) {
            call("getFreightInfo", CityFreightBean.class, callback);
        }
    }
}
