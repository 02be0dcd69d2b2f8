/*
 * Runs a verification-code step for a LoginResult passed in the arguments under the key
 * loginResult. Its check type (SMS, EMAIL or GOOGLE) sets the label, the input hint and the
 * send-code link. Send and confirm requests go to ConfirmPresenter, which answers through the
 * ConfirmView callbacks; each request shows the loading indicator and the success and error
 * callbacks hide it. isCounting is set on a successful send and cleared on error or reset, and
 * while it is set no further code can be requested. A confirmed result goes to the host activity
 * through AuthView.loginFinish.
 */
package com.cynemex.app.view.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.login.contract.AuthContract;
import com.cynemex.app.view.login.contract.ConfirmContract;
import com.cynemex.app.view.login.presenter.ConfirmPresenter;
import com.cynemex.app.widget.CEditView;
import com.cynemex.app.widget.ClickUtil;
import com.wang.avi.AVLoadingIndicatorView;

import org.apache.commons.lang3.StringUtils;

/**登录验证界面
 */

public class ConfirmFragment extends BaseFragment<ConfirmPresenter> implements ConfirmContract.ConfirmView {

    @BindView(R.id.textview_confirm_label)
    TextView confirmTextView;

    @BindView(R.id.textview_send_code)
    TextView sendCodeTextView;

    @BindView(R.id.edit_confirm_verify_code)
    CEditView editConfirmVerifyCode;

    @BindView(R.id.loading_indicator)
    AVLoadingIndicatorView loadingView;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private LoginResult loginResult;
    private boolean isCounting = false;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // This argument is required, because initView reads its check type right away.
        loginResult = (LoginResult) getArguments().getSerializable("loginResult");
        initView();
    }

    @OnClick(R.id.textview_send_code)
    public void onClickSendCode() {
        // A tap is dropped when it comes too fast, when no result is loaded, or while a countdown
        // runs, so no second code is requested mid-countdown.
        if (ClickUtil.isFastClick(R.id.textview_send_code)) return;
        if (loginResult == null) return;
        if (isCounting) return;
        String checkType = loginResult.getCheckType();
        if (StringUtils.equals(checkType, "SMS")) {
            mPresenter.sendMobileCode(loginResult);
        } else if (StringUtils.equals(checkType, "EMAIL")) {
            mPresenter.sendEmailCode(loginResult);
        }
        loadingView.smoothToShow();
    }

    @OnClick(R.id.btn_confirm)
    public void onCLickConfirm() {
        if (ClickUtil.isFastClick(R.id.btn_confirm)) return;
        String code = editConfirmVerifyCode.getText();
        // Whitespace-only input counts as blank and is stopped here with a toast.
        if (StringUtils.isBlank(code)) {
            ToastUtils.showShortToast(R.string.auth_confirm_input_code);
            return;
        }
        mPresenter.loginConfirm(loginResult, code);
        loadingView.smoothToShow();
    }

    private void initView() {
        String checkType = loginResult.getCheckType();
        if (StringUtils.equals(checkType, "SMS")) {
            confirmTextView.setText(R.string.auth_confirm_mobile_verify);
            editConfirmVerifyCode.setTextHint(R.string.auth_confirm_send_mobile_code_hint);
        } else if (StringUtils.equals(checkType, "EMAIL")) {
            confirmTextView.setText(R.string.auth_confirm_email_verify);
            editConfirmVerifyCode.setTextHint(R.string.auth_confirm_send_email_code_hint);
        } else if (StringUtils.equals(checkType, "GOOGLE")) {
            confirmTextView.setText(R.string.auth_confirm_google_verify);
            editConfirmVerifyCode.setTextHint(R.string.auth_confirm_google_code_hint);
        }
        // This also restores the send-code text that countDown overwrote.
        initSendCodeText();
    }

    private void initSendCodeText() {
        String checkType = loginResult.getCheckType();
        if (StringUtils.equals(checkType, "SMS")) {
            sendCodeTextView.setText(R.string.auth_confirm_send_mobile_code);
        } else if (StringUtils.equals(checkType, "EMAIL")) {
            sendCodeTextView.setText(R.string.auth_confirm_send_email_code);
        } else if (StringUtils.equals(checkType, "GOOGLE")) {
            // Hiding the link leaves no way to request a code for this check type.
            sendCodeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_confirm;
    }

    @Override
    public void sendCodeSuccess() {
        isCounting = true;
        loadingView.smoothToHide();
    }

    @Override
    public void sendCodeError(String msg) {
        ToastUtils.showShortToast(msg);
        // Clearing the flag lets the user request a new code at once.
        isCounting = false;
        loadingView.smoothToHide();
    }

    @Override
    public void countDown(int count) {
        // Shows the bare number, e.g. a count of 42 shows "42"; the send prompt comes back only
        // through reset.
        sendCodeTextView.setText("" + count);
    }

    @Override
    public void reset() {
        isCounting = false;
        initView();
    }

    /**
     * The cast requires the host activity to implement AuthView. The result passed on is the
     * presenter's result, not the one read from the arguments.
     */
    @Override
    public void onLoginConfirmSuccess(LoginResult result) {
        ((AuthContract.AuthView) mActivity).loginFinish(result);
        loadingView.smoothToHide();
    }

    @Override
    public void onLoginConfirmError(String message) {
        // isCounting is left unchanged, so a running countdown still blocks resending.
        ToastUtils.showShortToast(message);
        loadingView.smoothToHide();
    }
}
