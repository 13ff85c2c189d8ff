/*
 * Draws a loading spinner of three coloured arcs on one circle, spaced 120 degrees apart and moved
 * by an endlessly repeating ValueAnimator. Attributes are read first, and the paint and animator
 * are built from them. Each frame updates arcStart and sweepAngle and requests a redraw, and
 * onDraw paints all three arcs from those two fields. On each repeat the reverse flag flips and
 * the current start becomes the new base, so the spin carries on from where the arc stopped.
 */
package com.tellerel.core.utils.MyView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tellerel.core.R;

import org.jetbrains.annotations.Nullable;

public class RefreshView extends View {
  private int leftColor;
  private int rightColor;
  private int topColor;
  /**
   * Start angle of the top arc in degrees; the left and right arcs are drawn 120 degrees before
   * and after it.
   */
  private float arcStart;

  private Paint paint;
  private float borderWidth;
  private int maxSweepAngle;
  private float sweepAngle;
  private float baseAngle;
  private boolean reverse = false;
  private int duration;
  private boolean autoStart;
  private ValueAnimator animator;

  public RefreshView(Context context) {
    this(context, null);
  }

  public RefreshView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Instantiates a new Refresh view.
   *
   * @param context  the context
   * @param attrs    the attrs
   * @param defStyle the def style
   */
  public RefreshView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Attributes must be read before the paint and animator are built, because those take the
    // stroke width and duration from them.
    readAttributes(context, attrs);
    setupPaintAndAnimator();
  }

  private void setupPaintAndAnimator() {
    //init paint
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(borderWidth);
    paint.setStrokeCap(Paint.Cap.ROUND);

    // All three angles start at -90, the top of the circle in Canvas degrees.
    sweepAngle = -90;
    arcStart = -90;
    baseAngle = -90;
    animator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
    animator.setRepeatMode(ValueAnimator.REVERSE);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener((ValueAnimator animation) -> updateFrame(animation));

    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationRepeat(Animator animation) {
        // The next cycle rotates on from the angle the last one reached instead of snapping back
        // to the old base.
        baseAngle = arcStart;
        reverse = !reverse;
      }
    });
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshView);
    topColor = a.getColor(R.styleable.RefreshView_top_color, Color.BLUE);
    leftColor = a.getColor(R.styleable.RefreshView_left_color, Color.YELLOW);
    rightColor = a.getColor(R.styleable.RefreshView_right_color, Color.RED);

    duration = a.getInt(R.styleable.RefreshView_duration, 600);
    // A zero or negative duration falls back to 600 ms, and maxSweepAngle likewise falls back to
    // 90 when it lies outside 1 to 120.
    if (duration <= 0) {
      duration = 600;
    }
    borderWidth = a.getDimension(R.styleable.RefreshView_border_width, 8.f);

    maxSweepAngle = a.getInt(R.styleable.RefreshView_max_sweep_angle, 90);
    if (maxSweepAngle <= 0 || maxSweepAngle > 120) {
      maxSweepAngle = 90;
    }
    autoStart = a.getBoolean(R.styleable.RefreshView_auto_start, true);
    a.recycle();
  }

  private void updateFrame(ValueAnimator animation) {
    float v = animation.getAnimatedFraction();
    float angleOffset = (float) animation.getAnimatedValue();
    if (reverse) {
      v = 1 - v;
    }

    // Example with baseAngle -90 and v 0.5: arcStart is -30. With maxSweepAngle 90 and an animated
    // value of 1, sweepAngle is -91. The -1 keeps a one-degree arc even at value 0, and the
    // negative sign draws it counterclockwise.
    arcStart = baseAngle + 120 * v;
    sweepAngle = -1 - maxSweepAngle * angleOffset;

    postInvalidate();
  }

  /**
   * Pause.
   */
  public void pause() {
    if (animator.isRunning()) {
      animator.pause();
    }
  }

  /**
   * Resume.
   */
  public void resume() {
    if (animator.isPaused()) {
      animator.resume();
    }
  }

  /**
   * Start.
   */
  public void start() {
    if (!animator.isStarted()) {
      animator.start();
    }
  }

  /**
   * Stop.
   */
  public void stop() {
    // Clearing reverse before end() lets the next start run forward from its base again.
    if (animator.isStarted()) {
      reverse = false;
      animator.end();
    }
  }

  /** Shows the spinner and starts it, as a load begins. */
  public void startLoading() {
    setVisibility(VISIBLE);
    start();
  }

  public void startRefresh() {
    startLoading();
  }

  /** Stops the spinner and hides it, once the load has its answer. */
  public void finishRefresh() {
    stop();
    setVisibility(GONE);
  }

  @Override
  public void onAttachedToWindow() {
    // Auto-start runs only while the view is attached, and onDetachedFromWindow cancels it, so a
    // detached spinner stops posting redraws.
    if (autoStart && !animator.isRunning()) {
      animator.start();
    }
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    if (autoStart && animator.isRunning()) {
      // As in stop(): the next start pairs a forward fraction with a forward v.
      reverse = false;
      animator.cancel();
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int w = getMeasuredWidth();
    int h = getMeasuredHeight();
    int size = Math.min(w - getPaddingStart() - getPaddingEnd(),
        h - getPaddingTop() - getPaddingBottom());

    // Example: a 40 by 40 view with no padding and borderWidth 8 gives size 32 and x = y = 4, so
    // the stroke, centred on the oval's edge, spans 0 to 40 and stays inside the view.
    size -= (int) (borderWidth + 0.5f);

    float x = (w - size) / 2.f;
    float y = (h - size) / 2.f;
    float r = size;
    //top arc
    paint.setColor(topColor);
    canvas.drawArc(x, y, x + r, y + r, arcStart, sweepAngle, false, paint);
    paint.setColor(leftColor);
    canvas.drawArc(x, y, x + r, y + r, arcStart - 120, sweepAngle, false, paint);
    paint.setColor(rightColor);
    canvas.drawArc(x, y, x + r, y + r, arcStart + 120, sweepAngle, false, paint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int mode_w = MeasureSpec.getMode(widthMeasureSpec);
    int mode_h = MeasureSpec.getMode(heightMeasureSpec);
    int w = MeasureSpec.getSize(widthMeasureSpec);
    int h = MeasureSpec.getSize(heightMeasureSpec);
    // An AT_MOST spec, as wrap_content usually gives, is replaced by 20 dp rounded, for instance
    // 40 px at density 2; EXACTLY and UNSPECIFIED specs keep their own size.
    if (mode_w == MeasureSpec.AT_MOST) {
      w = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
          20,
          getContext().getResources().getDisplayMetrics()
      ) + 0.5f);
    }
    if (mode_h == MeasureSpec.AT_MOST) {
      h = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
          20,
          getContext().getResources().getDisplayMetrics()
      ) + 0.5f);
    }
    setMeasuredDimension(w, h);
  }
}
