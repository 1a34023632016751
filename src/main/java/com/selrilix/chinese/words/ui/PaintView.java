/*
 * Collects freehand strokes and paints them. Each touch-down starts a Path for drawing and a
 * matching list of integer Points, move events extend both, and lifting the finger reports the
 * stroke list to the StrokeListener. paths and strokes grow and shrink together, so undo and clear
 * work on the same index in both. Each change is followed by invalidate, so onDraw repaints every
 * stored path.
 */
package com.selrilix.chinese.words.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View {

    public interface StrokeListener {
        void onStrokesChanged(List<List<Point>> strokes);
    }

    public Paint paint;
    public Path currentPath;
    /**
     * paths and strokes are parallel: entry i of each describes the same stroke.
     */
    public ArrayList<Path> paths;
    public ArrayList<List<Point>> strokes;
    public StrokeListener listener;
    public ArrayList<Point> currentStroke;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PaintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paths = new ArrayList<>();
        strokes = new ArrayList<>();
    }

    /**
     * With no strokes nothing happens, not even a listener call; otherwise the listener gets the
     * list after it has been emptied.
     */
    public void clear() {
        if (paths.size() > 0) {
            paths.clear();
            strokes.clear();
            invalidate();
            if (listener != null) {
                listener.onStrokesChanged(strokes);
            }
        }
    }

    /**
     * Drops the newest stroke from both lists, so the size check on paths also covers strokes.
     */
    public void undo() {
        if (paths.size() > 0) {
            paths.remove(paths.size() - 1);
            strokes.remove(strokes.size() - 1);
            invalidate();
            if (listener != null) {
                listener.onStrokesChanged(strokes);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Path p : paths) {
            canvas.drawPath(p, paint);
        }
    }

    public void setListener(StrokeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new ArrayList<>();
                currentStroke.add(new Point((int)x, (int)y));
                strokes.add(currentStroke);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(x, y);
                currentStroke.add(new Point((int)x, (int)y));
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onStrokesChanged(strokes);
                }
                break;
        }
        invalidate();

        return true;
    }
}
