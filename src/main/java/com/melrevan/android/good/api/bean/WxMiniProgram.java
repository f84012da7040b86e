/*
 * Serializable holder for six strings describing a mini program target and its poster: type, path,
 * poster code type, poster page, poster scene and user name, each set and read back unchanged.
 */
package com.melrevan.android.good.api.bean;

import java.io.Serializable;

public class WxMiniProgram implements Serializable {
    private  String miniProgramType;
    private String path;
    private String posterCodeType;
    private  String  posterPage;
    private String posterScene;
    private String userName;


    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosterCodeType(String posterCodeType) {
        this.posterCodeType = posterCodeType;
    }

    public void setPosterPage(String posterPage) {
        this.posterPage = posterPage;
    }

    public void setPosterScene(String posterScene) {
        this.posterScene = posterScene;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Getters return the stored reference as set, or null when the matching setter was never
     * called; nothing is checked or trimmed on the way in.
     */
    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getPosterCodeType() {
        return posterCodeType;
    }

    public String getPosterPage() {
        return posterPage;
    }

    public String getPosterScene() {
        return posterScene;
    }
}
