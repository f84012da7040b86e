/*
 * Holds the server's update-check answer and the details of the next version. The accessors turn
 * its raw flags and nested fields into answers the popup uses, returning an empty string when
 * next_version is missing.
 */
package com.melrevan.android.fruit.biz.update.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
public class VersionUpdateInfo implements BaseSerializableEntity {

    @Setter
    private VersionInfo next_version;

    @Setter
    private int upgrade_required;

    @Setter
    private int force_push;

    @Setter
    private String message;

    @Setter
    private int update_frequency;

    @Setter
    private String lowest_version;

    @Getter
    @ToString
    public static class VersionInfo implements BaseSerializableEntity{
        @Setter
        private int id;
        @Setter
        private String code;
        @Setter
        private String name;
        @Setter
        private String sign;
        @Setter
        private String link;
        @Setter
        private String remark;
    }

    /**
     * Only an upgrade_required of 0 counts as already up to date; any other value means an update
     * is offered.
     */
    public boolean isVersionNew() {
        return upgrade_required == 0;
    }

    /**
     * 获取下载链接
     */
    public String getDownloadUrl() {
        if (next_version == null) {
            return "";
        }
        String link = next_version.getLink();
        if (link == null || link.isEmpty()) {
            return "";
        }
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "https://" + link;
        }
        return link;
    }

    /**
     * 是否是强制更新
     */
    public boolean isForceUpdate() {
        // Only a force_push of exactly 1 forces the update; 0, 2 or any other value does not.
        return force_push == 1;
    }

    /**
     * 版本更新说明
     */
    public String getDescription() {
        if (next_version == null) {
            return "";
        }
        // Returns the remark as stored, so this can still be null when next_version exists but has
        // no remark.
        return next_version.getRemark();
    }

    /**
     * 下一个版本的名称
     */
    public String getNextVersion() {
        if (next_version == null) {
            return "";
        }
        return next_version.getName();
    }
}
