/*
 * Provides a composite text field that inflates widget_edittext into itself, binds its edit box,
 * clear button and password toggle, and configures them once from XML attributes. An integer input
 * type read from XML is mapped by CInputType.fromValue to a mode that sets the keyboard type and
 * masking. The view then listens to its own EditText: after each edit the clear button is shown
 * only when there is text, and the cursor is moved to the end. The password toggle swaps the
 * transformation method between plain and masked text.
 */
package com.cynemex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynemex.app.R;

/**
 * 自定义编辑框:类型(text-1 phone-2 email-3 password-4 number-5)
 *
 */

public class CEditView extends ConstraintLayout implements TextWatcher {

    Unbinder unbinder;
    @BindView(R.id.edit_text)
    EditText editText;//编辑框
    @BindView(R.id.edit_clear_btn)
    ImageView editBtn;//清除
    @BindView(R.id.edit_show_pwd)
    ImageView pwdShowBtn;//pwd
    private CInputType cInputType;//类型
    private int editHintColor;//提示的颜色
    private int textColor;

    public CEditView(Context context) {
        this(context, null);
    }

    public CEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating and binding must come before initWidget, which writes to editText, editBtn and
        // pwdShowBtn.
        LayoutInflater.from(context).inflate(R.layout.widget_edittext, this);
        unbinder = ButterKnife.bind(this);
        // With the one-argument constructor attrs is null, and every attribute read below falls
        // back to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CEditView);
        initWidget(ta);
        ta.recycle();
    }

    /**
     * init 相应的组件
     *
     * @param ta
     */
    private void initWidget(TypedArray ta) {
        String hint = ta.getString(R.styleable.CEditView_edit_hint);
        // An unset colour defaults to opaque white.
        editHintColor = ta.getColor(R.styleable.CEditView_edit_hint_color, 0xffffffff);
        textColor = ta.getColor(R.styleable.CEditView_edit_text_color, 0xffffffff);
        String text = ta.getString(R.styleable.CEditView_edit_text);
        //模式，预设
        int type = ta.getInt(R.styleable.CEditView_edit_type, CInputType.TEXT.value);
        // Any value outside 1 to 5, for example 7, maps to TEXT, the same as leaving edit_type
        // unset.
        cInputType = CInputType.fromValue(type);
        editText.setHint(hint);
        editText.setHintTextColor(editHintColor);
        editText.setTextColor(textColor);
        editText.setText(text);

        //右对齐
        if (ta.getBoolean(R.styleable.CEditView_edit_text_right, false)) {
            editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        // TEXT, EMAIL, PHONE and NUMBER only set the input type; PASSWORD also masks the text and
        // shows pwdShowBtn unselected, so the first toggle tap reveals the text.
        switch (cInputType) {
            case TEXT:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case EMAIL:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case PHONE:
                editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                break;
            case NUMBER:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case PASSWORD:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pwdShowBtn.setVisibility(VISIBLE);
                pwdShowBtn.setSelected(false);

                break;
        }
        // Registered after setText, so the initial text does not pass through onTextChanged, and
        // the clear button keeps its inflated visibility until the first edit.
        editText.addTextChangedListener(this);
    }

    /**
     * 清空文字内容
     */
    @OnClick(R.id.edit_clear_btn)
    public void onClickClearBtn() {
        // Emptying the text fires onTextChanged with length 0, which hides the clear button.
        editText.setText("");
    }

    /**
     * 显示密码事件的监听
     */
    @OnClick(R.id.edit_show_pwd)
    public void onClickShowPwdBtn() {
        //选中状态取反
        pwdShowBtn.setSelected(!pwdShowBtn.isSelected());
        // Only this handler and initWidget change pwdShowBtn's selected state, which keeps it in
        // step with the transformation method.
        if (pwdShowBtn.isSelected()) { //展示密码的状态
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else { //没展示就隐藏
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //编辑框没有内容，把编辑清除的图标隐藏起来
        if (s.length() == 0) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the text is
            // empty.
            editBtn.setVisibility(INVISIBLE);
        } else {
            editBtn.setVisibility(VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //光标只往后跑
        Editable editable = editText.getText();
        // Runs after every change, including edits in the middle or pasted text, so the cursor
        // ends after the last character; for text "abcd" the selection becomes 4.
        Selection.setSelection(editable, editable.length());
    }


    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getTextHint() {
        return editText.getHint().toString();
    }

    public void setTextHint(String hint) {
        editText.setHint(hint);
    }

    public void setTextHint(@StringRes int resId) {
        editText.setHint(resId);
    }

    /**
     * Maps the integer edit_type attribute to an input mode; value holds the attribute number each
     * constant stands for.
     */
    public enum CInputType {
        TEXT(1), PHONE(2), EMAIL(3), PASSWORD(4), NUMBER(5);
        int value;

        CInputType(int value) {
            this.value = value;
        }

        /**
         * Matches on the numbers given to the constants above, so a new constant also needs a case
         * here, or its number will read as TEXT.
         */
        static CInputType fromValue(int value) {
            switch (value) {
                case 1:
                    return TEXT;
                case 2:
                    return PHONE;
                case 3:
                    return EMAIL;
                case 4:
                    return PASSWORD;
                case 5:
                    return NUMBER;
                default:
                    return TEXT;
            }
        }
    }
}
