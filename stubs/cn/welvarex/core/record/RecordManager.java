// Stand-in for the welvarex liveness core SDK RecordManager (not served): keeps the records of the latest frames of a check.
package cn.welvarex.core.record;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecordManager {
    private static final int MAX_RECORDS = 30;
    private static final RecordManager INSTANCE = new RecordManager();

    private final LinkedList<FrameRecord> records = new LinkedList<>();

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addRecord(FrameRecord record) {
        records.add(record);
        while (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
    }

    public synchronized List<FrameRecord> getRecords() {
        return new ArrayList<>(records);
    }

    public synchronized void clear() {
        records.clear();
    }
}
