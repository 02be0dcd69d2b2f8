/*
 * Shows a coin's deposit address as text and as a QR image, with buttons to copy the address and
 * save the image. The coin comes from the arguments through getCoinAssets. Setup asks the
 * presenter for the address of that coin's name, and onLoadAddressSuccess fills the views and
 * stores the wrapper. Copy and save both read the stored wrapper, so they do nothing until a load
 * has succeeded.
 */
package com.cynemex.app.view.mine.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.entity.DepositAddressWapper;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.mine.contract.AssetsContract;
import com.cynemex.app.view.mine.presenter.DepositPresenter;

import java.io.File;
import java.io.FileOutputStream;

public class DepositFragment extends BaseFragment<DepositPresenter> implements AssetsContract.DepositView{


    /**
     * Bundle key written by newInstance and read by getCoinAssets.
     */
    public static final String KEY = "coinAssets";

    @BindView(R.id.img_qrcode)
    ImageView qrcodeImageView;

    @BindView(R.id.textview_address)
    TextView addressTextview;

    private CoinAssets coinAssets;

    private DepositAddressWapper depositAddress;

    public static DepositFragment newInstance(CoinAssets coinAssets){
        Bundle bundle = new Bundle();
        bundle.putSerializable(DepositFragment.KEY,coinAssets);
        DepositFragment depositFragment = new DepositFragment();
        depositFragment.setArguments(bundle);
        return depositFragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // getCoinAssets reads the coin from the arguments on first use, so this works even though
        // no field was set beforehand.
        mPresenter.loadDepositAddress(getCoinAssets().getCoinName());
    }

    @OnClick(R.id.btn_copy_address)
    public void onClickCopyAddress(){
        // depositAddress stays null until onLoadAddressSuccess, so a tap before then returns
        // without any message.
        if (depositAddress==null){
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager==null){
            return;
        }
        // "WithDrawAddress" is only the clip's label; the copied text is the bare address string.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("WithDrawAddress",depositAddress.getAddressStr()));
        ToastUtils.showShortToast("复制成功");
    }


    @OnClick(R.id.btn_saveqr)
    public void onClickSaveQR(){
        // Saved as MyWebSetting saves QR images: into the Cynemex folder, then the album is told.
        if (depositAddress==null){
            return;
        }
        // The folder sits directly under the external storage root. It is created on the first
        // save and reused afterwards.
        File cynemex = new File(Environment.getExternalStorageDirectory(), "Cynemex");
        if (!cynemex.exists()) {
            cynemex.mkdir();
        }
        // The file is named after the current time in milliseconds, so a time of 1234 ms gives
        // 1234.png, and separate saves do not overwrite each other.
        File saveFile = new File(cynemex, String.format("%s.png", System.currentTimeMillis()));
        // try-with-resources closes the stream on every path. Any exception while opening,
        // compressing or broadcasting ends in the failure toast.
        try (FileOutputStream out = new FileOutputStream(saveFile)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            depositAddress.getQrCodeBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            // The media-scanner broadcast makes the new file show up in gallery apps.
            AppContext.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveFile)));
            ToastUtils.showShortToast("已保存到相册中");
        } catch (Exception e) {
            ToastUtils.showShortToast("图片下载失败");
        }
    }

    @Override
    public String getTitle(Context context) {
        // The title can be requested without the coin field being set yet, so it goes through the
        // lazy getter. A null coin gives an empty name, so "BTC" becomes "BTC " followed by the
        // deposit label, and no coin gives a leading space.
        CoinAssets coinAssets = getCoinAssets();
        return String.format("%s %s",
                coinAssets != null ? coinAssets.getCoinName() : "",
                AppContext.getInstance().getString(R.string.assets_coin_transfer_deposit_label));
    }

    private CoinAssets getCoinAssets(){
        // The arguments are read once and the result is cached in the field for later calls.
        if (coinAssets==null){
            coinAssets =(CoinAssets) getArguments().getSerializable(KEY);
        }
        return coinAssets;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assets_deposit;
    }

    @Override
    public void onLoadAddressSuccess(DepositAddressWapper addressWapper) {
        addressTextview.setText(addressWapper.getAddressStr());
        qrcodeImageView.setImageBitmap(addressWapper.getQrCodeBitmap());
        // The wrapper is stored after the views are updated; the copy and save handlers read this
        // field.
        this.depositAddress = addressWapper;
    }

    @Override
    public void onLoadAddressError(String msg) {
        // The presenter's msg is not shown; the user always sees the same fixed text.
        ToastUtils.showShortToast("获取地址失败");
    }
}
