/*
 * Holds a list of service entries, each carrying type, title and description strings, and joins
 * their titles into one display line. The list is set and read through its accessors, and
 * getServiceStr walks it only when called, so the joined text always reflects the list as it
 * stands then.
 */
package com.melrevan.android.fruit.biz;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.io.Serializable;
import java.util.List;

public class ApolloConfig implements Serializable {

    /**
     * 服务列表数据
     */
    private List<ConfigBean> serviceList;

    public void setServiceList(List<ConfigBean> serviceList) {
        this.serviceList = serviceList;
    }

    public List<ConfigBean> getServiceList() {
        return serviceList;
    }

    /**
     * 拼接所有服务标题，以 • 分隔
     */
    public String getServiceStr() {
        // A null or empty list gives "". Otherwise the separator goes only between titles, because
        // it is skipped after the last index: titles A, B, C give "A • B • C", and a single title
        // gives just that title. A null title is appended as the text "null".
        if (!CollectionUtils.isEmpty(serviceList)) {
            StringBuffer serviceBuffer = new StringBuffer();
            for (int i = 0; i < serviceList.size(); i++) {
                ApolloConfig.ConfigBean paramBean = serviceList.get(i);
                serviceBuffer.append(paramBean.getTitle());
                if (i != serviceList.size() - 1) {
                    serviceBuffer.append(" • ");
                }
            }
            return serviceBuffer.toString();
        }
        return "";
    }

    public static class ConfigBean implements BaseSerializableEntity {

        private String type;
        private String title;
        private String desc;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
