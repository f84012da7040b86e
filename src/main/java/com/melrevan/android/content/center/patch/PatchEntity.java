/*
 * Holds a patch description as a plain bean: a version string, a description and a list of
 * PatchFile entries, each with a url and a name. Setters store values without checks, so any
 * field, the list included, may be null when read.
 */
package com.melrevan.android.content.center.patch;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class PatchEntity implements BaseSerializableEntity {
    private String version;
    private String description;
    private List<PatchFile> file;

    @Override
    public String toString() {
        // getFile() is concatenated as it is, so a null list prints as "null", while a list prints
        // through its own toString.
        return "PatchEntity(file=" + getFile() + ", version=" + getVersion() + ", description=" + getDescription() + ")";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(List<PatchFile> file) {
        this.file = file;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<PatchFile> getFile() {
        return file;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    /**
     * One entry of the patch file list. It has no checks, so url and name stay null until set.
     */
    public static class PatchFile implements BaseSerializableEntity {
        private String url;
        private String name;


        @Override
        public String toString() {
            return "PatchEntity.PatchFile(url=" + getUrl() + ", name=" + getName() + ")";
        }


        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
