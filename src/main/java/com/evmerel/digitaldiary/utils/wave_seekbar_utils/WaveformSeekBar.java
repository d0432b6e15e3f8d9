/*
 * Draws a file as BAR_COUNT rounded bars centred on the middle line. setSampleFrom fills samples
 * with mean byte magnitudes read at evenly spaced offsets, then redraws. setProgress and
 * setMaxProgress move the border between the played and unplayed colours. onDraw scales each bar's
 * height by its sample.
 */
package com.evmerel.digitaldiary.utils.wave_seekbar_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Draws an audio file as a row of bars, the part up to progress in the played colour. The bar
 * heights are sampled from the file's bytes (no decoding): enough to tell recordings apart.
 */
public class WaveformSeekBar extends View {

    private static final int BAR_COUNT = 48;
    private static final int PLAYED_COLOR = 0xFF3F51B5;
    private static final int UNPLAYED_COLOR = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float[] samples = new float[BAR_COUNT];
    private String sampleFrom;
    private float maxProgress = 100f;
    private float progress;

    public WaveformSeekBar(Context context) {
        super(context);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getSampleFrom() {
        return sampleFrom;
    }

    /** Reads one small block at each of BAR_COUNT evenly spaced places of the file at path. */
    public void setSampleFrom(String path) {
        sampleFrom = path;
        // Bars are set flat first, so an unreadable or short file never keeps the previous file's
        // heights.
        java.util.Arrays.fill(samples, 0.1f);
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] block = new byte[256];
            // A 48,000-byte file gives step 1000 and blocks at 0, 1000, 2000 and so on. A file
            // under 48 bytes gives step 0, so nothing is read.
            long step = file.length() / BAR_COUNT;
            for (int i = 0; i < BAR_COUNT && step > 0; i++) {
                file.seek(i * step);
                // Reading at most step bytes means a block never reaches into the next bar's
                // place.
                int read = file.read(block, 0, (int) Math.min(block.length, step));
                long sum = 0;
                for (int j = 0; j < read; j++) {
                    sum += Math.abs(block[j]);
                }
                // The mean magnitude divided by 128 falls in 0..1 and is floored at 0.1: 256 bytes
                // summing 16384 give 0.5. read is −1 at end of file, which gives 0.1.
                samples[i] = read > 0 ? Math.max(0.1f, sum / (read * 128f)) : 0.1f;
            }
        } catch (IOException | RuntimeException e) {
            // no readable file: flat bars
        }
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = width / BAR_COUNT;
        // Capped at the full width; a zero or negative maximum shows nothing played. A width of
        // 480 at 25 of 100 gives 120 px.
        float playedTo = maxProgress > 0 ? width * Math.min(1f, progress / maxProgress) : 0f;
        float middle = getPaddingTop() + height / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * slot;
            float half = height * samples[i] / 2f;
            // The bar takes the middle 60% of its slot, and its height is the sample's share of
            // the padded height.
            bar.set(left + slot * 0.2f, middle - half, left + slot * 0.8f, middle + half);
            // A bar counts as played when its centre is within playedTo. With 10 px slots and 120
            // px played, bars 0 to 11 (centres up to 115) are played, and bar 12 (centre 125) is
            // not.
            paint.setColor(left + slot / 2f <= getPaddingLeft() + playedTo ? PLAYED_COLOR : UNPLAYED_COLOR);
            canvas.drawRoundRect(bar, slot / 4f, slot / 4f, paint);
        }
    }
}
