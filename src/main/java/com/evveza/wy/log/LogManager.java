/*
 * Gathers either the daily media log or the audio dump files from a configured directory, zips
 * them, uploads the zip with FileUploader, and reports a result code plus the server key through a
 * callback. setLogDir, setAppId and setTimestamp must be called before uploadLogs. The uploadLogs
 * timestamp argument picks which day's log to send, while the value given to setTimestamp goes
 * into the upload key. The zip is deleted after any upload attempt, and the audio dump directory
 * is deleted after a successful dump upload.
 */
package com.evveza.wy.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogManager {
    private static final String LOG_TAG = "LogManager";

    private static volatile LogManager instance = null;

    /**
     * These codes go to ResultCallback; a zip failure is also reported with the no-file code 2.
     */
    private int resultSuccess = 1;
    private int resultNoFile = 2;
    private int resultUploadFailed = 3;

    private String logDir = "";
    private String appId = "";
    private long timestamp;

    private LogManager() {
    }

    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no directory is set; otherwise the list holds at most one file, named
     * WJMedia_ plus the yyyy-MM-dd day of timestamp, and only if that file exists.
     */
    private List<File> getDailyLogFiles(long timestamp) {
        if (TextUtils.isEmpty(logDir)) {
            return null;
        }
        SimpleDateFormat fileDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<File> fileList = new ArrayList<>();

        File logFile = new File(logDir, "WJMedia_" + fileDate.format(new Date(timestamp)) + ".log");
        if (logFile.exists())
            fileList.add(logFile);
        return fileList;

    }

    /**
     * The timestamp is not used; every entry of the AudioDump subdirectory is returned, and null
     * means no directory is set or AudioDump is not a directory.
     */
    private List<File> getAudioDumpFiles(long timestamp) {
        if (TextUtils.isEmpty(logDir)) {
            return null;
        }
        File audioDumpDirFile = new File(logDir, "AudioDump");
        if (!audioDumpDirFile.isDirectory())
            return null;
        File[] audioDumpFiles = audioDumpDirFile.listFiles();
        return new ArrayList<>(Arrays.asList(audioDumpFiles));
    }

    /**
     * 日志文件目录
     *
     * @param logDir
     */
    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    /**
     * appId，用于上传文件的 key
     *
     * @param appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 日志时间戳，用于上传文件的 key
     *
     * @param timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 上报日志文件,由时间戳确定
     *
     * @param logType  1：日志， 2：音频 dump
     * @param token    上传凭证
     * @param callback 上传后调用
     */
    public void uploadLogs(int logType, long timestamp, String token, ResultCallback callback) {
        // A zero timestamp selects the current day's log.
        if (timestamp == 0)
            timestamp = System.currentTimeMillis();

        List<File> files = null;
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        String realAppId = appId;
        // This default name applies only to a logType other than 1 or 2; in that case files stays
        // null and the call ends with the no-file code. Each name includes the current time to the
        // millisecond.
        File zipFile = new File(logDir, "WJSDK_" + date.format(new Date(System.currentTimeMillis())) + ".zip");
        if (logType == 1) {
            files = getDailyLogFiles(timestamp);
            zipFile = new File(logDir, "WJSDK_media_" + date.format(new Date(System.currentTimeMillis())) + ".zip");
            realAppId = appId;
        } else if (logType == 2) {
            files = getAudioDumpFiles(timestamp);
            zipFile = new File(logDir, "WJSDK_media_dump_" + date.format(new Date(System.currentTimeMillis())) + ".zip");
            realAppId = appId;
        }

        if (files == null || files.size() == 0) {
            Log.e(LOG_TAG, "no upload file!");
            callback.onResult(resultNoFile, "");
            return;
        } else if (!zipFiles(files, zipFile)) {
            Log.e(LOG_TAG, "zip file error!");
            callback.onResult(resultNoFile, "");
            return;
        }

        // The key uses the timestamp from setTimestamp, not the argument used above to choose the
        // log day.
        FileUploader uploader = new FileUploader(realAppId, this.timestamp, zipFile);
        try {
            FileUploader.UploadResult uploadResult = uploader.upload(token);
            if (uploadResult.success) {
                callback.onResult(resultSuccess, uploadResult.key);
                if (logType == 2) {
                    deleteRecursively(new File(logDir, "AudioDump"));
                }
            } else {
                Log.e(LOG_TAG, "upload file error ");
                callback.onResult(resultUploadFailed, "");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "upload file error :" + e.getMessage());
            callback.onResult(resultUploadFailed, "");
        } finally {
            // Runs after success, a failed response or an IOException alike, so the temporary zip
            // never outlives an upload attempt.
            deleteRecursively(zipFile);
        }
    }


    /**
     * Copies each file in 1 KB chunks into an entry named by the file's bare name; any IOException
     * while opening, reading or writing returns false.
     */
    private boolean zipFiles(List<File> files, File target) {
        byte[] buffer = new byte[1024];

        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
            for (int i = 0; i < files.size(); i++) {
                try (FileInputStream in = new FileInputStream(files.get(i))) {
                    out.putNextEntry(new ZipEntry(files.get(i).getName()));
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    out.closeEntry();
                }
            }
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * Deletes the directory's direct children, then the target itself; File.delete on a directory
     * that is still not empty returns false.
     */
    private boolean deleteRecursively(File target) {
        if (target.isDirectory()) {
            File[] files = target.listFiles();
            for (File file : files)
                file.delete();
        }
        return target.delete();
    }

    public interface ResultCallback {
        void onResult(int resultCode, String key);
    }
}
