/*
 * Nickname editing screen. initView fills the edit field with the user's current display nickname,
 * or opens login when there is no user data. The header's right button checks the input and asks
 * the presenter to save it. The presenter reports back through the success callback, which leaves
 * the page, or the error callback, which shows a toast.
 */
package com.cynemex.app.view.mine.fragment;

import butterknife.BindView;

import com.cynemex.app.R;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.utils.JumpUtils;
import com.cynemex.app.utils.StringUtils;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.mine.contract.AccountContract;
import com.cynemex.app.view.mine.presenter.ModifyNicknamePresenter;
import com.cynemex.app.widget.CEditView;

/**
 * 修改昵称
 */
public class ModifyNicknameFragment extends HeadFragment<ModifyNicknamePresenter>
    implements AccountContract.ModifyNicknameView {

  /**
   * CEditView's getText returns a String here, so no toString call is needed in onClickRight.
   */
  @BindView(R.id.nickname)
  CEditView nicknameEditText;

  @Override protected int getLayoutId() {
    return R.layout.fragment_modify_nickname;
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override protected void initView() {
    UserData userData = AppContext.getInstance().getUserData();
    // Returning here leaves the field empty on the login redirect.
    if (userData == null || userData.getUser() == null) {
      JumpUtils.jumpLogin(mActivity);
      return;
    }
    String nickname = userData.getUser().getShowNickName();
    nicknameEditText.setText(nickname);
  }

  /**
   * Nothing to load; initView reads the nickname straight from AppContext.
   */
  @Override protected void initData() {
  }

  @Override public void onClickRight() {
    String nickname = nicknameEditText.getText();
    // An empty or whitespace-only entry stops here with a prompt to enter a nickname.
    if (StringUtils.isBlank(nickname)) {
      ToastUtils.showShortToast("请输入昵称");
      return;
    }

    // Without user data, the login screen is opened, as in initView.
    UserData userData = AppContext.getInstance().getUserData();
    if (userData == null || userData.getUser() == null) {
      JumpUtils.jumpLogin(mActivity);
      return;
    }
    // Example: current name "Ann" and input "Ann" shows a toast asking for a change, and no
    // request is sent.
    if (StringUtils.equals(userData.getUser().getShowNickName(), nickname)) {
      ToastUtils.showShortToast("请修改昵称");
      return;
    }

    mPresenter.modifyNickname(nickname);
  }

  @Override public void onModifyNicknameSuccess() {
    // back() pops to the previous page or finishes the activity, following HeadFragment's rules.
    back();
  }

  @Override public void onModifyNicknameError(String msg) {
    ToastUtils.showShortToast("修改昵称失败：" + msg);
  }
}
