/*
 * Checks that LogFileWriter keeps appends in memory until flushThreshold lines, then writes them
 * all at once, and that flushAll pushes out a partial buffer.
 */
package com.dalvenix.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogFileWriterTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void buffersUntilThresholdThenAppendsToFile() throws Exception {
        File file = new File(dir.getRoot(), "app.log");
        LogFileWriter writer = new LogFileWriter(file.getPath());
        // Starting at 1 makes flushThreshold minus one appends, one short of the threshold, so no
        // file exists yet.
        for (int i = 1; i < LogFileWriter.flushThreshold; i++) {
            writer.append(new StringBuffer("line" + i + "\n"));
        }
        assertFalse(file.exists());
        writer.append(new StringBuffer("last\n"));
        assertEquals(LogFileWriter.flushThreshold, Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).size());

        writer.append(new StringBuffer("more\n"));
        LogFileWriter.flushAll();
        // The extra line lands at index flushThreshold, right after the lines already written;
        // with a threshold of 10 it is the eleventh line.
        assertEquals("more", Files.readAllLines(file.toPath()).get(LogFileWriter.flushThreshold));
    }
}
