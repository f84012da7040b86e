/*
 * Holds the state of one download and works out its speed. changeProgress adds written bytes to
 * the running totals. At most every 300 ms, or when the total is reached, it works out a speed
 * averaged over the last ten samples, updates the fraction, resets the interval counter and calls
 * the Action. Fields marked transient are working state for that calculation and the last error,
 * and are left out of serialisation. The remaining fields describe the file, its URL and where it
 * is saved.
 */
package com.melrevan.android.okserver;

import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 进度的实体类
 */
public class Progress {
    /** 唯一的Tag */
    private String tag;
    /** 下载地址 */
    private String url;
    /** 文件总长度 */
    private long totalSize;
    /** 当前进度 */
    private long currentSize;
    /** 进度状态 */
    private int status;
    /** 下载文件的保存完整路径 */
    private String filePath;
    /** 下载文件的保存文件夹 */
    private String folder;
    /** 下载文件保存的文件名 */
    private String fileName;
    /** 下载百分比[0,1] */
    private float fraction;
    /** 进度开始的时间 */
    private long date;

    // 以下字段不参与序列化
    /** 下载速度(byte/s) */
    private transient long speed;
    /** 一段时间内的下载大小 */
    private transient long tempSize;
    /** 上次更新的时间 */
    private transient long lastRefreshTime;
    /** 平均速度缓存 */
    private transient List<Long> speedBuffer;
    /** 异常信息 */
    private transient Throwable throwable;

    public Progress() {
        // -1 marks a length not yet known; changeProgress overwrites it on every call.
        totalSize = -1;
        // Speed timing uses elapsedRealtime, which keeps counting when the wall clock is changed;
        // date uses wall-clock time instead.
        lastRefreshTime = SystemClock.elapsedRealtime();
        date = System.currentTimeMillis();
        speedBuffer = new ArrayList<>();
    }

    /**
     * Changes the given object in place and returns the same object; calls inside the 300 ms
     * window only add to the byte counts.
     */
    public static Progress changeProgress(Progress progress, long writeSize, long totalSize, Action action) {
        progress.totalSize = totalSize;
        progress.currentSize += writeSize;    //当前进度叠加
        progress.tempSize += writeSize;        //一段时间内的进度叠加

        long currentTime = SystemClock.elapsedRealtime();    //当前时间
        long diffTime = currentTime - progress.lastRefreshTime;    //距离上次回调的时间间隔，用于计算速度
        // Reaching exactly totalSize forces a refresh, so the final update is always sent even
        // when it comes less than 300 ms after the last one. Example: 150000 bytes gathered over
        // 500 ms gives 150000 * 1000 / 500 = 300000 byte/s before averaging.
        if (diffTime >= 300 || progress.currentSize == totalSize) {    //间隔超过300毫秒或者已经完成，则刷新进度
            // If no time has passed, a 1 ms interval is used, so the speed is tempSize * 1000.
            if (diffTime == 0) diffTime = 1;        //防止除以0的情况发生

            //计算两次回调之间的速度(byte/s)
            long speed = progress.tempSize * 1000 / diffTime;
            speed = progress.averageSpeed(speed);

            // Example: 500 of 1000 bytes gives 0.5. A totalSize of -1 makes this negative, and a
            // totalSize of 0 does not give a number in [0,1].
            progress.fraction = progress.currentSize * 1.0f / totalSize;    //计算百分比
            progress.speed = speed;
            progress.lastRefreshTime = currentTime;
            // Resetting tempSize makes the next speed count only the bytes written after this
            // refresh.
            progress.tempSize = 0;
            // The Action runs on the thread that called changeProgress, and only when a refresh
            // happens.
            if (action != null) action.call(progress);    //进度每改变一次，会回调一次
        }
        return progress;
    }

    public interface Action {
        void call(Progress progress);
    }

    /**
     * 计算网络速度
     */
    private long averageSpeed(long speed) {
        // The buffer is a sliding window: the new sample is added and then the oldest is dropped,
        // so it holds at most 10 samples.
        speedBuffer.add(speed);
        if (speedBuffer.size() > 10) {
            speedBuffer.remove(0);
        }
        long averageSpeed = 0;
        for (long s : speedBuffer) {
            averageSpeed = (long) ((float) averageSpeed + s);
        }
        // Integer mean of the window. Example: samples 100, 200 and 300 give 200. The size is at
        // least 1 because a sample was just added.
        return averageSpeed / speedBuffer.size();
    }

    /**
     * 判断本地是否存在
     */
    public boolean localFileExists() {
        // A null filePath makes the File constructor throw NullPointerException.
        File file = new File(filePath);
        return file.exists();
    }

    @Override
    public String toString() {
        return "Progress(tag=" + this.getTag() + ", url=" + this.getUrl() + ", totalSize=" + this.getTotalSize() + ", currentSize=" + this.getCurrentSize() + ", status=" + this.getStatus() + ", filePath=" + this.getFilePath() + ", folder=" + this.getFolder() + ", fileName=" + this.getFileName() + ", fraction=" + this.getFraction() + ", date=" + this.getDate() + ", speed=" + this.getSpeed() + ", tempSize=" + this.getTempSize() + ", lastRefreshTime=" + this.getLastRefreshTime() + ", speedBuffer=" + this.getSpeedBuffer() + ", throwable=" + this.getThrowable() + ")";
    }

    /**
     * 唯一的Tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * 下载地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 文件总长度
     */
    public long getTotalSize() {
        return totalSize;
    }

    /**
     * 当前进度
     */
    public long getCurrentSize() {
        return currentSize;
    }

    /**
     * 进度状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 下载文件的保存完整路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 下载文件的保存文件夹
     */
    public String getFolder() {
        return folder;
    }

    /**
     * 下载文件保存的文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 下载百分比[0,1]
     */
    public float getFraction() {
        return fraction;
    }

    /**
     * 进度开始的时间
     */
    public long getDate() {
        return date;
    }

    /**
     * 下载速度(byte/s)
     */
    public long getSpeed() {
        return speed;
    }

    /**
     * 一段时间内的下载大小
     */
    public long getTempSize() {
        return tempSize;
    }

    /**
     * 上次更新的时间
     */
    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /**
     * 平均速度缓存
     */
    public List<Long> getSpeedBuffer() {
        return speedBuffer;
    }

    /**
     * 异常信息
     */
    public Throwable getThrowable() {
        return throwable;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setSpeedBuffer(List<Long> speedBuffer) {
        this.speedBuffer = speedBuffer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTempSize(long tempSize) {
        this.tempSize = tempSize;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
