/*
 * Reserves and paints a divider below each RecyclerView item: a thin 1 dp gap, and a gap ten times
 * taller after every step-th item by adapter position. getItemOffsets reserves the strip below
 * each child, and onDraw fills that same strip through drawVertical. Two paints split each divider
 * into a left-colour strip and a divider-colour rest.
 */
package com.cynemex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.cynemex.app.R;

/**
 * Divider that draws a taller separator after every {@code step} items.
 */
public class MenuRecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * One dp in pixels; thin gaps use this height and group gaps ten times it.
     */
    private int mDividerHeight = SizeUtils.dp2px(1);
    private Paint mPaint;
    private Paint mLeftPaint;
    /**
     * Extra left-colour width drawn only on thin dividers, so they look indented past the parent's
     * left padding.
     */
    private int paddingLeft = SizeUtils.dp2px(10);
    private int step = 3;
    /**
     * Field initializers run before any constructor body, so mLeftPaint always resolves this
     * colour.
     */
    private int leftColor = R.color.bgDarkBar;
    private int dividerColor = R.color.bgDarkBlack;

    public MenuRecycleViewDivider(Context context) {
        this(context,R.color.bgDarkBlack,3);
    }

    public MenuRecycleViewDivider(Context context,int step) {
        this(context,R.color.bgDarkBlack,step);
    }

    /**
     * step must be positive, since both getItemOffsets and drawVertical compute a value modulo
     * step, and zero throws ArithmeticException.
     */
    public MenuRecycleViewDivider(Context context, @ColorRes int dividerColor, int step) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context,dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
        mLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftPaint.setColor(ContextCompat.getColor(context,leftColor));
        mLeftPaint.setStyle(Paint.Style.FILL);
        this.dividerColor = dividerColor;
        this.step = step;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Made one-based so the modulo test picks every step-th item. With step 3 and eight items,
        // adapter positions 2 and 5 get a 10 dp gap, and the others get 1 dp.
        int position = parent.getChildAdapterPosition(view) + 1;
        int itemCount = state.getItemCount();
        // The tall gap is skipped after the adapter's last item, e.g. position 6 of 6.
        if (position % step == 0 && itemCount != position){
            outRect.set(0,0,0,mDividerHeight*10);
        }else {
            outRect.set(0,0,0,mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Groups are counted by adapter position, as in getItemOffsets. The last attached child gets
        // no divider.
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Recomputed each frame from the child's current bottom plus its margin, so the
            // divider moves with the child.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if ((parent.getChildAdapterPosition(child) + 1) % step == 0){
                // The group divider's left strip stops at the parent's padding, not padding plus
                // paddingLeft.
                c.drawRect(0,top,left,top+ mDividerHeight*10,mLeftPaint);
                c.drawRect(left,top,right,top + mDividerHeight * 10,mPaint);
            }else {
                c.drawRect(0,top,left + paddingLeft,bottom,mLeftPaint);
                c.drawRect(left+paddingLeft,top,right,bottom,mPaint);
            }
        }
    }

}
