/*
 * Buffers text for each file path in one shared static map and appends it to that file on disk
 * once enough appends have built up. Each instance is bound to one path; several instances on the
 * same path share one buffer. append adds text under the buffer's lock and flushes when the append
 * count reaches flushThreshold. flushFile writes everything pending and empties the buffer, and
 * flushAll does this for every registered path.
 */
package com.dalvenix.core.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class LogFileWriter {

    /**
     * count holds the number of append calls since the last flush, not a character count.
     */
    private static class Buffer {
        public int count = 0;
        public final StringBuilder content = new StringBuilder();

        Buffer() {
            this.count = 0;
        }
    }

    private static Map<String, Buffer> buffers = new ConcurrentHashMap<>();

    /**
     * 缓冲区大小, 将在#append(StringBuffer)中使用
     */
    protected static int flushThreshold = 15;

    private String fileName;

    public LogFileWriter(String file) {
        if (file == null)
            throw new NullPointerException("file may not be null");

        this.fileName = file;
        // putIfAbsent means a second writer on the same path reuses the existing buffer and its
        // pending text instead of discarding it.
        buffers.putIfAbsent(file, new Buffer());
    }

    public static void flushAll() throws IOException {
        for (String key : buffers.keySet()) {
            flushFile(key);
        }
    }

    public void flush() throws IOException {
        flushFile(this.fileName);
    }

    /**
     * 将文件FILE的缓冲区全部写入到FILE中
     *
     * @throws IOException
     */
    private static void flushFile(String fileName) throws IOException {
        Buffer buf = buffers.get(fileName);
        if (buf == null) {
            // Only paths registered through the constructor have a buffer.
            throw new NullPointerException("Buffer may not be null !");
        }
        if (buf.count == 0 || buf.content.length() == 0) {
            return;
        }

        synchronized (buf) {
            // The second argument opens the file in append mode, so earlier content is kept.
            FileWriter writer = new FileWriter(new File(fileName), true);
            StringBuilder content = buf.content;
            writer.write(content.toString());
            writer.flush();
            writer.close();
            buf.count = 0;
            content.delete(0, content.length());
        }
    }

    public void append(StringBuffer str) throws IOException {
        if (str == null || str.length() == 0)
            return;
        Buffer buf = buffers.get(fileName);
        if (buf == null) {
            throw new NullPointerException("Buffer may not be null !");
        }

        synchronized (buf) {
            buf.content.append(str);
            buf.count++;
            // With the threshold at 15, the fifteenth append triggers the write; flush takes the
            // same lock again, which Java monitors allow on the same thread.
            if (buf.count >= flushThreshold) {
                flush();
            }
        }
    }

}
