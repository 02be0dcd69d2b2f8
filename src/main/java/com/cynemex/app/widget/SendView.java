package com.cynemex.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cynemex.app.utils.StringUtils;

/**
 * Text view that shows a countdown in seconds and restores its text afterwards.
 */
public class SendView extends AppCompatTextView {
    private int times = 60;
    private long timeInterval = 1000;
    private CharSequence originText;
    CountDownTimer countDownTimer;

    public SendView(Context context) {
        super(context);
    }

    public SendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void start(){
        // Cancels any running countdown so two timers never write to the text at once. The text
        // to restore is kept from before the first countdown, not a number shown by a running one.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        } else {
            originText = this.getText();
        }
        // Total duration is times × interval, e.g. 60 × 1000 = 60000 ms. setTimes only affects the
        // next start.
        countDownTimer = new CountDownTimer(times * timeInterval,timeInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated, so 59400 ms shows 59.
                SendView.this.setText(String.format("%s",(int)(millisUntilFinished/timeInterval)));
            }

            @Override
            public void onFinish() {
                SendView.this.setText(originText);
            }
        };
        countDownTimer.start();
    }

    public void stop(){
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The saved text is restored only when it is not blank.
        if (!StringUtils.isBlank(originText))
            SendView.this.setText(originText);
    }
}
