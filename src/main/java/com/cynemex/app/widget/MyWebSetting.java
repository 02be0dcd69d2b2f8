package com.cynemex.app.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.download.AgentWebDownloader;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListenerAdapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
*  Description :  Web的设置管理
*/
public class MyWebSetting extends AgentWebSettingsImpl {
    private AgentWeb mAgentWeb;

    @Override
    public WebSettings getWebSettings() {
        WebSettings webSettings = super.getWebSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);//支持数据库
        webSettings.setDomStorageEnabled(true);//开启DOM
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // 缩放比例 1
        webSettings.setLoadWithOverviewMode(true);
        // 缩放比例 2
        webSettings.setUseWideViewPort(true);
        //开启定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return webSettings;
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        // Kept for setDownloader, which reads the permission interceptor from it, so this must be
        // bound before setDownloader is called.
        this.mAgentWeb = agentWeb;
    }

    /**
     * 设置下载监听，并使用自定义的下载事件处理。
     *
     * @param webView
     * @param downloadListener DownloadListener
     * @return WebListenerManager 事件监听管理器
     */
    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        // The caller's listener is set first, then replaced through the super call with a
        // DefaultDownloadImpl built around mDownloadListenerAdapter. The WebView's context must be
        // an Activity, or the cast throws.
        webView.setDownloadListener(downloadListener);
        return super.setDownloader(webView,
                DefaultDownloadImpl.create((Activity) (webView.getContext()),
                        webView,
                        mDownloadListenerAdapter,
                        mDownloadListenerAdapter,
                        this.mAgentWeb.getPermissionInterceptor()));
    }

    private DownloadListenerAdapter mDownloadListenerAdapter = new DownloadListenerAdapter() {

        /**
         * 下载开始时回调，二维码图片由本类保存到相册。
         * @param url                下载链接
         * @param userAgent          UserAgent
         * @param contentDisposition ContentDisposition
         * @param mimetype           资源的媒体类型
         * @param contentLength      文件长度
         * @param extra              下载配置
         * @return true 表示用户处理了下载事件 ， false 交给用户继续处理
         */
        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, AgentWebDownloader.Extra extra) {
            // Only URLs containing this path are saved to the album here. Returning true keeps
            // AgentWeb from downloading them, and every other URL falls through with false.
            if (StringUtils.contains(url,"treasure/qr-code.html")) {
                downloadImage(url);
                return true;
            }
            return false;
        }

        private void downloadImage(String url) {

            // submit().get() blocks until Glide has the file, and a failure there reaches onError.
            Flowable.create((FlowableOnSubscribe<File>) e -> e.onNext(Glide.with(AppContext.getInstance()).asFile().load(url).submit().get()), BackpressureStrategy.BUFFER)
                    .compose(RxUtil.rxSchedulerHelper())
                    .map(file -> {
                        // This step already copies the file into the Cynemex folder under a
                        // millisecond timestamp name. A missing file is turned into an error so
                        // the subscriber shows the failure toast.
                        if(file.exists()) {
                            // 首先保存图片
                            File cynemex = new File(Environment.getExternalStorageDirectory(), "Cynemex");
                            if (!cynemex.exists()) {
                                cynemex.mkdir();
                            }
                            String fileName = String.format("%s.png", System.currentTimeMillis());
                            File saveFile = new File(cynemex, fileName);
                            FileUtils.copyFile(file, saveFile);
                            return saveFile;
                        }
                        throw new Exception("图片下载失败");
                    })
                    .subscribeWith(new CommonSubscriber<File>(){
                        @Override
                        public void onNext(File saveFile) {
                            // notifyUpdate receives the copy made above and scans that same file.
                            notifyUpdate(saveFile);
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.showShort("图片下载失败");
                        }
                    });

        }


        private void notifyUpdate(File file) {
            try {
                if (file.exists()) {
                    // 首先保存图片
                    File cynemex = new File(Environment.getExternalStorageDirectory(), "Cynemex");
                    if (!cynemex.exists()) {
                        cynemex.mkdir();
                    }
                    // A file already in the folder keeps its name, so it is not copied onto itself
                    // and that same file is scanned.
                    String fileName = file.getName();
                    File saveFile = new File(cynemex, fileName);
                    FileUtils.copyFile(file, saveFile);
                    // The media scan broadcast and the success toast come only if the copy exists,
                    // so the gallery is never handed a path to an absent file.
                    if (saveFile.exists()) {
                        // 其次把文件插入到系统图库
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(saveFile);
                        intent.setData(uri);
                        // 最后通知图库更新
                        AppContext.getInstance().sendBroadcast(intent);
                        ToastUtils.showShort("已保存到相册中");
                    } else {
                        ToastUtils.showShort("图片下载失败");
                    }
                } else {
                    ToastUtils.showShort("图片下载失败");
                }
            } catch (Exception e) {
                // Any exception from copying or broadcasting is logged and reported with the same
                // failure toast, so nothing is thrown out of this method.
                Log.e(MyWebSetting.class.getName(), "通知更新失败", e);
                ToastUtils.showShort("图片下载失败");
            }
        }

        /**
         * 下载结果回调
         *
         * @param path      下载文件保存的绝对路径
         * @param url       下载链接
         * @param throwable 如果异常，返回给用户异常
         * @return true 表示用户处理了下载完成后续的事件 ，false 默认交给AgentWeb 处理
         */
        @Override
        public boolean onResult(String path, String url, Throwable throwable) {
            // Returning true for every result means AgentWeb never runs its own handling after a
            // download completes.
            return true;
        }

    };

}
