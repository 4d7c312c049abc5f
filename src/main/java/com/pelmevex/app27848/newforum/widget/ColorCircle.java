/*
 * Draws a colour swatch: a 10 dp filled circle in currentColor centred at (12 dp, 12 dp). When
 * selected, a 12 dp blue circle behind it shows as a 2 dp ring. Both setters trigger a redraw. The
 * view asks for 24 dp in each direction unless its parent sets the size.
 */
package com.pelmevex.app27848.newforum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wangjing.utilslibrary.DensityUtils;

public class ColorCircle extends View {
    //默认尺寸
    public int defaultSize = -1;
    public int mViewWidth;
    public int mViewHeight;
    /**
     * Must be a string Color.parseColor accepts, such as "#RRGGBB". Other text throws when the
     * view is drawn.
     */
    public String currentColor = "#000000";
    public boolean isSelect = false;
    public Paint mDeafultPaint = new Paint();
    public Context mCurrentContext;

    public ColorCircle(Context context) {
        this(context,null);
    }

    public String getCurrentColor() {
        return currentColor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCurrentColor(String currentColor) {
        this.currentColor = currentColor;
        invalidate();
    }

    public void setSelect(boolean select) {
        isSelect = select;
        invalidate();
    }

    private void initView(){
        defaultSize = DensityUtils.dp2px(mCurrentContext,24);
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mCurrentContext = context;
        initView();
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentContext = context;
        initView();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //必须要调用这个方法来保存View的宽高
        setMeasuredDimension(resolveMeasured(widthMeasureSpec, defaultSize),
                resolveMeasured(heightMeasureSpec, defaultSize));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //选中样式
        if (isSelect) {
            //画圆
            Paint backPaint = new Paint();
            backPaint.setStyle(Paint.Style.FILL);
            backPaint.setColor(Color.parseColor("#4B8DFF"));
            canvas.drawCircle(DensityUtils.dp2px(mCurrentContext, 12), DensityUtils.dp2px(mCurrentContext, 12),
                    DensityUtils.dp2px(mCurrentContext, 12), backPaint);
        }else {
            //画透明圆
            Paint backPaint = new Paint();
            backPaint.setStyle(Paint.Style.FILL);
            // A fully transparent fill, so an unselected swatch shows no ring.
            backPaint.setColor(Color.parseColor("#00000000"));
            canvas.drawCircle(DensityUtils.dp2px(mCurrentContext, 12), DensityUtils.dp2px(mCurrentContext, 12),
                    DensityUtils.dp2px(mCurrentContext, 12), backPaint);
        }


        //画圆
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor(currentColor));
        // Centre and radii are fixed dp values, not the measured size. A larger view shows the
        // same circle in its top-left corner, and a smaller one clips it.
        canvas.drawCircle(DensityUtils.dp2px(mCurrentContext, 12), DensityUtils.dp2px(mCurrentContext, 12),
                DensityUtils.dp2px(mCurrentContext, 10), circlePaint);

    }


    /**
     * UNSPECIFIED gives the desired size, AT_MOST the smaller of limit and desired, and EXACTLY
     * (or any other mode) the spec size. For example, with desired 72 px, AT_MOST 100 gives 72 and
     * AT_MOST 50 gives 50.
     */
    private int resolveMeasured(int measureSpec, int desired) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, desired);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        return result;
    }

}
