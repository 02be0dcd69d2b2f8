/*
 * Provides a title bar that inflates widget_header into itself, binds the title and right-hand
 * text, and reads the title and an optional right text from XML. Clicks on the back button and on
 * the right text are throttled per view id through ClickUtil. They are then forwarded to an
 * onClickHeaderListener if one is set.
 */
package com.cynemex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynemex.app.R;

/**
 * 自定义title的view
 *
 */

public class HeaderView extends ConstraintLayout {

    @BindView(R.id.textview_title)
    TextView titleTextView;
    @BindView(R.id.textview_right)
    TextView rightTextView;
    private boolean rightEnable;

    private Unbinder unbinder;

    private onClickHeaderListener onClickHeaderListener;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, so inflation, binding and
        // attribute reading happen for each of them.
        this(context, attrs, 0);
    }

    private void initWidget(TypedArray ta) {
        //初始化
        String title = ta.getString(R.styleable.HeaderView_header_title);
        //是否支持右边文字
        rightEnable = ta.getBoolean(R.styleable.HeaderView_header_right_enable, false);

        titleTextView.setText(title);
        // rightEnable is read only here; later clicks on the right text are ignored whenever it is
        // false.
        if (rightEnable) {
            rightTextView.setVisibility(VISIBLE);
            String rightText = ta.getString(R.styleable.HeaderView_header_right_text);
            rightTextView.setText(rightText);
        } else {
            rightTextView.setVisibility(GONE);
        }
    }


    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_header, this);
        // Binding must happen before initWidget, which writes to titleTextView and rightTextView.
        unbinder = ButterKnife.bind(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, defStyleAttr, 0);
        initWidget(ta);
        ta.recycle();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        // ClickUtil keeps one static time per id, so every HeaderView shares this throttle: a back
        // tap within 2000 ms of the last accepted one, in any header, is dropped.
        if (ClickUtil.isFastClick(R.id.btn_back)) return;

        if (onClickHeaderListener != null) {
            onClickHeaderListener.onClickBack();
        }
    }

    @OnClick(R.id.textview_right)
    public void onClickRight() {
        if (ClickUtil.isFastClick(R.id.textview_right)) return;
        // The throttle check runs before this test, so a tap on disabled right text can still
        // start a new 2000 ms window.
        if (!rightEnable) return;
        if (onClickHeaderListener != null) {
            onClickHeaderListener.onClickRight();
        }
    }

    public String getTitlte() {
        return titleTextView.getText().toString();
    }

    public void setTitlte(String title) {
        titleTextView.setText(title);
    }

    public void setTitlte(@StringRes int resId) {
        titleTextView.setText(resId);
    }

    public HeaderView.onClickHeaderListener getOnClickHeaderListener() {
        return onClickHeaderListener;
    }

    public void setOnClickHeaderListener(HeaderView.onClickHeaderListener onClickHeaderListener) {
        this.onClickHeaderListener = onClickHeaderListener;
    }


    public interface onClickHeaderListener {
        void onClickBack();

        void onClickRight();
    }
}
