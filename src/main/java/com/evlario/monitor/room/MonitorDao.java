package com.evlario.monitor.room;

import com.evlario.monitor.data.MonitorData;

import java.util.List;

/**
 * Access to the recorded HTTP exchanges, newest first.
 */
public interface MonitorDao {

    long insert(MonitorData data);

    void update(MonitorData data);

    /** limit rows from offset; a limit of 0 or less means all rows. */
    List<MonitorData> query(int limit, int offset);

    /** Rows recorded after lastId. */
    List<MonitorData> queryAfter(long lastId);

    void deleteAll();
}
