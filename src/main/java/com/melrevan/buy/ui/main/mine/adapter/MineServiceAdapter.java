/*
 * Backs the mine page's list of service entries using the classic BaseAdapter view-holder pattern.
 * notify() swaps in a new list and redraws, and constructionDefaultData() builds a fallback list
 * of four entries with local resource icons. Each click first goes through interceptItemClick,
 * which for some titles shows a compliance popup and runs handleItemClick only from that popup's
 * callback. Other titles go straight to handleItemClick, which calls the analytics stubs by title
 * and then routes by alias or open type.
 */
package com.melrevan.buy.ui.main.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.content.center.RedDotVersion;
import com.melrevan.android.fruit.biz.update.VersionUpdateManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.mine.bean.MineServiceContent;

import java.util.ArrayList;
import java.util.List;

public class MineServiceAdapter extends BaseAdapter {
    /**
     * Null until notify() is called; getCount returns 0 in that case.
     */
    private List<MineServiceContent> serviceList;
    private Context mContext;
    /**
     * Marks a pic value that holds a resource id rather than a URL, for example the prefix
     * followed by the digits of R.mipmap.mine_my_service_icon_2.
     */
    private String drawablePrefix = "drawable://";

    public MineServiceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return this.serviceList != null ? this.serviceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.serviceList != null ? this.serviceList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a recycled row is passed in, it and its tagged holder are reused; only new rows are
        // inflated and have their three views looked up.
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mine_service_item, parent, false);
            holder.iconView = (ImageView) view.findViewById(R.id.mine_service_icon);
            holder.textView = (TextView) view.findViewById(R.id.mine_service_text);
            holder.redDotView = (ImageView) view.findViewById(R.id.mine_service_red_dot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        MineServiceContent item = serviceList.get(position);
        if (item != null) {
            String title = item.name;
            String alias = item.alias;
            holder.textView.setText(title);
            if (item.pic != null) {
                // A prefixed pic is turned back into an int resource id by stripping the prefix;
                // any other value is loaded as an image URL sized to the icon's layout params.
                if (item.pic.startsWith(drawablePrefix)) {
                    holder.iconView.setImageResource(PriceUtils.parseInt(item.pic.replace(drawablePrefix, "")));
                } else {
                    int width = holder.iconView.getLayoutParams().width;
                    int height = holder.iconView.getLayoutParams().height;
                    ImageLoader.getInstance().displayImage(item.pic, holder.iconView, R.drawable.img_default_common, width, height);
                }
            }

            // A new listener is set on every bind, so a recycled row always acts on the item it
            // currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (interceptItemClick(view, title, alias, item)) {
                        return;
                    }
                    handleItemClick(view, title, alias, item);
                }
            });
            // Only entries whose name contains "设置" can show the red dot. Every other row hides
            // it, which also clears a dot left on a recycled row.
            if (item.name.contains("设置")) {
                // 绑定服务列表中“我的->设置”红点显示
                holder.redDotView.setVisibility(RedDotVersion.bindMinePageRedDot(view, new RedDotVersion.Condition() {
                    @Override
                    public boolean test() {
                        // The dot condition holds when update info exists and its isVersionNew()
                        // is false.
                        return VersionUpdateManager.getVersionUpdateInfo() != null &&
                                !VersionUpdateManager.getVersionUpdateInfo().isVersionNew();
                    }
                }) ? View.VISIBLE : View.GONE);
            } else {
                holder.redDotView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private void handleItemClick(View view,
                                 final String title,
                                 final String alias,
                                 final MineServiceContent item) {
        // These branches only call the annotated analytics methods; the routing below still runs
        // for every title.
        if (title.contains("充值")) {
            rechange(view);
        } else if (title.contains("签到")) {
            sign(view);
        } else if (title.contains("加盟")) {
            joinUs(view);
        }

        // Routing is decided by alias. Welfare and try-eat links both require login and then open
        // the encoded openValue through RouteBridge, while any other alias, null included, is
        // routed by open type.
        if (isWelfareUrl(alias)) {
            AnalyticsTracker.getInstance().trackAppClick("2400_我的&240000021_福利社");
            if (mContext instanceof FragmentActivity) {
                UserConfig.getInstance().checkLogin((FragmentActivity) mContext, () -> {
                    String url = RouteBridge.encodeWelfareUrl(item.openValue);
                    RouteBridge.getInstance().parseRouteUrl(mContext, url, "我的");
                });
            }
        } else if (isTryEatUrl(alias)) {
            if (mContext instanceof FragmentActivity) {
                UserConfig.getInstance().checkLogin((FragmentActivity) mContext, () -> {
                    String url = RouteBridge.encodeWelfareUrl(item.openValue);
                    RouteBridge.getInstance().parseRouteUrl(mContext, url, "我的");
                });
            }
        } else {
            BusinessRouter.parseIntentByOpenType(item, mContext);
        }
    }

    /**
     * Returns true when it takes over the click; the popup check then calls handleItemClick from
     * its callback, so the caller must not call it itself. The checks run in order, so a title
     * containing both "试吃" and "签到" gets only the info-exchange popup.
     */
    private boolean interceptItemClick(View view,
                                       final String title,
                                       final String alias,
                                       final MineServiceContent item) {
        if (title.contains("试吃")) {
            ComplianceConfig.checkShowInfoExchangePopup(() -> {
                handleItemClick(view, title, alias, item);
            });
            return true;
        } else if (title.contains("签到")) {
            ComplianceConfig.checkShowMemberAppreciationPopup(() -> {
                handleItemClick(view, title, alias, item);
            });
            return true;
        } else if (title.contains("发票") || title.contains("客服") || title.contains("意见")) {
            ComplianceConfig.checkShowCustomerGuaranteePopup(() -> {
                handleItemClick(view, title, alias, item);
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called from handleItemClick for titles containing "充值". The body is empty, and the event
     * details sit in the annotation.
     */
    @AppClickEvent(eventCode = "240000025", eventName = "充值有礼",
            screenName = "我的",
            screenCode = "2400")
    public void rechange(View view) {
    }

    @AppClickEvent(eventCode = "240000026", eventName = "签到",
            screenName = "我的",
            screenCode = "2400")
    public void sign(View view) {

    }

    @AppClickEvent(eventCode = "240000028", eventName = "加盟申请",
            screenName = "我的",
            screenCode = "2400")
    public void joinUs(View view) {

    }

    // 检测是否是“福利社”Url
    private boolean isWelfareUrl(String linkAlias) {
        // Uses a substring match, so any alias containing "welfare" counts, while null or empty
        // gives false.
        return !TextUtils.isEmpty(linkAlias) && linkAlias.contains("welfare");
    }

    // 检测是否是“试吃页面”Url
    private boolean isTryEatUrl(String linkAlias) {
        return !TextUtils.isEmpty(linkAlias) && linkAlias.contains("tryEat/index");
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it appear after the next
     * redraw.
     */
    public void notify(List<MineServiceContent> serviceList) {
        this.serviceList = serviceList;
        this.notifyDataSetChanged();
    }

    /**
     * Builds the four fallback entries in display order, each with a local icon and an openType
     * that BusinessRouter.parseIntentByOpenType reads on click, since these entries have no alias.
     * "客服帮助" and "意见反馈" go through the customer-guarantee popup first, and "设置" can show the red
     * dot.
     */
    public List<MineServiceContent> constructionDefaultData() {
        List<MineServiceContent> defaultData = new ArrayList<>();
        MineServiceContent item = null;
        item = new MineServiceContent();
        item.pic = this.drawablePrefix + R.mipmap.mine_my_service_icon_2;
        item.name = "收货地址";
        item.openType = "25";
        defaultData.add(item);
        item = new MineServiceContent();
        item.pic = this.drawablePrefix + R.mipmap.mine_my_service_icon_3;
        item.name = "客服帮助";
        item.openType = "26";
        defaultData.add(item);
        item = new MineServiceContent();
        item.pic = this.drawablePrefix + R.mipmap.mine_my_service_icon_4;
        item.name = "意见反馈";
        item.openType = "41";
        defaultData.add(item);
        item = new MineServiceContent();
        item.pic = this.drawablePrefix + R.mipmap.mine_my_service_icon_8;
        item.name = "设置";
        item.openType = "27";
        defaultData.add(item);
        return defaultData;
    }

    /**
     * Caches the row's three view lookups; each row stores its holder as its tag.
     */
    static class ViewHolder {
        ImageView iconView;
        TextView textView;
        ImageView redDotView;
    }
}
