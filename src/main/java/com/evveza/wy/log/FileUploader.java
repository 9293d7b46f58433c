/*
 * Uploads one file as a multipart POST and can fetch the upload token that the POST needs. Callers
 * first call fetchUploadToken with a token endpoint, then pass the returned token to upload. Each
 * instance creates its own HttpClient in either constructor. The stored object key is built from
 * the app id, the timestamp and the file name.
 */
package com.evveza.wy.log;

import android.text.TextUtils;

import com.evveza.wy.http.HttpClient;
import com.evveza.wy.http.HttpRequest;
import com.evveza.wy.http.HttpResponse;
import com.evveza.wy.http.MultipartBody;
import com.evveza.wy.http.StringBody;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {
    private static final String UPLOAD_TAG = "QiniuUploader";
    /**
     * This is the default upload endpoint; the system property read in upload can replace it.
     */
    private static final String UPLOAD_URL = "https://upload.qiniup.com";

    private HttpClient client;
    private String appId = "";
    public File file;
    private long timestamp = 0;

    FileUploader(String appId, long timestamp, String filePath) {
        this.appId = appId;
        this.file = new File(filePath);
        this.timestamp = timestamp;
        initClient();
    }

    FileUploader(String appId, long timestamp, File file) {
        this.appId = appId;
        this.file = file;
        this.timestamp = timestamp;
        initClient();
    }

    private void initClient() {
        client = new HttpClient();
    }

    /**
     * Posts {"appId": appId, "type": 1} as JSON and returns the response's "token" field; a body
     * without that field throws JSONException.
     */
    public String fetchUploadToken(String url) throws JSONException, IOException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId", appId);
        jsonObject.put("type", 1);
        StringBody requestBody = StringBody.create(jsonObject.toString());
        HttpRequest request = new HttpRequest(requestBody);
        request.addHeader("Content-Type", "application/json; charset=utf-8");

        HttpResponse response = client.post(url, request);

        JSONObject json = new JSONObject(response.getBody());
        return json.getString("token");
    }


    public UploadResult upload(String token) throws IOException {
        UploadResult result = new UploadResult();

        // A missing or unreadable file returns a failed result with an empty key and sends
        // nothing.
        if (!file.canRead()) {
            result.success = false;
            return result;
        }
        MultipartBody body = MultipartBody.create();
        // For example, appId "a1", timestamp 1700 and file "x.zip" give the key "a1_1700_x.zip".
        body.addField("key", appId + "_" + timestamp + "_" + file.getName());
        body.addField("token", token);
        body.addFile(file);
        HttpRequest request = new HttpRequest(body);
        request.addHeader("Accept", "*/*");
        HttpResponse response = client.post(System.getProperty("wy.upload.url", UPLOAD_URL), request);

        // Success means HTTP 200 only. The key is parsed separately, so any JSON body with "key"
        // sets it, and a parse error leaves it empty.
        result.success = response.getCode() == HttpURLConnection.HTTP_OK;
        if (!TextUtils.isEmpty(response.getBody())) {
            try {
                result.key = new JSONObject(response.getBody()).getString("key");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static class UploadResult {
        public boolean success = false;
        public String key = "";
    }
}
