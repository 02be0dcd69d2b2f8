/*
 * Asks the server for the latest app version and posts an "upgrade" UpgradeEvent on the default
 * RxBus only when that version is strictly newer than the installed one. check() sends the
 * installed version name, and the reply passes through the shared scheduler and API-result
 * transformers. The subscriber then hands the Version to checkAndNotifyUpdate, which drops null,
 * equal and older versions by way of isUpgrade. Failures are logged and post no event.
 */
package com.cynemex.app.core.componet;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.cynemex.app.base.RxBus;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.Version;
import com.cynemex.app.model.event.UpgradeEvent;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CheckUpdate {
    private DataManager dataManager;

    @Inject
    public CheckUpdate(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Returns the subscription so the caller can dispose it, for example when its screen closes,
     * and ignore a reply that arrives later.
     */
    public Disposable check() {
        return checkVersion(dataManager);
    }

    private Disposable checkVersion(DataManager dataManager) {
        final String versionName = AppUtils.getAppVersionName();
        return dataManager.checkVersion(versionName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<Version>() {
                                   @Override
                                   public void onNext(Version data) {
                                       checkAndNotifyUpdate(versionName, data);
                                   }

                                   @Override
                                   public void onError(Throwable ex) {
                                       super.onError(ex);
                                       Log.e("checkVersion", "检查版本信息失败", ex);
                                   }
                               }
                );
    }

    /**
     * Only a strictly newer server version gets through these three guards and posts an event.
     */
    private void checkAndNotifyUpdate(String versionName, Version version) {
        if (version == null) {
            return;
        }
        if (StringUtils.equals(versionName, version.getVersionName())) {
            return;
        }
        if (!isUpgrade(versionName, version.getVersionName())) {
            return;
        }
        RxBus.getDefault().post(new UpgradeEvent("upgrade", version));
    }

    /**
     * Compares the dot-separated parts as integers, but only up to the shorter length. Current
     * 1.2.3 against latest 1.3.0 returns true at the second part. Current 1.2 against latest 1.2.1
     * returns false, because the extra part is never read. Any exception, such as split throwing
     * on a null name, is printed and yields false.
     */
    private boolean isUpgrade(String currentVersionName, String latestVersionName) {
        //分割 当前版本号和新版本号
        try {
            String[] currentVersionArr = currentVersionName.split("\\.");
            String[] latestVersionArr = latestVersionName.split("\\.");
            for (int i = 0; i < Math.min(currentVersionArr.length, latestVersionArr.length); i++) {
                int currentVersion = StringUtils.toInt(currentVersionArr[i]);
                int latestVersion = StringUtils.toInt(latestVersionArr[i]);
                if (latestVersion > currentVersion) {
                    return true;
                }
                if (latestVersion < currentVersion) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
