package com.selrilix.chinese.words.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that writes its content description, its word, across its middle, so a button
 * without a picture still says what it does; the word hides with the button.
 */
public class LabeledImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF212121);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null) return;
        // 11sp, made smaller when the word is wider than the button
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        float room = getWidth() - 4 * getResources().getDisplayMetrics().density;
        float width = paint.measureText(word, 0, word.length());
        if (width > room) paint.setTextSize(paint.getTextSize() * room / width);
        canvas.drawText(word, 0, word.length(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
