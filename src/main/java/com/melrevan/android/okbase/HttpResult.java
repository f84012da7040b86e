/*
 * Models a generic server response envelope: an error code, typed data, description, request ID,
 * encryption flag, paging, push info, error info and a DmError. isSuccess depends only on
 * errorCode being 0. The nested beans carry paging, toast, dialog and button details. PushInfoBean
 * and ErrorInfoBean share ErrorBase's type field. Their isToast and isDialog refine ErrorBase's
 * exact "toast" or "dialog" check by also requiring content, so at most one of the two can be true
 * for a given object. Every class implements Serializable.
 */
package com.melrevan.android.okbase;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HttpResult<T> implements Serializable {
    private String crid;
    /**
     * Only stored and returned; nothing in this class reacts to it.
     */
    private boolean isEncryptRes;
    /**
     * An unset errorCode stays 0, which isSuccess treats as success.
     */
    private int errorCode;
    private T data;
    private String description;
    private PageBean page;
    private PushInfoBean pushInfo;
    private ErrorInfoBean errorInfo;
    private DmError error;

    public void setCrid(String crid) {
        this.crid = crid;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEncryptRes(boolean isEncryptRes) {
        this.isEncryptRes = isEncryptRes;
    }

    public void setError(DmError error) {
        this.error = error;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(ErrorInfoBean errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setPushInfo(PushInfoBean pushInfo) {
        this.pushInfo = pushInfo;
    }

    /**
     * Built through the getters, so nested beans print through their own toString.
     */
    public String toString() {
        return "HttpResult(crid=" + this.getCrid() + ", isEncryptRes=" + this.isEncryptRes() + ", errorCode=" + this.getErrorCode() + ", data=" + this.getData() + ", description=" + this.getDescription() + ", page=" + this.getPage() + ", pushInfo=" + this.getPushInfo() + ", errorInfo=" + this.getErrorInfo() + ", error=" + this.getError() + ")";
    }

    public String getCrid() {
        return this.crid;
    }

    public boolean isEncryptRes() {
        return this.isEncryptRes;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public T getData() {
        return this.data;
    }

    public String getDescription() {
        return this.description;
    }

    public PageBean getPage() {
        return this.page;
    }

    public PushInfoBean getPushInfo() {
        return this.pushInfo;
    }

    public ErrorInfoBean getErrorInfo() {
        return this.errorInfo;
    }

    public DmError getError() {
        return this.error;
    }

    /**
     * Only errorCode 0 counts as success. Data, errorInfo and error are not examined, so a result
     * with code 0 and null data still returns true.
     */
    public boolean isSuccess() {
        return this.errorCode == 0;
    }

    /**
     * Describes one dialog button. enable is kept as a raw string, and no method here interprets
     * it.
     */
    public static class ButtonInfoBean implements Serializable {
        private String title;
        private String titleColor;
        private String action;
        private String enable;

        public void setAction(String action) {
            this.action = action;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitle() {
            return this.title;
        }

        public String getTitleColor() {
            return this.titleColor;
        }

        public String getAction() {
            return this.action;
        }

        public String getEnable() {
            return this.enable;
        }

        public String toString() {
            return "HttpResult.ButtonInfoBean(title=" + this.getTitle() + ", titleColor=" + this.getTitleColor() + ", action=" + this.getAction() + ", enable=" + this.getEnable() + ")";
        }

        public ButtonInfoBean() {
        }
    }

    /**
     * Holds paging counters, which all default to 0.
     */
    public static class PageBean implements Serializable {
        private int totalCount;
        private int page;
        private int totalPages;

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public int getPage() {
            return this.page;
        }

        public int getTotalPages() {
            return this.totalPages;
        }

        /**
         * Compares the current page with totalPages: page 2 of 3 gives true, page 3 of 3 gives
         * false. With both unset at 0 the result is false.
         */
        public boolean hasNextPage() {
            return this.page < this.totalPages;
        }

        public String toString() {
            return "HttpResult.PageBean(totalCount=" + this.getTotalCount() + ", page=" + this.getPage() + ", totalPages=" + this.getTotalPages() + ")";
        }

        public PageBean() {
        }
    }

    /**
     * Carries a code, a message and a list of origin strings. No method here derives anything from
     * them.
     */
    public static class DmError implements Serializable {
        private List<String> origin;
        private int dmCode;
        private String dmMessage;

        public void setOrigin(List<String> origin) {
            this.origin = origin;
        }

        public void setDmCode(int dmCode) {
            this.dmCode = dmCode;
        }

        public void setDmMessage(String dmMessage) {
            this.dmMessage = dmMessage;
        }

        public List<String> getOrigin() {
            return this.origin;
        }

        public int getDmCode() {
            return this.dmCode;
        }

        public String getDmMessage() {
            return this.dmMessage;
        }

        public String toString() {
            return "HttpResult.DmError(origin=" + this.getOrigin() + ", dmCode=" + this.getDmCode() + ", dmMessage=" + this.getDmMessage() + ")";
        }

        public DmError() {
        }
    }

    /**
     * Holds toast text and an action string, both uninterpreted here.
     */
    public static class ToastInfoBean implements Serializable {
        private String content;
        private String action;

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return this.content;
        }

        public String getAction() {
            return this.action;
        }

        public String toString() {
            return "HttpResult.ToastInfoBean(content=" + this.getContent() + ", action=" + this.getAction() + ")";
        }

        public ToastInfoBean() {
        }
    }

    /**
     * Describes a dialog with a title, content, cancel flag and two optional buttons, any of which
     * may be null.
     */
    public static class DialogInfoBean implements Serializable {
        private String title;
        private String content;
        /**
         * Kept as a string; isCanCancel turns it into a boolean.
         */
        private String isCanCancel;
        private ButtonInfoBean rightButton;
        private ButtonInfoBean leftButton;

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsCanCancel(String isCanCancel) {
            this.isCanCancel = isCanCancel;
        }

        public void setLeftButton(ButtonInfoBean leftButton) {
            this.leftButton = leftButton;
        }

        public void setRightButton(ButtonInfoBean rightButton) {
            this.rightButton = rightButton;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }

        public String getContent() {
            return this.content;
        }

        public String getIsCanCancel() {
            return this.isCanCancel;
        }

        public ButtonInfoBean getRightButton() {
            return this.rightButton;
        }

        public ButtonInfoBean getLeftButton() {
            return this.leftButton;
        }

        public String toString() {
            return "HttpResult.DialogInfoBean(title=" + this.getTitle() + ", content=" + this.getContent() + ", isCanCancel=" + this.getIsCanCancel() + ", rightButton=" + this.getRightButton() + ", leftButton=" + this.getLeftButton() + ")";
        }

        /**
         * True only for exactly "Y", case-sensitive. Null, "y" and "N" all give false, and
         * TextUtils.equals handles null without throwing.
         */
        public boolean isCanCancel() {
            return TextUtils.equals(this.isCanCancel, "Y");
        }

        public DialogInfoBean() {
        }
    }

    /**
     * The toast and dialog fields are public, so callers can set them directly as well as through
     * the setters.
     */
    public static class PushInfoBean extends HttpResult.ErrorBase implements Serializable {
        public ToastInfoBean toast;
        public DialogInfoBean dialog;

        public void setDialog(DialogInfoBean dialog) {
            this.dialog = dialog;
        }

        public void setToast(ToastInfoBean toast) {
            this.toast = toast;
        }

        /**
         * Prints only toast and dialog; the inherited type field is left out.
         */
        public String toString() {
            return "HttpResult.PushInfoBean(toast=" + this.getToast() + ", dialog=" + this.getDialog() + ")";
        }

        public PushInfoBean() {
        }

        public ToastInfoBean getToast() {
            return this.toast;
        }

        public DialogInfoBean getDialog() {
            return this.dialog;
        }

        /**
         * Requires type "toast" and a non-null toast object. The object's content may still be
         * null or empty.
         */
        public boolean isToast() {
            return super.isToast() && this.toast != null;
        }

        public boolean isDialog() {
            // Requires type "dialog" and a non-null dialog object.
            return super.isDialog() && this.dialog != null;
        }
    }

    /**
     * Flattens toast and dialog details into plain fields instead of nested beans, unlike
     * PushInfoBean.
     */
    public static class ErrorInfoBean extends HttpResult.ErrorBase implements Serializable {
        private String toastContent;
        private String toastAction;
        private String dialogTitle;
        private String dialogContent;
        private String isDialogCancelable;
        private ButtonInfoBean leftButton;
        private ButtonInfoBean rightButton;

        public void setDialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
        }

        public void setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
        }

        public void setIsDialogCancelable(String isDialogCancelable) {
            this.isDialogCancelable = isDialogCancelable;
        }

        public void setLeftButton(ButtonInfoBean leftButton) {
            this.leftButton = leftButton;
        }

        public void setRightButton(ButtonInfoBean rightButton) {
            this.rightButton = rightButton;
        }

        public void setToastAction(String toastAction) {
            this.toastAction = toastAction;
        }

        public void setToastContent(String toastContent) {
            this.toastContent = toastContent;
        }

        public String getToastContent() {
            return this.toastContent;
        }

        public String getToastAction() {
            return this.toastAction;
        }

        public String getDialogTitle() {
            return this.dialogTitle;
        }

        public String getDialogContent() {
            return this.dialogContent;
        }

        public String getIsDialogCancelable() {
            return this.isDialogCancelable;
        }

        public ButtonInfoBean getLeftButton() {
            return this.leftButton;
        }

        public ButtonInfoBean getRightButton() {
            return this.rightButton;
        }

        public String toString() {
            return "HttpResult.ErrorInfoBean(toastContent=" + this.getToastContent() + ", toastAction=" + this.getToastAction() + ", dialogTitle=" + this.getDialogTitle() + ", dialogContent=" + this.getDialogContent() + ", isDialogCancelable=" + this.getIsDialogCancelable() + ", leftButton=" + this.getLeftButton() + ", rightButton=" + this.getRightButton() + ")";
        }

        /**
         * Same rule as DialogInfoBean: only an exact "Y" means the dialog can be cancelled.
         */
        public boolean isCanCancel() {
            return TextUtils.equals(this.isDialogCancelable, "Y");
        }

        /**
         * Requires type "toast" and a toastContent that is neither null nor zero-length; a
         * whitespace-only string still passes.
         */
        public boolean isToast() {
            return super.isToast() && !TextUtils.isEmpty(this.toastContent);
        }

        /**
         * Requires type "dialog" and non-empty dialogContent; a title or buttons alone are not
         * enough.
         */
        public boolean isDialog() {
            return super.isDialog() && !TextUtils.isEmpty(this.dialogContent);
        }

        public ErrorInfoBean() {
        }
    }

    /**
     * Private, yet extended by the public PushInfoBean and ErrorInfoBean. Its public methods are
     * reached through those subclasses.
     */
    private static class ErrorBase implements Serializable {
        private String type;

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        public String toString() {
            return "HttpResult.ErrorBase(type=" + this.getType() + ")";
        }

        /**
         * Exact, case-sensitive match; a null type gives false for both this and isToast.
         */
        public boolean isDialog() {
            return TextUtils.equals(this.type, "dialog");
        }

        /**
         * type holds one value at a time, so isToast and isDialog cannot both be true here.
         */
        public boolean isToast() {
            return TextUtils.equals(this.type, "toast");
        }

        public ErrorBase() {
        }
    }
}
