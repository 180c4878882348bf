/*
 * Custom view that draws a step progress bar: a horizontal track with one dot per step, where the
 * first stepSelect steps get a filled track and an icon. init reads the step count, completed
 * steps, track height, icon and colours from XML attributes, and onMeasure caches the view size.
 * onDraw paints the full track and dots first and then overlays the completed part, so progress
 * stays on top. setStepSelect changes the completed count and triggers a redraw.
 */
package com.miroren.module.lottery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.miroren.module.lottery.R;

public class SeekStepBar extends View {

    private int stepCount = 6; // 步数
    private int stepSelect = 0; // 当前完成多少
    private Paint paint; // 绘制对象
    private float stepHeight = 10; // 每一格的高度
    private int colorBackground; // 背景色
    private int colorStep; // 每一格的颜色
    private Bitmap bitmap;
    private int viewWidth;
    private int viewHeight;

    public SeekStepBar(Context context) {
        super(context);
        init(context, null);
    }

    public SeekStepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SeekStepBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.FILL); // 填充模式
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekStepBar);
        // The dimension is in pixels, and the default of 20 replaces the field's initial 10
        // because every constructor runs init.
        stepHeight = ta.getDimension(R.styleable.SeekStepBar_step_height, 20);
        int resId = ta.getResourceId(R.styleable.SeekStepBar_step_icon, R.mipmap.ic_lottery_dialog_step_select);
        stepCount = ta.getInt(R.styleable.SeekStepBar_step_account, 6);
        stepSelect = ta.getInt(R.styleable.SeekStepBar_step_select, 0);
        colorBackground = ta.getColor(R.styleable.SeekStepBar_step_background_color, Color.parseColor("#FAE2D7"));
        colorStep = ta.getColor(R.styleable.SeekStepBar_step_color, Color.parseColor("#FF6538"));
        // Caps the completed steps at the step count, so drawStep draws at most one icon per dot.
        if(stepSelect > stepCount){
            stepSelect = stepCount;
        }
        ta.recycle();
        // If decoding fails the bitmap stays null, and drawStep then falls back to filled circles.
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize uses the fallback 100 by 30 only when the spec is UNSPECIFIED; otherwise
        // it takes the spec size, and these cached sizes drive all drawing.
        viewWidth = getDefaultSize(100, widthMeasureSpec);
        viewHeight = getDefaultSize(30, heightMeasureSpec );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas); // 绘制背景色
        drawStep(canvas); // 绘制已完成阶段
    }

    /**
     * 第一步：绘制高stepHeight的背景条及全部步骤圆点
     */
    private void drawBackground(Canvas canvas) {
        paint.setColor(colorBackground); // 设置背景色
        int backgroundTop = (int) ((viewHeight - stepHeight) / 2);
        canvas.drawRect(new Rect((int) (stepHeight / 2), backgroundTop, (int) (viewWidth - stepHeight / 2),
                (int)(backgroundTop + stepHeight)), paint);
        // Dots are 2.1 times the track height across. Example: stepHeight 20, viewWidth 300 and
        // stepCount 6 give radius 21 and spacing (300 - 42) / 5 = 51, so the dot centres sit at
        // 21, 72, 123, 174, 225 and 276.
        float radius = (float) ((stepHeight * 2.1) / 2.0);
        int stepSpacing = (int) ((viewWidth - 2 * radius) / (stepCount - 1));
        int startTop = viewHeight / 2;
        paint.setColor(colorStep);
        for(int i = 0; i < stepCount; i++){
            canvas.drawCircle(i * stepSpacing + radius, startTop, radius, paint);
        }
    }

    private void drawStep(Canvas canvas) {
        paint.setColor(colorStep); // 设置步骤颜色
        int backgroundTop = (int) ((viewHeight - stepHeight) / 2);
        float radius = (float) ((stepHeight * 2.1) / 2.0);
        int stepSpacing = (int) ((viewWidth - 2 * radius) / (stepCount - 1));
        int startTop = viewHeight / 2;
        if(stepSelect > 0){
            // With the numbers above and stepSelect 3, the filled track runs from x 10 to 2 * 51 +
            // 21 = 123, the centre of the third dot.
            canvas.drawRect(new Rect((int) (stepHeight / 2), backgroundTop,
                            (int) ((stepSelect - 1) * stepSpacing + radius), (int) (backgroundTop + stepHeight)), paint);
        }
        int stepTop = (int) ((viewHeight - (radius * 2)) / 2); // 图像存放位置的起始位置
        if(bitmap == null){ // 如果不存在icon时，直接填充颜色
            for(int i = 0; i < stepSelect; i++){
                canvas.drawCircle(i * stepSpacing + radius, startTop, radius, paint);
            }
        }else{
            Rect src = new Rect(0,0, bitmap.getWidth(), bitmap.getHeight());
            for(int i = 0; i < stepSelect; i++){
                // Each icon is scaled into the dot's bounding square, the same box as the circle
                // at this index.
                Rect dst = new Rect(i * stepSpacing, stepTop, (int)(i * stepSpacing + radius * 2),
                        (int)(stepTop + radius * 2));
                canvas.drawBitmap(bitmap, src, dst, paint);
            }
        }
    }

    /**
     * 设置已完成的步数
     * @param stepSelect - 步数
     */
    public void setStepSelect(int stepSelect) {
        this.stepSelect = stepSelect;
        // 显示具体多少步
        invalidate();
    }
}
