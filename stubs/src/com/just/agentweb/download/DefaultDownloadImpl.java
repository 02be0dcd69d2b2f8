// Stand-in for AgentWeb 4.0.x (support library build): the WebView download listener. It offers each
// download to the app's listener first; if that declines, it fetches the URL on a background thread
// into the app's external files (else its cache) and reports the result on the main thread.
package com.just.agentweb.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.LogUtils;
import com.just.agentweb.PermissionInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultDownloadImpl implements android.webkit.DownloadListener {

    private final Context context;
    private final DownloadListener downloadListener;
    private final PermissionInterceptor permissionInterceptor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DefaultDownloadImpl(Activity activity, DownloadListener downloadListener,
                                PermissionInterceptor permissionInterceptor) {
        this.context = activity.getApplicationContext();
        this.downloadListener = downloadListener;
        this.permissionInterceptor = permissionInterceptor;
    }

    /**
     * This stub ignores webView and downloadingListener, so no progress is ever reported, whereas
     * AgentWeb passes the progress of its download to the downloading listener.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListener downloadListener,
                                             DownloadingListener downloadingListener,
                                             PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, downloadListener, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        if (downloadListener != null && downloadListener.onStart(url, userAgent, contentDisposition, mimetype,
                contentLength, new AgentWebDownloader.Extra())) {
            return;
        }
        // Only the interceptor is asked here: this stub neither checks nor requests the storage
        // permission, which AgentWeb requests from the user when it is missing.
        if (permissionInterceptor != null && permissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Download")) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File file = new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
        final String cookie = CookieManager.getInstance().getCookie(url);
        // A plain background thread with no notification, whereas AgentWeb shows its download in a
        // notification.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                try {
                    fetch(url, userAgent, cookie, file);
                } catch (IOException | RuntimeException e) {
                    failure = e;
                    file.delete();
                    if (LogUtils.isDebug()) {
                        e.printStackTrace();
                    }
                }
                final Throwable error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onResult(error == null ? file.getAbsolutePath() : null, url, error);
                        }
                    }
                });
            }
        }, "web-download").start();
    }

    private static void fetch(String url, String userAgent, String cookie, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
