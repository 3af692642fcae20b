/*
 * Gathers the app's log files into one zip archive inside the log directory. zipLogs first flushes
 * pending output through LogProxy so the files on disk hold everything written so far. It then
 * takes the dated log and exception names from LogProxy plus one fixed name and keeps those that
 * exist. It optionally adds matching .xlog files and always adds .dmp files from the directory
 * listing, then hands the list to zipFiles. Both methods return null when there is nothing to zip
 * or any exception occurs, and log the error under the "feedback" tag.
 */
package com.dalvenix.core.log;

import com.dalvenix.core.util.FP;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogHelper {


    // 将文件压缩为 logs 下的zip压缩文件
    private File zipFiles(List<File> files) {
        // An empty list yields null and no archive is created.
        if (files.size() <= 0) {
            return null;
        }
        //create a buffer to improve copy performance later.
        byte[] buffer = new byte[1024];
        //Open the zip file
        try {
            // The archive name is fixed, so each call replaces the previous archive.
            String zipFile = getLogDirPath() + File.separator + "logsZip.zip";
            L.verbose("feedback", "zipPath = " + zipFile);
            File zipPath = new File(zipFile);
            if (zipPath.exists()) {
                zipPath.delete();
            }
            zipPath.createNewFile();
            FileOutputStream fos = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(fos);
            for (File file : files) {
                if (file != null && file.exists()) {
                    // Each entry takes only the file name, so the archive is flat.
                    ZipEntry ze = new ZipEntry(file.getName());
                    zos.putNextEntry(ze);
                    FileInputStream in = new FileInputStream(file);
                    int len;
                    // Copies through the 1024-byte buffer until read reports no more data.
                    while ((len = in.read(buffer)) > 0) {
                        zos.write(buffer, 0, len);
                    }
                    in.close();
                }
            }
            // Closing the stream also finishes the archive; callers get the File only after this
            // succeeds.
            zos.closeEntry();
            //remember close it
            zos.close();
            return zipPath;
        } catch (Exception e) {
            L.error("feedback", "compress logs file error = " + e.getMessage());
        }
        return null;
    }

    //日志文件的文件夹
    private String getLogDirPath() {
        return L.getLogPath();
    }

    //日志 LOGNAME 的文件名
    private static String[] getLogFileNames() {
        // Today's and yesterday's names come from LogProxy, so they follow its current backend.
        return new String[]{LogProxy.getPreviousLogFileName(), LogProxy.getPreviousExceptionFileName(), LogProxy.getExceptionFileName(), LogProxy.getLogFileName(), "agora-rtc.log"};
    }

    public File zipLogs() {
        return zipLogs(false);
    }

    public File zipLogs(final boolean keepOldLogs) {
        try {
            // Flushing first means the files read below include output that was still buffered.
            LogProxy.flush();

            String logPath = getLogDirPath();
            List<File> logs = new ArrayList<>();
            for (String fileName : getLogFileNames()) {
                String fullPath = logPath + File.separator + fileName;
                if (!FP.isEmpty(fullPath)) {
                    File logFile = new File(fullPath);
                    if (logFile.exists()) {
                        logs.add(logFile);
                    }
                }
            }

            Pattern pattern = null;
            if (keepOldLogs) {
                // When keepOldLogs is true, directory entries named "logs_" followed by the
                // current month and day and ending in ".xlog" are added too.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd");
                String date = dateFormat.format(new Date());
                String regex = String.format("logs_%s.*(\\.xlog)$", date);
                pattern = Pattern.compile(regex);
            }
            // listFiles returns null when the path is not a readable directory, hence the check
            // below.
            File[] files = new File(logPath).listFiles();

            if (files != null)
                for (File f : files) {
                    if (pattern != null && pattern.matcher(f.getName()).matches()) {
                        logs.add(f);
                    }
                    // Any regular file whose name contains ".dmp" anywhere is included, whatever
                    // keepOldLogs is.
                    if (f.isFile() && f.getName().contains(".dmp")) {
                        logs.add(f);
                    }
                }

            return zipFiles(logs);
        } catch (Exception e) {
            L.error("feedback", "compress logs file error = " + e);
        }
        return null;

    }

}
