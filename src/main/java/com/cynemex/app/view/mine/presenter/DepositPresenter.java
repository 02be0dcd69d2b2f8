/*
 * Loads the deposit address for a coin and prepares its QR code image for display. The API result
 * is mapped into a wrapper that holds the address text, the raw QR data URL and a bitmap decoded
 * from that URL. The wrapper, or the error message, is then sent to the view. Decoding happens in
 * the map step placed after the scheduler and API-result transformers.
 */
package com.cynemex.app.view.mine.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.DepositAddress;
import com.cynemex.app.model.entity.DepositAddressWapper;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.mine.contract.AssetsContract;

import io.reactivex.functions.Function;

import javax.inject.Inject;

public class DepositPresenter extends RxPresenter<AssetsContract.DepositView>{

    private DataManager dataManager;

    @Inject
    public DepositPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadDepositAddress(String coinName){
        addSubscribe(dataManager.getDepositAddress(coinName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .map(new Function<DepositAddress, DepositAddressWapper>() {
                    @Override
                    public DepositAddressWapper apply(DepositAddress address) throws Exception {
                        // A malformed data URL makes this step throw, which reaches onError below
                        // and so the view's error callback.
                        Bitmap bitmap = decodeDataUrl(address.getAddressQRCode());
                        DepositAddressWapper addressWapper = new DepositAddressWapper();
                        addressWapper.setAddressStr(address.getAddressStr());
                        addressWapper.setAddressQRCode(address.getAddressQRCode());
                        addressWapper.setQrCodeBitmap(bitmap);
                        return addressWapper;
                    }
                })
                .subscribeWith(new CommonSubscriber<DepositAddressWapper>(){
                    @Override
                    public void onNext(DepositAddressWapper address) {
                        mView.onLoadAddressSuccess(address);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On this path the base CommonSubscriber onError is not called; only the
                        // message is passed on.
                        mView.onLoadAddressError(e.getMessage());
                    }
                }));
    }

    // Decodes the Base64 payload of a data URL ("data:image/...;base64,...") into a bitmap
    public Bitmap decodeDataUrl(String dataUrl){
        // Takes the text after the first comma: for "data:image/png;base64,XYZ" this yields "XYZ";
        // a string with no comma throws ArrayIndexOutOfBoundsException.
        String bitmapStr = dataUrl.split(",")[1];
        byte[] bytes = Base64.decode(bitmapStr, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a supported image, so the wrapper can
        // hold a null bitmap.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
