/*
 * Draws a recording hint: a dark rounded square with a white microphone block, a caption and level
 * bars. startRecorder sets the bar count and triggers a redraw.
 */
package com.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音提示框：话筒和音量格（0-7）
 */
public class WebVoiceRecorderView extends View {

    private static final int MAX_LEVEL = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int level = 0;

    public WebVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 录音中，显示当前音量
     * @param level 0-7
     */
    public void startRecorder(int level) {
        // Clamps to 0..7; for example, -3 gives 0 and 10 gives 7.
        this.level = Math.max(0, Math.min(MAX_LEVEL, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The box is 60% of the shorter side and centred: a 300x200 view gives size 120 at left
        // 90, top 40.
        float size = Math.min(w, h) * 0.6f;
        float left = (w - size) / 2, top = (h - size) / 2;
        paint.setColor(0xaa000000);
        rect.set(left, top, left + size, top + size);
        canvas.drawRoundRect(rect, size / 10, size / 10, paint);

        paint.setColor(Color.WHITE);
        rect.set(left + size * 0.2f, top + size * 0.2f, left + size * 0.4f, top + size * 0.65f);
        canvas.drawRoundRect(rect, size / 10, size / 10, paint);
        paint.setTextSize(size / 9);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("正在录音", w / 2, top + size * 0.88f, paint);

        // The bars share 45% of the box height: 120 * 0.45 / 7 ≈ 7.7 px each. Each is drawn 60%
        // tall to leave gaps, stacked upward and widening by 4% of size per level.
        float barHeight = size * 0.45f / MAX_LEVEL;
        for (int i = 0; i < level; i++) {
            float bottom = top + size * 0.65f - i * barHeight;
            rect.set(left + size * 0.5f, bottom - barHeight * 0.6f, left + size * (0.55f + 0.04f * i), bottom);
            canvas.drawRect(rect, paint);
        }
    }
}
