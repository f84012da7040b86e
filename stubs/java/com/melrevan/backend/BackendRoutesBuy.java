// Stand-in for the app's server side: routes of the start, the framework and the com.melrevan.buy models.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.active;
import static com.melrevan.backend.BackendRoutes.arr;
import static com.melrevan.backend.BackendRoutes.money;
import static com.melrevan.backend.BackendRoutes.need;
import static com.melrevan.backend.BackendRoutes.now;
import static com.melrevan.backend.BackendRoutes.num;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;
import static com.melrevan.backend.BackendRoutes.text;
import static com.melrevan.backend.BackendRoutes.valueOr;

/**
 * Collections used: users, adverts, faqs, coupons, couponCodes, balanceRecords, growthRecords,
 * memberLevels, orders, payOrders, storeOrders, invoices, invoiceTitles, rechargeOrders,
 * rechargeActivities (value), giftCards, rechargeVouchers, comments, collectStores.
 */
final class BackendRoutesBuy {
    private BackendRoutesBuy() {
    }

    /** A store order's goods (storeGoodsList) as a review row's goodsList: each also under goodsSn, its picture (storeHeadPic) as headPic. */
    static JsonArray storeGoods(JsonObject o) {
        JsonArray goods = o.has("storeGoodsList") ? o.getAsJsonArray("storeGoodsList").deepCopy() : new JsonArray();
        for (JsonElement g : goods) {
            g.getAsJsonObject().addProperty("goodsSn", str(g.getAsJsonObject(), "goodsNumber"));
            g.getAsJsonObject().addProperty("headPic", str(g.getAsJsonObject(), "storeHeadPic"));
        }
        return goods;
    }

    static void register(BackendRoutes r) {
        framework(r);
        account(r);
        member(r);
        config(r);
        coupon(r);
        wallet(r);
        invoice(r);
        order(r);
    }

    private static String p(String model, String method) {
        return "api/" + model + "/" + method;
    }

    // ------------------------------------------------------------------ start and framework

    private static void framework(BackendRoutes r) {
        r.route("config/v1/getSystemConfig", c -> valueOr(c.store, "systemConfig", new JsonObject()));
        // asked at the app's start, before any login: platform credentials, not a member's
        r.route("auth/v1/getCosAuthorization", c -> {
            return valueOr(c.store, "cosCredential", obj("bucket", "local-bucket", "bucketResource", "local-resource", "region", "ap-guangzhou",
                    "tmpSecretId", c.store.nextId("sid"), "tmpSecretKey", c.store.nextId("skey"),
                    "sessionToken", c.store.nextId("st"), "startTime", System.currentTimeMillis() / 1000,
                    "expiredTime", System.currentTimeMillis() / 1000 + 1800));
        });
        r.route("goods/snapshot/getGoodsBySnapshotId", c -> {
            JsonArray out = new JsonArray();
            JsonElement ids = c.params.get("snapshotIdList");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject g = c.store.find("goodsSnapshots", "itemSnapshotId", id.getAsString());
                    if (g != null) out.add(g.deepCopy());
                }
            }
            return out;
        });
        // CDN gray file: a plain JSON file, not an envelope
        r.route("gray/grayFile.json", c -> {
            c.raw = valueOr(c.store, "grayFile", obj("isOpenGray", "N", "versionList", new JsonArray(),
                    "grayList", new JsonArray())).toString();
            return null;
        });
        r.route(p("ContentServiceModel", "getBannerSize"), c -> valueOr(c.store, "bannerSize", new JsonObject()));
        r.route(p("ContentServiceModel", "getH5UrlConfig"), BackendRoutesWeb::h5Config);
    }

    // ------------------------------------------------------------------ login and profile

    private static void account(BackendRoutes r) {
        String m = "AccountModel2";
        BackendRoutes.Handler sendCode = c -> {
            String phone = c.s("phone");
            if (!phone.matches("1\\d{10}")) throw new BizError(55300, "请输入正确的手机号");
            JsonObject user = c.store.find("users", "phoneNumber", phone);
            if (user != null && "Y".equals(str(user, "isLocked"))) throw new BizError(55306, "账号异常");
            c.store.issueCode(phone);
            // captchaMsg carries only an image-captcha error; a sent code answers without one
            return obj("captchaSwitch", "CLOSE", "captchaMsg", "");
        };
        r.route(p(m, "getEmsCode"), c -> {
            // after 3 codes to one phone an image captcha (imgCaptcha) must be solved first (captchaSwitch "OPEN")
            String phone = c.s("phone");
            JsonElement count = c.store.value("sendCount." + phone);
            int sent = count == null ? 0 : count.getAsInt();
            if (sent >= 3) {
                JsonElement expected = c.store.value("captcha." + c.s("captchaToken"));
                if (expected == null || !expected.getAsString().equalsIgnoreCase(c.s("captcha"))) {
                    return obj("captchaSwitch", "OPEN", "captchaMsg", c.s("captcha").isEmpty() ? "请输入图形验证码" : "图形验证码错误");
                }
                c.store.setValue("captcha." + c.s("captchaToken"), null);
            }
            JsonElement out = sendCode.handle(c);
            c.store.setValue("sendCount." + phone, new com.google.gson.JsonPrimitive(sent + 1));
            return out;
        });
        r.route(p(m, "imgCaptcha"), c -> {
            String code = String.format("%04d", Math.abs((c.s("token") + System.nanoTime()).hashCode()) % 10000);
            c.store.setValue("captcha." + c.s("token"), new com.google.gson.JsonPrimitive(code));
            c.bytes = BackendImages.digitsPng(code);
            return null;
        });
        r.route(p(m, "getCustomerInfo"), c -> c.userObj().deepCopy());
        r.route(p(m, "sendMessage"), c -> {
            sendCode.handle(c);
            return text("验证码已发送");
        });
        r.route(p(m, "verifyMsg"), c -> {
            // the screens that verify a code (account deletion, data download) show 70104 inline
            if (!c.store.consumeCode(c.s("phone"), c.s("code"))) throw new BizError(70104, "验证码错误或已过期");
            return obj("isValid", "Y");
        });
        r.route(p(m, "codeLogin"), c -> {
            String phone = c.s("phone");
            if (!c.store.consumeCode(phone, c.s("code"))) throw new BizError(55301, "验证码错误或已过期");
            return login(c, phone);
        });
        r.route(p(m, "quickLogin"), c -> {
            // the carrier's token stands for the phone number it verified
            JsonObject t = c.store.find("carrierTokens", "token", c.s("token"));
            String phone = t != null ? str(t, "phone") : c.s("token");
            if (!phone.matches("1\\d{10}")) throw new BizError(55302, "一键登录认证失败，请使用验证码登录");
            return login(c, phone);
        });
        r.route(p(m, "userIdentity"), c -> {
            JsonObject u = c.userObj();
            String id = c.s("idCardNumber").toUpperCase();
            if (c.s("name").trim().isEmpty()) throw new BizError(55330, "请输入真实姓名");
            if (!validIdCard(id)) throw new BizError(55331, "身份证号码有误");
            u.addProperty("isIdentified", "Y");
            u.addProperty("identityName", c.s("name"));
            u.addProperty("realName", c.s("name"));
            u.addProperty("identityCardNum", id.substring(0, 3) + "***********" + id.substring(14));
            return u.deepCopy();
        });
        r.route(p(m, "logout"), c -> {
            c.store.endSession(c.token());
            return null;
        });
        r.route(p(m, "getUserDetailInfo"), c -> {
            // the profile names the account by its phone (identity) and always says where it registered
            JsonObject u = c.userObj().deepCopy();
            if (!u.has("identity")) u.addProperty("identity", str(u, "phoneNumber"));
            if (!u.has("registerChannel")) u.addProperty("registerChannel", "APP");
            return u;
        });
        r.route(p(m, "editCompleteUserInfo"), c -> {
            JsonObject u = c.userObj();
            if (c.params.has("nickName")) { // "" clears the name; an unedited one is not sent
                if (c.s("nickName").length() > 20) return obj("resultCode", 55310, "errorMsg", "昵称不能超过20个字");
                u.addProperty("nickName", c.s("nickName"));
            }
            if (!c.s("icon").isEmpty()) {
                u.addProperty("icon", c.s("icon"));
                u.addProperty("headPic", c.s("icon"));
            }
            if (!c.s("birthday").isEmpty() && !c.s("birthday").equals(str(u, "birthday"))) {
                if ("Y".equals(str(u, "birthdayChanged"))) return obj("resultCode", 55311, "errorMsg", "生日只能修改一次");
                u.addProperty("birthday", c.s("birthday"));
                u.addProperty("birthdayChanged", "Y");
            }
            return obj("nickName", str(u, "nickName"), "icon", str(u, "icon"), "birthday", str(u, "birthday"));
        });
        r.route(p(m, "resetUserInfo"), c -> {
            JsonObject u = c.userObj();
            JsonElement fields = c.params.get("fields");
            if (fields == null || !fields.isJsonArray() || fields.getAsJsonArray().size() == 0) {
                throw new BizError(55312, "请选择要重置的信息");
            }
            for (JsonElement f : fields.getAsJsonArray()) {
                switch (f.getAsString()) {
                    case "icon":
                        u.addProperty("icon", "");
                        u.addProperty("headPic", "");
                        break;
                    case "nickName":
                        String phone = str(u, "phoneNumber");
                        u.addProperty("nickName", "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : phone));
                        break;
                    case "birthday":
                        u.addProperty("birthday", "");
                        u.addProperty("birthdayChanged", "N");
                        break;
                    case "identify":
                        u.addProperty("isIdentified", "N");
                        u.addProperty("realName", "");
                        u.addProperty("identityCardNum", "");
                        break;
                    default:
                        break;
                }
            }
            return null;
        });
        r.route(p(m, "sendUserInfoEmail"), c -> {
            String email = c.s("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BizError(55313, "邮箱格式不正确");
            c.store.add("mails", obj("memberId", c.needUser(), "email", email, "time", now()));
            return text("个人信息已发送至" + email);
        });
    }

    /** 18-digit resident ID with the ISO 7064 MOD 11-2 check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static JsonElement login(BackendRoutes.Call c, String phone) {
        JsonObject user = c.store.find("users", "phoneNumber", phone);
        if (user == null) {
            user = obj("memberId", c.store.nextId(""), "phoneNumber", phone,
                    "nickName", "用户" + phone.substring(phone.length() - 4), "levelId", 1, "balance", "0.00",
                    "levelName", str(c.store.find("memberLevels", "levelId", "1"), "levelName"), "superVipStatus", "C",
                    "registerTime", now(), "isNewUser", "Y");
            c.store.add("users", user);
        }
        if ("Y".equals(str(user, "isLocked"))) throw new BizError(55306, "账号异常");
        if ("Y".equals(str(user, "isLogoff"))) throw new BizError(55340, "账号已注销");
        String id = str(user, "memberId");
        // the fruit and next-day carts put together before logging in are the member's now, a good already there counted in with it
        for (String[] cart : new String[][] {{"fruitCart", "memberId"}, {"freshCart", "owner"}}) {
            for (JsonObject row : c.store.filter(cart[0], o -> "guest".equals(str(o, cart[1])))) {
                JsonObject mine = c.store.list(cart[0]).stream().filter(o -> id.equals(str(o, cart[1])) && str(o, "goodsSn").equals(str(row, "goodsSn"))
                        && str(o, "serviceKey").equals(str(row, "serviceKey"))).findFirst().orElse(null);
                if (mine == null) row.addProperty(cart[1], id);
                else {
                    mine.addProperty("count", mine.get("count").getAsInt() + row.get("count").getAsInt());
                    c.store.remove(cart[0], row);
                }
            }
        }
        JsonObject out = user.deepCopy();
        out.addProperty("userToken", c.store.newSession(id));
        out.addProperty("userID", str(user, "memberId"));
        out.addProperty("lastLoginTime", now());
        user.addProperty("lastLoginTime", now());
        return out;
    }

    // ------------------------------------------------------------------ membership

    private static void member(BackendRoutes r) {
        String m = "AvoidAmountApi";
        r.route(p(m, "getAvoidAmount"), c -> obj("amount", str(c.userObj(), "avoidAmount").isEmpty() ? "0" : str(c.userObj(), "avoidAmount")));
        r.route(p(m, "setAvoidAmount"), c -> {
            double amount;
            try {
                amount = Double.parseDouble(c.s("amount"));
            } catch (NumberFormatException e) {
                throw new BizError(30002, "数据格式异常");
            }
            if (amount < 0 || amount > 1000) throw new BizError(30003, "免密额度需在0-1000元之间");
            c.userObj().addProperty("avoidAmount", c.s("amount"));
            return null;
        });
        r.route(p(m, "memberlevel"), c -> {
            // the app's VipPrivilege: levels seeded with levelId, levelName, minGrowth, privilegeList
            JsonObject u = c.userObj();
            String id = str(u, "levelId").isEmpty() ? "1" : str(u, "levelId");
            JsonObject level = c.store.find("memberLevels", "levelId", id);
            JsonObject next = c.store.find("memberLevels", "levelId", String.valueOf((int) Double.parseDouble(id) + 1));
            int growth = (int) num(u, "growthValue");
            JsonObject out = level == null ? new JsonObject() : level.deepCopy();
            out.addProperty("levelID", id);
            out.addProperty("integral", String.valueOf(growth));
            out.addProperty("keepLevelNum", String.valueOf((int) num(level, "minGrowth")));
            out.addProperty("upgradeLevelName", str(next, "levelName"));
            out.addProperty("diffIntegralToUpgrade", String.valueOf(next == null ? 0 : Math.max(0, (int) num(next, "minGrowth") - growth)));
            // the month pack is a paying member's: "F" (no label) for others, "N" (已领) once claimed this month
            out.addProperty("canGetMonthEquity", !"Y".equals(str(u, "superVipStatus")) ? "F" : month().equals(str(u, "couponBagMonth")) ? "N" : "Y");
            // the rule and privilege pages, seeded relative ("h5/..."), made absolute as the H5 config's
            out.addProperty("memberRuleInfoUrl", BackendRoutesWeb.absolute(c, str(out, "memberRuleInfoUrl")));
            for (JsonElement g : out.has("privilegeList") ? out.getAsJsonArray("privilegeList") : new JsonArray())
                for (JsonElement d : g.getAsJsonObject().getAsJsonArray("detailList"))
                    d.getAsJsonObject().addProperty("privilegeDescUrl", BackendRoutesWeb.absolute(c, str(d.getAsJsonObject(), "privilegeDescUrl")));
            return out;
        });
        r.route(p(m, "getGrowthValue"), c -> {
            List<JsonObject> mine = c.mine("growthRecords");
            int page = c.i("pageNum", 1);
            int size = c.i("pageSize", 20);
            JsonArray list = c.page(mine, page, size);
            boolean more = page * size < mine.size();
            return obj("amount", str(c.userObj(), "growthValue"), "changeList", list, "nextPageNum", more ? String.valueOf(page + 1) : "",
                    "growthValueRuleDescUrl", BackendRoutesWeb.absolute(c, valueOr(c.store, "growthValueRuleDescUrl", new JsonPrimitive("")).getAsString()));
        });
        r.route(p(m, "getMemberCodeKey"), c -> {
            JsonObject u = c.userObj();
            // "memberKey|secret" as MemberCodeGenerator reads it; the server time as yyyyMMddHHmmss
            if (str(u, "memberCodeKey").isEmpty()) {
                u.addProperty("memberCodeKey", String.format("1%08d", Math.abs(str(u, "memberId").hashCode()) % 100_000_000)
                        + "|" + c.store.nextId("S") + Long.toHexString(System.nanoTime()));
            }
            String time = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date());
            return obj("key", str(u, "memberCodeKey"), "systemTime", time,
                    "expiredTime", String.valueOf(System.currentTimeMillis() + 30_000));
        });
        r.route(p(m, "getMemberCode"), c -> {
            JsonObject u = c.userObj();
            long slot = System.currentTimeMillis() / 30_000;
            String code = String.format("%018d", Math.abs((str(u, "memberId") + slot).hashCode()) * 1000L + slot % 1000);
            return obj("code", code, "title", "会员码", "picUrl", "");
        });
        r.route(p(m, "getCancellationReasonList"), c -> valueOr(c.store, "logoffReasons", obj("logoffReason", new JsonArray())));
        r.route(p(m, "submitLogoff"), c -> {
            JsonObject u = c.userObj();
            long unfinished = c.mine("orders").stream().filter(o -> {
                String s = str(o, "showOrderStatus");
                return (s.equals("4") || s.equals("5") || s.equals("6")) && !"8".equals(str(o, "goodsOrderStatus")); // 8: handed over, 交易成功
            }).count();
            // LogoffResultEntity.balance is in fen, as the blocked-reason list formats it
            String balance = String.valueOf(Math.round(num(u, "balance") * 100));
            boolean can = unfinished == 0 && num(u, "balance") == 0;
            if ("Y".equals(c.s("isConfirm"))) {
                if (!can) throw new BizError(55320, "账号暂不满足注销条件");
                u.addProperty("isLogoff", "Y");
                u.addProperty("logoffReason", c.s("reason") + " " + c.s("otherReason"));
                // the deleted account's saved stores go with it (the app's own clean-up call may
                // arrive after its logout)
                for (JsonObject o : c.mine("collectStores")) c.store.remove("collectStores", o);
                c.store.endSession(c.token());
            }
            return obj("isCanLogoff", can ? "Y" : "N", "balance", balance, "notFinishOrderCount", String.valueOf(unfinished),
                    "hundredVipEndTime", str(u, "superVipEndTime"));
        });
        r.route(p(m, "deleteAllCollectStore"), c -> {
            for (JsonObject o : c.mine("collectStores")) c.store.remove("collectStores", o);
            return null;
        });
        r.route(p("VipCouponApi", "superVipCouponBag"), c -> {
            JsonObject u = c.userObj();
            if (!"Y".equals(str(u, "superVipStatus"))) throw new BizError(60001, "开通心享会员后可领取");
            String month = month();
            if (month.equals(str(u, "couponBagMonth"))) throw new BizError(60002, "本月券包已领取");
            int n = 0;
            for (JsonObject t : c.store.list("couponBagTemplates")) {
                JsonObject coupon = t.deepCopy();
                coupon.addProperty("couponID", c.store.nextId("C"));
                coupon.addProperty("memberId", str(u, "memberId"));
                coupon.addProperty("status", "1");
                c.store.add("coupons", coupon);
                n++;
            }
            u.addProperty("couponBagMonth", month);
            return text("领取成功，" + n + "张券已放入券包");
        });
        // the member code page's points entry opens the same points mall as the mine page's
        r.route(p("IntegrationModel", "getDuiBa"), c -> r.find(p("DuiBaModel", "getDuiBaUrl")).handle(c));
    }

    private static String month() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1);
    }

    // ------------------------------------------------------------------ content config

    private static void config(BackendRoutes r) {
        String m = "ConfigModel";
        r.route(p(m, "splashScreenInfo"), c -> {
            for (JsonObject ad : c.store.list("adverts")) {
                String type = str(ad, "screenType");
                if ("splash".equals(str(ad, "position")) && (type.isEmpty() || type.equals(c.s("screenType"))) && active(ad)) {
                    return ad.deepCopy();
                }
            }
            return null;
        });
        r.route(p(m, "getCommonBannerConfig"), c -> advert(c, c.s("position")));
        r.route(p(m, "getCustomServiceFAQ"), c -> arr(c.store.list("faqs")));
    }

    // ------------------------------------------------------------------ coupons

    static boolean usable(JsonObject coupon) {
        return "1".equals(str(coupon, "status")) && (str(coupon, "expireTime").isEmpty() || str(coupon, "expireTime").compareTo(now()) >= 0);
    }

    static String couponStatus(JsonObject coupon) {
        if ("2".equals(str(coupon, "status"))) return "2";
        return usable(coupon) ? "1" : "3";
    }

    private static void coupon(BackendRoutes r) {
        String m = "CouponModel";
        r.route(p(m, "getCouponListNumber"), c -> {
            int[] fruit = new int[4];
            int[] fresh = new int[4];
            for (JsonObject o : c.mine("coupons")) {
                int s = Integer.parseInt(couponStatus(o));
                if ("fresh".equals(str(o, "appType"))) fresh[s]++;
                else fruit[s]++;
            }
            return obj("normalNum", fruit[1], "consumeNum", fruit[2], "overtimeNum", fruit[3],
                    "nextDayNormalNum", fresh[1], "nextDayConsumeNum", fresh[2], "nextDayOvertimeNum", fresh[3]);
        });
        r.route(p(m, "getFruitCouponList"), c -> couponPage(c, "fruit", "1", 1, 100));
        r.route(p(m, "getHistoryCouponList"), c -> couponPage(c, "", c.s("status"), c.i("pageNum", 1), c.i("pageSize", 10)));
        r.route(p(m, "couponExchange"), c -> {
            String code = c.s("code").trim();
            if (code.isEmpty()) throw new BizError(41001, "请输入兑换码");
            JsonObject tpl = c.store.find("couponCodes", "code", code);
            if (tpl == null) throw new BizError(41002, "兑换码不存在");
            if ("Y".equals(str(tpl, "used"))) throw new BizError(41003, "兑换码已被使用");
            JsonObject coupon = tpl.has("coupon") ? tpl.getAsJsonObject("coupon").deepCopy() : new JsonObject();
            coupon.addProperty("couponID", c.store.nextId("C"));
            coupon.addProperty("couponCode", str(coupon, "couponID")); // the code its goods list is asked by
            coupon.addProperty("memberId", c.needUser());
            coupon.addProperty("status", "1");
            c.store.add("coupons", coupon);
            tpl.addProperty("used", "Y");
            return null;
        });
        r.route(p("VipCouponModel", "getVegetableCouponList"), c -> couponPage(c, "fresh", "1", 1, 100));
    }

    static JsonObject couponPage(BackendRoutes.Call c, String appType, String status, int pageNum, int pageSize) {
        List<JsonObject> list = c.store.filter("coupons", o -> c.needUser().equals(str(o, "memberId"))
                && (appType.isEmpty() || appType.equals(str(o, "appType").isEmpty() ? "fruit" : str(o, "appType")))
                && status.equals(couponStatus(o)));
        JsonArray page = c.page(list, pageNum, pageSize);
        for (JsonElement e : page) { // the app's Coupon reads its state as couponStatus and isCanUse
            e.getAsJsonObject().addProperty("couponStatus", couponStatus(e.getAsJsonObject()));
            e.getAsJsonObject().addProperty("isCanUse", usable(e.getAsJsonObject()) ? "Y" : "N");
        }
        return obj("total", list.size(), "currentPage", pageNum, "hasNextPage", pageNum * pageSize < list.size() ? "Y" : "N",
                "couponList", page, "welfareBoard", valueOr(c.store, "welfareBoard", JsonNull.INSTANCE));
    }

    // ------------------------------------------------------------------ wallet, recharge, pay

    private static void wallet(BackendRoutes r) {
        r.route(p("AccountModel", "getBalanceDetail"), c -> {
            List<JsonObject> mine = c.mine("balanceRecords");
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return c.page(mine, c.i("pageNum", 1), c.i("pageSize", 20));
        });
        r.route(p("AccountModel", "getAccountBalanceInfo"), c -> {
            JsonObject u = c.userObj();
            JsonObject out = new JsonObject();
            if (!"N".equals(c.s("needBalance"))) {
                // amounts in fen, as the app's Balance bean reads them (the store keeps yuan)
                out.addProperty("walletAmount", String.valueOf(Math.round(num(u, "balance") * 100)));
                out.addProperty("fruitCoinBalance", String.valueOf(Math.round(num(u, "fruitCoin") * 100)));
                out.addProperty("integralAmount", str(u, "integral"));
                out.addProperty("fruitCoinDescription", fruitCoinDescription(u));
            }
            if ("Y".equals(c.s("needFrozen"))) out.addProperty("frozenAmount", String.valueOf(Math.round(num(u, "frozenAmount") * 100)));
            if ("Y".equals(c.s("needCoupon"))) {
                long usable = c.mine("coupons").stream().filter(BackendRoutesBuy::usable).count();
                out.addProperty("couponsAmount", String.valueOf(usable));
                out.addProperty("expireSoonNum", String.valueOf(c.mine("coupons").stream().filter(o -> usable(o) && !str(o, "expireTime").isEmpty()
                        && str(o, "expireTime").compareTo(BackendRoutesVip.daysAgo(-3)) <= 0).count()));
            }
            return out;
        });
        r.route(p("AccountModel", "getPayWayRankAndDiscounts"), c -> {
            JsonElement ways = c.store.value("payWays");
            return ways != null ? ways.deepCopy() : arr(c.store.list("payWays"));
        });
        r.route(p("AccountModel", "getDespositActivity"), c -> {
            double pay = num(c.params, "payAmount");
            for (JsonObject a : c.store.list("depositActivities")) {
                if (active(a) && pay >= num(a, "minPayAmount")) return a.deepCopy();
            }
            return null;
        });
        r.route(p("AccountModel", "queryPaymentState"), c -> {
            JsonObject po = need(c.store.find("payOrders", "payOrderNo", c.s("payOrderNo")), "支付单");
            // the app's OrderPaymentStateEntity reads payStatus (SUCCESS / FAIL / INSUFFICIENT / other = waiting)
            String state = str(po, "payState").isEmpty() ? "WAIT" : str(po, "payState");
            return obj("payOrderNo", str(po, "payOrderNo"), "orderNo", str(po, "payOrderNo"), "payState", state, "payStatus", state);
        });
        r.route(p("AccountModel", "reqPayFruitCoin"), c -> {
            JsonObject u = c.userObj();
            JsonObject po = need(c.store.find("payOrders", "payOrderNo", c.s("payOrderNo")), "支付单");
            if ("Y".equals(str(po, "isCanceled"))) throw new BizError(410001, "交易被关闭,请重新下单"); // the code the app tells apart
            if ("SUCCESS".equals(str(po, "payState"))) throw new BizError(50003, "订单已支付");
            double amount = num(po, "payAmount") / 100; // the app's PaymentOrder reads payAmount in fen; the balance is kept in yuan
            if (num(u, "balance") < amount) throw new BizError(50001, "余额不足");
            u.addProperty("balance", money(num(u, "balance") - amount));
            po.addProperty("payState", "SUCCESS");
            po.addProperty("payTime", now());
            po.addProperty("showOrderStatus", "5");
            for (JsonObject o : c.store.filter("orders", o -> str(po, "payOrderNo").equals(str(o, "payOrderNo")))) {
                o.addProperty("showOrderStatus", "5");
                o.addProperty("payStatus", "Y");
                BackendRoutesVip.flowTo(o, "PAYED");
                o.addProperty("channel", "GB"); // the wallet's pay channel
                if ("fresh".equals(str(o, "appType"))) o.add("titleInfo", obj("title", "已付款"));
                if ("1".equals(str(o, "deliveryWay"))) o.addProperty("takeCode", str(o, "goodsOrderNum").replaceAll("\\D", "")); // the pick-up code shown to the store
                o.addProperty("payTime", now());
                o.addProperty("lastUpdate", now());
            }
            c.store.add("balanceRecords", balanceRecord(u, "D", amount, "订单支付"));
            return obj("payOrderNo", str(po, "payOrderNo"), "payState", "SUCCESS");
        });
        r.route(p("PayModel", "createPayment"), c -> {
            JsonObject req = c.params.has("request") && c.params.get("request").isJsonObject() ? c.params.getAsJsonObject("request") : new JsonObject();
            c.needUser();
            JsonObject po = c.store.find("payOrders", "payOrderNo", str(req, "payOrderNo"));
            if (po == null) po = c.store.find("payOrders", "payOrderID", str(req, "payOrderID"));
            need(po, "支付单");
            if ("Y".equals(str(po, "isCanceled"))) throw new BizError(50002, "交易被关闭,请重新下单");
            if ("SUCCESS".equals(str(po, "payState"))) throw new BizError(50003, "订单已支付");
            String prepay = c.store.nextId("PRE");
            po.addProperty("channel", str(req, "channel"));
            po.addProperty("prepayId", prepay);
            JsonObject out = obj("prepayId", prepay, "nonceStr", Long.toHexString(System.nanoTime()), "timeStamp",
                    String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "timeExpire", str(po, "timeExpire"),
                    "aliUrl", "alipay://pay?prepay=" + prepay);
            if ("ZH_APP".equals(str(req, "channel"))) {
                // the bank's H5 page (aliUrl) is opened with the signed request posted to it
                out.addProperty("aliUrl", valueOr(c.store, "cmbPayUrl", text("https://pay.bank.example/h5pay")).getAsString());
                out.addProperty("jsonRequestData", obj("payOrderNo", str(po, "payOrderNo"), "amount", str(po, "payAmount"), "prepayId", prepay).toString());
            }
            return out;
        });
        // PaySuccessInfoEntity of a paid payment order: payOrderCompose "4" for a pick-up order, "1" for a delivered one,
        // its first goods order's store and take time, and the store's pay-success advert
        r.route(p("PayModel", "queryPaySuccessInfoNew"), c -> {
            JsonObject po = need(c.store.find("payOrders", "payOrderID", c.s("payOrderID")), "支付单");
            JsonObject o = c.store.filter("orders", x -> str(po, "payOrderNo").equals(str(x, "payOrderNo"))).stream().findFirst().orElse(new JsonObject());
            JsonObject shop = o.has("store") && o.get("store").isJsonObject() ? o.getAsJsonObject("store") : new JsonObject();
            boolean pickUp = "1".equals(str(o, "deliveryWay"));
            String title = !"SUCCESS".equals(str(po, "payState")) ? "待支付" : pickUp ? "支付成功，请按时到店自提" : "支付成功，门店正在备货";
            return obj("payOrderCompose", pickUp ? "4" : "1", "orderInfo", obj("title", title,
                    "orderNo", str(o, "goodsOrderID"), "storeName", str(shop, "storeName"), "storeTelephone", str(shop, "telephone"),
                    "dispatchTime", str(o, "deliverySection"), "desc", pickUp ? "请按时到店自提" : ""), "redEnvelopeInfo", o.get("redEnvelopeInfo"), "adPopInfo", advert(c, "paySuccess"));
        });

        String m = "RechargeModel";
        r.route(p(m, "queryRechargeActivityList"), c -> valueOr(c.store, "rechargeActivities", new JsonObject()));
        r.route(p(m, "queryRechargeDescriptor"), c -> {
            int money = c.i("amount", 0);
            // the send amount of the activity's highest step not above the amount, as its tiles read (both in fen)
            JsonObject act = BackendRoutes.list(valueOr(c.store, "rechargeActivities", new JsonObject()).getAsJsonObject().getAsJsonArray("list")).stream()
                    .filter(a -> c.s("activityCode").equals(str(a, "activityCode"))).findFirst().orElse(new JsonObject());
            return obj("money", money, "count", BackendRoutes.list(act.getAsJsonArray("list")).stream().filter(s -> num(s, "rechargeAmount") <= money)
                    .max(Comparator.comparingDouble(s -> num(s, "rechargeAmount"))).map(s -> (int) num(s, "sendAmount")).orElse(0));
        });
        r.route(p(m, "rechargeCheck"), c -> {
            c.needUser();
            double amount = num(c.params, "amount") / 100; // the app sends fen
            if (amount < 1) throw new BizError(52001, "充值金额不能少于1元");
            JsonObject order = obj("memberId", c.needUser(), "payOrderNo", c.store.nextId("R"), "amount", money(amount),
                    "moneyId", c.s("moneyId"), "activityId", c.s("activityId"), "createTime", now(), "payState", "WAIT");
            c.store.add("rechargeOrders", order);
            JsonObject po = obj("payOrderNo", str(order, "payOrderNo"), "payOrderID", str(order, "payOrderNo"),
                    "payAmount", money(amount), "memberId", c.needUser(), "payState", "WAIT", "orderType", "CHARGE");
            c.store.add("payOrders", po);
            JsonObject out = order.deepCopy(); // the app's RechargeOrderEntity: order number, pay order, total in fen
            out.addProperty("number", str(order, "payOrderNo"));
            out.addProperty("payOrderId", str(order, "payOrderNo"));
            out.addProperty("totalPrice", Math.round(amount * 100));
            return out;
        });
        r.route(p(m, "doRechargeDeliciousCard"), c -> redeem(c, "giftCards", "cardNo", c.s("cardNo"), c.s("password"), "好吃卡充值"));
        r.route(p(m, "rechargeVoucher"), c -> redeem(c, "rechargeVouchers", "code", c.s("code"), null, "充值券充值"));
        // RefundDetailEntity: the tip and apply info over the refund itself (detail, a RefundBean)
        r.route(p("RefundOrderModel", "refundDetail"), c -> {
            JsonObject rf = need(c.mine("refunds").stream()
                    .filter(o -> c.s("refundOrderId").equals(str(o, "refundOrderId")) || c.s("refundOrderId").equals(str(o, "goodsOrderID")))
                    .findFirst().orElse(null), "退款单");
            boolean done = "refunded".equals(str(rf, "status")) || "3".equals(str(rf, "status")); // "3": a three-null refund refunded at once
            // the refund's goods (RefundDetailsBean) as each good of an in-time order refunded by it carries them
            JsonArray goods = new JsonArray();
            JsonObject order = c.store.find("orders", "goodsOrderID", str(rf, "goodsOrderID"));
            for (JsonObject g : BackendRoutes.list(order == null ? null : order.getAsJsonArray("items"))) {
                if (g.has("refundOrder") && str(rf, "refundOrderId").equals(str(g.getAsJsonObject("refundOrder"), "refundOrderNo"))) goods.addAll(g.getAsJsonObject("refundOrder").getAsJsonArray("refundDetails"));
            }
            return obj("tip", done ? "退款已原路退回" : "退款申请已提交", "applyInfo", "退款将在1-3个工作日内原路退回", "showBalance", "N",
                    "detail", obj("refundOrderId", str(rf, "refundOrderId"), "refundOrderNo", str(rf, "refundOrderId"), "orderNo", str(rf, "goodsOrderID"),
                            // RefundBean: model 1 an after-sale refund, 5 a cancelled order's; status 110 in review, 112 refunding, 114 refunded
                            "refundModel", str(rf, "cancelID").isEmpty() ? 1 : 5,
                            "refundStatus", done ? "114" : "reviewing".equals(str(rf, "status")) ? "110" : "112", "refundMoney", str(rf, "refundAmount"), "reason", str(rf, "otherReason"),
                            "createTime", str(rf, "time"), "refundDetails", goods,
                            "afterSaleInfo", obj("title", done ? "退款成功" : "reviewing".equals(str(rf, "status")) ? "人工审核中" : "退款中")));
        });
        r.route(p("RefundOrderModel", "returnWarning"), c -> {
            long count = c.mine("refunds").size();
            JsonObject order = c.store.find("orders", "goodsOrderID", c.s("orderId"));
            boolean window = count >= 2;
            return obj("isNeedWindow", window ? "Y" : "N", "windowMainContent", window ? "近期退款较多" : "",
                    "windowMinorContent", window ? "您近期已申请" + count + "次退款，请确认商品问题后再申请" : "",
                    "orderAmount", order == null ? "" : str(order, "payAmount"), "refundAmount", c.s("refundAmount"),
                    "refundCount", String.valueOf(count));
        });
        r.route(p("RefundOrderModel", "applyRefund"), c -> {
            String u = c.needUser();
            String id = c.s("orderId");
            JsonObject o = c.store.filter("orders", x -> u.equals(str(x, "memberId")) && id.equals(str(x, "goodsOrderID"))).stream().findFirst()
                    .orElse(c.store.filter("storeOrders", x -> u.equals(str(x, "memberId")) && id.equals(str(x, "orderTicket"))).stream().findFirst().orElse(null));
            need(o, "订单");
            if (!str(o, "afterSaleStatus").isEmpty()) throw new BizError(34002, "退款申请已提交");
            JsonElement reasons = c.params.get("reasonIDs");
            // the reason is given for the order, or for each refunded goods on its detail page
            JsonElement goods = c.params.get("goods");
            boolean goodsReasons = goods != null && goods.isJsonArray() && goods.getAsJsonArray().size() > 0
                    && BackendRoutes.list(goods.getAsJsonArray()).stream().allMatch(g -> (g.has("reasonIDArray")
                    && g.get("reasonIDArray").isJsonArray() && g.getAsJsonArray("reasonIDArray").size() > 0) || !str(g, "otherReason").trim().isEmpty());
            if ((reasons == null || !reasons.isJsonArray() || reasons.getAsJsonArray().size() == 0) && c.s("otherReason").trim().isEmpty() && !goodsReasons) {
                throw new BizError(34004, "请选择退款原因");
            }
            boolean manual = "true".equals(c.s("manualReview"));
            o.addProperty("afterSaleStatus", manual ? "reviewing" : "refunding");
            o.addProperty("applyRefundAmount", c.s("refundAmount"));
            o.addProperty("refundApplyTime", now());
            o.add("afterSaleInfo", obj("title", manual ? "人工审核中" : "退款中", "desc", "退款将在1-3个工作日内原路退回"));
            o.addProperty("orderFlowState", "REVIEWING");
            if (o.has("orderTicket")) { // a store order: refunded now, no second refund
                o.addProperty("isAllowRefund", "N");
                // each refunded good carries its refund as 售后详情 lists it, the order all their reasons; a StoreGoods comes as
                // fastjson's BeanToArray writes it, its fields in name order (goodsNumber 43, otherReason 74, reasonIDArray 81, refundAmount 84, refundRatio 87)
                List<String> orderReasons = new java.util.ArrayList<>();
                for (JsonElement sent : goods != null && goods.isJsonArray() ? goods.getAsJsonArray() : new JsonArray()) {
                    if (!sent.isJsonArray() || sent.getAsJsonArray().size() < 88) continue;
                    JsonArray a = sent.getAsJsonArray();
                    java.util.function.IntFunction<String> at = i -> a.get(i).isJsonPrimitive() ? a.get(i).getAsString().trim() : "";
                    List<String> why = new java.util.ArrayList<>();
                    for (JsonElement rid : a.get(81).isJsonArray() ? a.get(81).getAsJsonArray() : new JsonArray()) {
                        c.store.list("RefundReasonRepository.getReasonConfigList").stream().filter(x -> rid.getAsString().equals(str(x, "id"))).forEach(x -> why.add(str(x, "reason")));
                    }
                    if (!at.apply(74).isEmpty()) why.add(at.apply(74));
                    orderReasons.addAll(why);
                    for (String list : new String[] {"storeGoodsList", "goodsItem"}) // the app reads the later one of the two
                        BackendRoutes.list(o.getAsJsonArray(list)).stream().filter(g -> at.apply(43).equals(str(g, "goodsNumber"))).forEach(g -> g.add("refundDetail",
                            obj("refundAmount", at.apply(84), "refundRatio", at.apply(87), "goodsPrimaryReason", why.isEmpty() ? "" : why.get(0), "goodsReason", String.join("$", why))));
                }
                o.addProperty("refundReason", String.join(",", orderReasons));
            }
            c.store.add("refunds", obj("memberId", u, "refundOrderId", c.store.nextId("RF"), "goodsOrderID", id,
                    "refundAmount", c.s("refundAmount"), "status", manual ? "reviewing" : "refunding", "time", now()));
            return obj("tip", manual ? "已提交人工审核" : "退款申请已提交", "applyInfo", "退款金额" + money(num(c.params, "refundAmount") / 100) + "元", // the app sends fen
                    "showBalance", "N");
        });
        r.route(p("RefundOrderModel", "getOfflineRefundOrderList"), c ->
                arr(c.store.filter("storeOrders", o -> c.needUser().equals(str(o, "memberId")) && ("Y".equals(str(o, "isAllowRefund"))
                        || !str(o, "afterSaleStatus").isEmpty() || !str(o, "orderFlowState").isEmpty()))));
    }

    /** 开票方: the issuer of the member's invoices, as the start data names it. */
    static String invoicer(BackendStore store) {
        return valueOr(store, "invoicer", new JsonPrimitive("")).getAsString();
    }

    /** The fruit-coin text of the recharge page and the mine page: the member's coins (kept in yuan) and their use. */
    static String fruitCoinDescription(JsonObject u) {
        return "果币余额" + money(num(u, "fruitCoin")) + "元，可用于支付订单，不可提现";
    }

    /** One bill line as the app's RechargeRecord reads it: type A(dd)/D(elete), the balance after it in fen. */
    static JsonObject balanceRecord(JsonObject u, String type, double amount, String description) {
        return obj("memberId", str(u, "memberId"), "consumeType", type, "operaAmount", ("A".equals(type) ? "+" : "-") + money(amount),
                "balance", String.valueOf(Math.round(num(u, "balance") * 100)), "description", description, "createTime", now());
    }

    /** The invoice applied for count orders (kept under key, the number the app applies by), of amount (fen), with the form's fields as the invoice pages read them. */
    static JsonObject invoice(BackendRoutes.Call c, String key, String amount, int count, String orderType) {
        return obj("memberId", c.needUser(), "channelOrderSn", key, "channelOrderNo", key,
                "invoiceAmount", amount, "amount", amount, "title", c.s("title"), "invoiceTypeDesc", "电子普通发票",
                "buyerInvoiceTitle", c.s("title"), "buyerTaxCode", c.s("taxCode"), "email", c.s("email"),
                "invoiceType", c.s("invoiceType"), "mergeOrderUnitCount", String.valueOf(count),
                "buyerCompanyAddress", c.s("contactAddress"), "buyerCompanyPhone", c.s("contactTel"), "buyerBankName", c.s("openBank"), "buyerBankAccount", c.s("bankAccount"), "remark", c.s("remark"),
                "orderChannel", c.s("orderChannel"), "orderType", orderType, "applyTime", now(), "status", "applying");
    }

    /** Puts amount (yuan) into u's wallet, with its bill line. */
    static void credit(BackendRoutes.Call c, JsonObject u, double amount, String description) {
        u.addProperty("balance", money(num(u, "balance") + amount));
        c.store.add("balanceRecords", balanceRecord(u, "A", amount, description));
    }

    private static JsonElement redeem(BackendRoutes.Call c, String collection, String key, String value, String password, String title) {
        JsonObject u = c.userObj();
        JsonObject card = c.store.find(collection, key, value);
        if (card == null || (password != null && !password.equals(str(card, "password")))) {
            throw new BizError(52002, password != null ? "卡号或密码错误" : "充值券不存在");
        }
        if ("Y".equals(str(card, "used"))) throw new BizError(52003, "该卡券已使用");
        double amount = num(card, "amount");
        card.addProperty("used", "Y");
        credit(c, u, amount, title);
        return obj("content", "充值成功，到账" + money(amount) + "元", "amount", (int) Math.round(amount * 100));
    }

    // ------------------------------------------------------------------ invoices

    private static void invoice(BackendRoutes r) {
        String m = "InvoiceModel";
        r.route(p(m, "getWaitInvoicedList"), c -> {
            Map<String, JsonObject> byStore = new LinkedHashMap<>();
            for (JsonObject o : c.mine("orders")) {
                if (!"wait".equals(str(o, "invoiceStatus"))) continue;
                if (!c.s("orderType").isEmpty() && !c.s("orderType").equals(str(o, "orderType"))) continue;
                String org = str(o, "orgCode");
                // WaitOpenConsumeOrderEntity: amounts in fen, as the orders keep drawableAmount; the merge number the
                // app applies by is its first waiting order's, under which the invoice is kept
                JsonObject group = byStore.computeIfAbsent(org, k -> obj("orgCode", org, "orgName", str(o, "orgName"), "mergeChannelOrderNo", str(o, "channelOrderSn"),
                        "mergeOrderUnitList", new JsonArray(), "drawableTotalAmount", "0", "orderTotalAmount", "0", "orderCount", "0"));
                group.getAsJsonArray("mergeOrderUnitList").add(obj("channelOrderNo", str(o, "channelOrderSn"),
                        "goodsOrderId", str(o, "goodsOrderID"), "orderAmount", str(o, "payAmount"),
                        "drawableAmount", str(o, "drawableAmount"), "finishTime", str(o, "finishTime"),
                        "orgCode", org, "orgName", str(o, "orgName"), "isStoreCanInvoice", true,
                        "goodsCount", String.valueOf(BackendRoutes.list(o.getAsJsonArray("goodsList")).stream().mapToLong(g -> (long) num(g, "count")).sum())));
                group.addProperty("drawableTotalAmount", BackendRoutesVip.fen(num(group, "drawableTotalAmount") + num(o, "drawableAmount")));
                group.addProperty("orderTotalAmount", BackendRoutesVip.fen(num(group, "orderTotalAmount") + num(o, "payAmount")));
                group.addProperty("latelyFinishTime", str(o, "finishTime").compareTo(str(group, "latelyFinishTime")) > 0 ? str(o, "finishTime") : str(group, "latelyFinishTime"));
                group.addProperty("orderCount", String.valueOf(group.getAsJsonArray("mergeOrderUnitList").size()));
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : byStore.values()) out.add(g);
            return out;
        });
        r.route(p(m, "fetchInvoiceAmountDetail"), c -> {
            JsonObject o = need(orderBySn(c), "订单");
            // ReceiptCanOpenAmountNewDetail, in fen; only the wallet confirms a payment here, the rest was paid in cash
            boolean wallet = "Y".equals(str(o, "payStatus"));
            return obj("drawableTotalAmount", str(o, "drawableAmount"), "orderTotalAmount", str(o, "payAmount"),
                    "walletPayTotalAmount", wallet ? str(o, "payAmount") : "0", "cashPayTotalAmount", wallet ? "0" : str(o, "payAmount"),
                    "content", "商品明细", "invoicer", invoicer(c.store),
                    "orgCode", str(o, "orgCode"), "channelOrderSn", str(o, "channelOrderSn"));
        });
        BackendRoutes.Handler apply = c -> {
            if (c.s("title").trim().isEmpty()) throw new BizError(53001, "请填写发票抬头");
            if (!c.s("email").contains("@")) throw new BizError(53002, "请填写正确的邮箱");
            List<String> sns = new java.util.ArrayList<>();
            JsonElement units = c.params.get("mergeOrderUnitList");
            if (units != null && units.isJsonArray()) {
                for (JsonObject u : BackendRoutes.list(units.getAsJsonArray())) {
                    for (JsonObject child : BackendRoutes.list(u.has("orderUnitList") && u.get("orderUnitList").isJsonArray() ? u.getAsJsonArray("orderUnitList") : null)) {
                        String sn = str(child, "subOrderNo"); // each order of the unit, by its own number
                        if (!sn.isEmpty() && !sns.contains(sn)) sns.add(sn);
                    }
                }
            }
            if (sns.isEmpty() && !c.s("channelOrderSn").isEmpty()) sns.add(c.s("channelOrderSn")); // a merge number is no order
            double total = 0;
            for (String sn : sns) {
                JsonObject o = c.store.filter("orders", x -> sn.equals(str(x, "channelOrderSn")) && c.needUser().equals(str(x, "memberId")))
                        .stream().findFirst().orElse(null);
                if (o == null) throw new BizError(53003, "订单不存在");
                if (!"wait".equals(str(o, "invoiceStatus"))) throw new BizError(53004, "订单已申请过发票");
                total += num(o, "drawableAmount");
            }
            if (sns.isEmpty()) throw new BizError(53003, "请选择开票订单");
            for (String sn : sns) {
                for (JsonObject o : c.store.filter("orders", x -> sn.equals(str(x, "channelOrderSn")))) {
                    o.addProperty("invoiceStatus", "applying");
                }
            }
            // one application is one invoice of all its orders, kept under the number the app applied by (the success page
            // opens it by that number, each order by its own, 开票历史 by channelOrderNo: its first order's)
            String key = c.s("channelOrderSn").isEmpty() ? sns.get(0) : c.s("channelOrderSn");
            JsonObject invoice = invoice(c, key, BackendRoutesVip.fen(total), sns.size(), c.s("orderType"));
            invoice.add("orderSns", new com.google.gson.Gson().toJsonTree(sns));
            invoice.addProperty("channelOrderNo", sns.get(0));
            c.store.add("invoices", invoice);
            return obj("customerCode", c.needUser(), "desc", "申请成功", "failShowMsg", "");
        };
        r.route(p(m, "applyInvoice"), apply);
        BackendRoutes.Handler invoiceDetail = c -> {
            // an order's own invoice first: a merged one is kept under the store's merge number, which is also an order's
            List<JsonObject> invoices = c.mine("invoices");
            JsonObject inv = need(invoices.stream().filter(o -> o.has("orderSns") && o.getAsJsonArray("orderSns").contains(new JsonPrimitive(c.s("channelOrderSn"))))
                    .findFirst().orElse(invoices.stream().filter(o -> c.s("channelOrderSn").equals(str(o, "channelOrderSn"))).findFirst().orElse(null)), "发票").deepCopy();
            // getInvoicedDetail's ReceiptInfoNewDetail reads status "2" as issued; getReceiptDetail's ReceiptInfoDetail
            // reads FINISH / PROGRESSING, the type P(ersonal) / C(ompany) and taxcode
            // (the app applies with invoiceType P / C; ReceiptInfoNewDetail's invoiceType is "1" for a personal one)
            boolean issued = "issued".equals(str(inv, "status"));
            boolean personal = "P".equals(str(inv, "invoiceType"));
            if (!c.s("orderType").isEmpty()) {
                inv.addProperty("status", issued ? "2" : "1");
                inv.addProperty("invoiceType", personal ? "1" : "2");
            } else inv.addProperty("status", issued ? "FINISH" : "PROGRESSING");
            inv.addProperty("type", personal ? "P" : "C");
            inv.addProperty("taxcode", str(inv, "buyerTaxCode"));
            if (!inv.has("content")) inv.addProperty("content", "recharge".equals(str(inv, "orderType")) ? "预付卡充值" : "商品明细"); // 发票内容
            return inv;
        };
        r.route(p(m, "getReceiptDetail"), invoiceDetail);
        r.route(p(m, "getInvoicedDetail"), invoiceDetail);
        // the history screen's two tabs: consumption invoices (getInvoicedHistoryList) and recharge ones (getHistoryList)
        r.route(p(m, "getHistoryList"), BackendRoutesBuy::invoiceHistory);
        r.route(p(m, "getInvoicedHistoryList"), BackendRoutesBuy::invoiceHistory);
        r.route(p(m, "getInvoiceTitleSearch"), c -> arr(c.store.filter("invoiceTitles",
                o -> !c.s("keyword").isEmpty() && str(o, "title").contains(c.s("keyword")))));
        BackendRoutes.Handler authUrl = c -> text(valueOr(c.store, "h5Base", text("http://127.0.0.1/h5")).getAsString()
                + "/wxcard/auth?sn=" + c.s("channelOrderSn") + "&amount=" + c.s("amount"));
        r.route(p(m, "getWxAuthUrl"), authUrl);
        r.route(p(m, "getFetchWxAuthUrl"), authUrl);
        BackendRoutes.Handler authStatus = c -> {
            JsonObject o = orderBySn(c);
            // GrantPageCompleteStatus: "FAIL" until the card bag was authorised
            return obj("channelOrderSn", c.s("channelOrderSn"), "status", o != null && "Y".equals(str(o, "wxCardAuthorized")) ? "SUCCESS" : "FAIL");
        };
        r.route(p(m, "getWxAuthStatus"), authStatus);
        r.route(p(m, "getFetchWxAuthStatus"), authStatus);
    }

    private static JsonObject orderBySn(BackendRoutes.Call c) {
        String sn = c.s("channelOrderSn");
        return c.store.filter("orders", x -> sn.equals(str(x, "channelOrderSn")) && c.needUser().equals(str(x, "memberId")))
                .stream().findFirst().orElse(null);
    }

    private static JsonElement invoiceHistory(BackendRoutes.Call c) {
        JsonArray consume = new JsonArray();
        JsonArray recharge = new JsonArray();
        for (JsonObject inv : c.mine("invoices")) {
            if ("recharge".equals(str(inv, "orderType"))) recharge.add(inv.deepCopy());
            else consume.add(inv.deepCopy());
        }
        return obj("consumeInvoiceList", consume, "rechargeInvoiceList", recharge);
    }

    // ------------------------------------------------------------------ orders and comments

    /** The store's active advert at a position (a copy), or null. */
    static JsonObject advert(BackendRoutes.Call c, String position) {
        for (JsonObject ad : c.store.list("adverts")) {
            if (position.equals(str(ad, "position")) && active(ad)) return ad.deepCopy();
        }
        return null;
    }

    static JsonObject myOrder(BackendRoutes.Call c, String id) {
        String u = c.needUser();
        // a mixed order is also found by its parts' numbers (the placed order's answer names them)
        return need(c.store.filter("orders", o -> (id.equals(str(o, "goodsOrderID")) || id.equals(str(o, "goodsOrderNum"))
                || BackendRoutes.list(o.getAsJsonArray("mixOrderList")).stream().anyMatch(x -> id.equals(str(x, "goodsOrderID")))) && u.equals(str(o, "memberId")))
                .stream().findFirst().orElse(null), "订单");
    }

    // the comment screen names a store order by its ticket alone, with no goods order number
    static JsonObject commentOrder(BackendRoutes.Call c, String id, String ticket) {
        return !id.isEmpty() ? myOrder(c, id) : need(c.mine("storeOrders").stream()
                .filter(o -> ticket.equals(str(o, "orderTicket"))).findFirst().orElse(null), "订单");
    }

    /** A received order is done (showOrderStatus 1: the carousel drops it, 待评价 lists it) and waits for its review. */
    static void received(JsonObject o) {
        o.addProperty("showOrderStatus", "1");
        if (str(o, "commentStatus").isEmpty()) o.addProperty("commentStatus", "N");
    }

    /** A store order awaits its review while it allows one (isSupportComment) and has none yet. */
    static boolean awaitsReview(JsonObject o) {
        return str(o, "commentStatus").isEmpty() && "Y".equals(str(o, "isSupportComment"));
    }

    private static void order(BackendRoutes r) {
        String m = "OfflineOrderModel";
        r.route(p(m, "orderDetail"), c -> myOrder(c, c.s("goodsOrderID")).deepCopy());
        r.route(p(m, "unPaidOrderDetail"), c -> {
            JsonObject po = need(c.store.find("payOrders", "payOrderID", c.s("payOrderID")), "支付单").deepCopy();
            JsonArray goodsOrders = new JsonArray();
            for (JsonObject o : c.store.filter("orders", o -> str(po, "payOrderNo").equals(str(o, "payOrderNo")))) goodsOrders.add(o.deepCopy());
            po.add("goodsOrderList", goodsOrders);
            return po;
        });
        r.route(p(m, "offlineOrderDetail"), c -> need(c.mine("storeOrders").stream()
                .filter(o -> c.s("orderTicket").equals(str(o, "orderTicket"))).findFirst().orElse(null), "订单").deepCopy());
        r.route(p(m, "offlineOrderList"), c -> {
            List<JsonObject> mine = c.mine("storeOrders");
            mine.sort((a, b) -> str(b, "lastUpdate").compareTo(str(a, "lastUpdate")));
            if ("up".equals(c.s("action")) && !c.s("lastUpdate").isEmpty()) {
                mine.removeIf(o -> str(o, "lastUpdate").compareTo(c.s("lastUpdate")) >= 0);
            }
            return arr(mine.subList(0, Math.min(10, mine.size())));
        });
        r.route(p(m, "cancelNotPaidOrder"), c -> {
            JsonObject o = myOrder(c, c.s("goodsOrderID"));
            if (!"4".equals(str(o, "showOrderStatus"))) throw new BizError(31001, "订单状态已变化，无法取消");
            o.addProperty("showOrderStatus", "3");
            o.addProperty("cancelID", c.s("cancelID"));
            for (JsonObject po : c.store.filter("payOrders", x -> str(o, "payOrderNo").equals(str(x, "payOrderNo")))) {
                po.addProperty("isCanceled", "Y");
            }
            return null;
        });
        r.route(p(m, "cancelHasPaidOrderAndRefund"), c -> {
            JsonObject info = c.params.has("refundInfo") && c.params.get("refundInfo").isJsonObject()
                    ? c.params.getAsJsonObject("refundInfo") : new JsonObject();
            String id = str(info, "goodsOrderID").isEmpty() ? str(info, "orderId") : str(info, "goodsOrderID");
            JsonObject o = myOrder(c, id);
            if (!"5".equals(str(o, "showOrderStatus"))) throw new BizError(31002, "订单已发货，无法取消");
            o.addProperty("showOrderStatus", "3");
            c.store.add("refunds", obj("memberId", c.needUser(), "goodsOrderID", id, "refundAmount", str(o, "payAmount"),
                    "status", "refunding", "time", now()));
            return null;
        });
        r.route(p(m, "deleteOrder"), c -> {
            JsonElement ids = c.params.get("goodsOrderIDList");
            int n = 0;
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject o = myOrder(c, id.getAsString());
                    String s = str(o, "showOrderStatus");
                    if (!s.equals("1") && !s.equals("2") && !s.equals("3")) throw new BizError(31003, "未完成的订单不能删除");
                    c.store.remove("orders", o);
                    n++;
                }
            }
            return obj("deleteCount", n);
        });
        r.route(p(m, "orderUserConfirmReceipt"), c -> {
            JsonObject o = myOrder(c, c.s("goodsOrderID"));
            if (!"6".equals(str(o, "showOrderStatus")) && !"5".equals(str(o, "showOrderStatus"))) {
                throw new BizError(31004, "订单状态已变化");
            }
            received(o);
            o.addProperty("confirmTime", now());
            return null;
        });
        // the rider of an order on its way (CarrierPositionEntity: horsemanLat/horsemanLon, the distance to the
        // receiver in metres); 50505 while no rider carries it, so the map draws the store instead
        r.route(p(m, "orderQueryCarrierPosition"), c -> {
            JsonObject o = myOrder(c, c.s("goodsOrderID"));
            if (!o.has("carrier") || !o.get("carrier").isJsonObject()) throw new BizError(50505, "骑手暂未接单");
            JsonObject rider = o.getAsJsonObject("carrier").deepCopy();
            rider.addProperty("deliveryDistance", String.valueOf(Math.round(BackendRoutesAddress.dist(
                    obj("lat", str(rider, "horsemanLat"), "lon", str(rider, "horsemanLon")), num(c.params, "lat"), num(c.params, "lon")))));
            return rider;
        });
        r.route(p(m, "orderUnCommentList"), c -> {
            List<JsonObject> list = c.store.filter("orders", o -> c.needUser().equals(str(o, "memberId"))
                    && "1".equals(str(o, "showOrderStatus")) && "N".equals(str(o, "commentStatus"))
                    && (c.s("orderType").isEmpty() || c.s("orderType").equals(str(o, "orderType"))));
            // its tab (type 100) lists the store orders awaiting a review, opened by their ticket
            if ("100".equals(c.s("orderType"))) c.mine("storeOrders").stream().filter(BackendRoutesBuy::awaitsReview).forEach(o -> list.add(obj("orderType", "100",
                    "orderTicket", str(o, "orderTicket"), "finishTime", str(o, "createTime"), "payAmount", str(o, "orderActualAmount"), "goodsList", storeGoods(o))));
            JsonArray page = c.page(list, c.i("pageNum", 1), 10);
            for (JsonElement e : page) { // the review list reads the order number as subOrderNo, its type as commentOrderType
                e.getAsJsonObject().addProperty("subOrderNo", str(e.getAsJsonObject(), "goodsOrderID"));
                e.getAsJsonObject().addProperty("commentOrderType", str(e.getAsJsonObject(), "orderType"));
            }
            return page;
        });
        r.route(p(m, "queryOrderUnCommentCount"), c -> {
            JsonObject counts = new JsonObject();
            for (JsonObject o : c.mine("orders")) {
                if ("1".equals(str(o, "showOrderStatus")) && "N".equals(str(o, "commentStatus"))) {
                    String t = str(o, "orderType");
                    counts.addProperty(t, (counts.has(t) ? counts.get(t).getAsInt() : 0) + 1);
                }
            }
            long store = c.mine("storeOrders").stream().filter(BackendRoutesBuy::awaitsReview).count();
            if (store > 0) counts.addProperty("100", store);
            return counts;
        });
        BackendRoutes.Handler goods = c -> {
            JsonObject o = commentOrder(c, c.s("goodsOrderID"), c.s("orderTicket"));
            return obj("goodsOrderID", str(o, "goodsOrderID"), "orderTicket", str(o, "orderTicket"),
                    // OrderCommentActivity rates a delivered order's 配送服务 and 包装服务 (commentOrderType 1), a pick-up's or store order's 门店服务
                    "commentOrderType", !str(o, "orderType").isEmpty() && !"30".equals(str(o, "dispatchType")) ? "1" : str(o, "orderType"), "orderType", str(o, "orderType"),
                    "dispatchType", str(o, "dispatchType").isEmpty() ? "10" : str(o, "dispatchType"), "orgCode", str(o, "orgCode"), "goodsList", o.has("goodsList") ? o.get("goodsList").deepCopy() : o.has("goodsItem") ? o.get("goodsItem").deepCopy() : new JsonArray(),
                    "presentIntegral", valueOr(c.store, "commentIntegral", text("10")));
        };
        r.route(p(m, "getOrderCommentGoodsDetail"), goods);
        r.route(p(m, "getUnCommentOrderGoodsDetail"), goods);
        BackendRoutes.Handler comment = c -> {
            JsonElement body = c.params.get("comment");
            JsonObject cm = body != null && body.isJsonObject() ? body.getAsJsonObject()
                    : body != null && body.isJsonPrimitive() ? JsonParser.parseString(body.getAsString()).getAsJsonObject() : new JsonObject();
            String id = str(cm, "goodsOrderID").isEmpty() ? str(cm, "subOrderNo") : str(cm, "goodsOrderID");
            // the review page names a store order (type 100) by its ticket in subOrderNo
            JsonObject o = commentOrder(c, "100".equals(str(cm, "orderType")) ? "" : id, str(cm, "orderTicket").isEmpty() ? id : str(cm, "orderTicket"));
            if (!"N".equals(str(o, "commentStatus")) && !awaitsReview(o)) {
                throw new BizError(32001, "该订单已评价");
            }
            if (id.isEmpty()) id = str(o, "orderTicket");
            // goods comments holding a seeded sensitive word are sent back by index, and nothing is saved (the old-style
            // page sends goodsCommentList and reads the warning as goodsCommentSensitive)
            JsonArray flagged = new JsonArray();
            String sent = cm.has("commentGoodsDTOList") ? "commentGoodsDTOList" : "goodsCommentList";
            List<JsonObject> goodsComments = cm.has(sent) && cm.get(sent).isJsonArray()
                    ? BackendRoutes.list(cm.getAsJsonArray(sent)) : new java.util.ArrayList<>();
            for (int i = 0; i < goodsComments.size(); i++) {
                for (JsonElement w : valueOr(c.store, "sensitiveWords", new JsonArray()).getAsJsonArray()) {
                    if (str(goodsComments.get(i), "goodsComment").contains(w.getAsString())) {
                        flagged.add(obj("index", i, "goodsName", str(goodsComments.get(i), "goodsName"), "sensitiveContent", "含有敏感词：" + w.getAsString(),
                                "goodsCommentSensitive", "含有敏感词：" + w.getAsString()));
                        break;
                    }
                }
            }
            if (flagged.size() > 0) return obj("goodsCommentSensitiveList", flagged);
            o.addProperty("commentStatus", "Y");
            o.addProperty("isSupportComment", "N"); // a reviewed store order offers 评价 no more
            o.addProperty("commentTime", now());
            cm.addProperty("goodsOrderID", id); // the evaluated list finds the review by the order number
            cm.addProperty("memberId", c.needUser());
            cm.addProperty("time", now());
            c.store.add("comments", cm);
            String integral = valueOr(c.store, "commentIntegral", text("10")).getAsString();
            JsonObject u = c.userObj();
            for (JsonObject g : goodsComments) { // each goods' review, under its own id, is also listed on the goods (getGoodsCommentList reads goodsComments)
                JsonElement pics = g.has("resourceDTOList") ? g.get("resourceDTOList") : g.get("goodsCommentImageList");
                // the photo form sends its add tile (no httpUrl) when no photo was added: only uploaded pictures are kept, here and on the review
                if (pics != null && pics.isJsonArray()) pics.getAsJsonArray().asList().removeIf(e -> !e.isJsonObject() || str(e.getAsJsonObject(), "httpUrl").isEmpty());
                c.store.add("goodsComments", obj("orderCommentGoodsRelID", c.store.nextId("GC"), "goodsSn", str(g, "goodsNumber"), "customerName", str(u, "nickName"), "customerPicture", str(u, "icon"),
                        "goodsComment", str(g, "goodsComment"), "commentTime", str(cm, "time"), "goodsStar", (int) num(g, "goodsStar"),
                        "goodsCommentImageList", pics != null && pics.isJsonArray() ? pics.deepCopy() : new JsonArray(), "goodsOrderID", id));
            }
            u.addProperty("integral", String.valueOf((int) num(u, "integral") + Integer.parseInt(integral)));
            return obj("presentIntegral", integral, "integral", integral, "goodsOrderID", id);
        };
        r.route(p(m, "orderCommentCommit"), comment);
        // OrderCommentActivity goes on to its success page only on an empty answer; a flagged one carries the words
        r.route(p(m, "orderOldCommentComment"), c -> {
            JsonElement out = comment.handle(c);
            return out.getAsJsonObject().has("goodsCommentSensitiveList") ? out : null;
        });
        // OrderCommentSuccessEntity: the points the review earned, a "continue" button while other orders wait for a
        // review, a three-null refund button while this one has no after-sale
        r.route(p(m, "orderCommentSuccess"), c -> {
            JsonObject o = commentOrder(c, c.s("goodsOrderID"), c.s("orderTicket"));
            boolean more = c.mine("orders").stream().anyMatch(x -> "1".equals(str(x, "showOrderStatus")) && "N".equals(str(x, "commentStatus")));
            return obj("goodsOrderID", str(o, "goodsOrderID"), "isCommented", str(o, "commentStatus"),
                    "integral", valueOr(c.store, "commentIntegral", text("10")).getAsString(), "showCommentButton", more ? "Y" : "N",
                    "showRefundButton", ("1".equals(str(o, "showOrderStatus")) || "Y".equals(str(o, "isAllowRefund"))) && str(o, "afterSaleStatus").isEmpty() ? "Y" : "N");
        });
    }
}
