/*
 * Label that positions itself horizontally over a seek bar by setting its own left margin.
 * onMeasure records a width once, and attachToSeekBar combines that width with the bar's paddings,
 * progress fraction and thumb width to compute the margin. It then clamps the margin so the text
 * stays inside the bar's padded area and applies it through one reused LinearLayout.LayoutParams
 * instance. The view is therefore meant to sit inside a LinearLayout.
 */
package com.zensatec.mytuber.ui.main.cus.view.thumb_text_seekbar;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.math.MathUtils;

import com.zensatec.mytuber.bplayer.util.WLog;

public class ThumbTextView extends AppCompatTextView {
    public final LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Width taken from the first measure spec that has a non-zero size and never updated
     * afterwards; it stays zero until then.
     */
    public int measuredWidth = 0;


    public ThumbTextView(Context context) {
        super(context, null);
    }

    public ThumbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measuredWidth == 0) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
    }

    // Moves the text along the seek bar so it follows the thumb, kept within the bar's bounds
    public void attachToSeekBar(SeekBar seekBar) {
        String text = getText().toString();
        // With no text there is nothing to measure, so the current position is kept.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (seekBar == null){
            return;
        }
        TextPaint paint = getPaint();
        float contentWidth = paint.measureText(text);
        int maxWidth = measuredWidth - seekBar.getPaddingStart() - seekBar.getPaddingEnd();
        int minLimit = seekBar.getPaddingLeft();
        // Largest margin that keeps the whole text to the left of the bar's end padding.
        int maxLimit = (int) (measuredWidth - contentWidth - seekBar.getPaddingEnd());
        float progressPercent = (float) (seekBar.getProgress() * 1.0 / seekBar.getMax());
        // Example: width 500, paddings 20 and 20, text 40 wide, thumb 30 wide and progress 50 of
        // 100 give maxWidth 460 and margin 460*0.5-20-15 = 195. So pos = 20+195 = 215, which is
        // inside [20, 440].
        int margin = (int) (maxWidth * progressPercent - contentWidth / 2.0 - seekBar.getThumb().getBounds().width() / 2.0);
         int maxPos = minLimit+margin;
         int pos = MathUtils.clamp( maxPos, minLimit, maxLimit);


        WLog.logFormat("attachToSeekBar sb padleft = %d, padright =%d",
                seekBar.getPaddingStart(),
                seekBar.getPaddingEnd());

        WLog.logFormat("attachToSeekBar width = %d, contentWidth =%f",
                measuredWidth,
                contentWidth);

        WLog.logFormat("attachToSeekBar minLimit = %d, maxLimit =%d",
                minLimit,
               maxLimit);




        // The shared params object is mutated, and setting it again makes the parent lay the label
        // out at the new margin.
        marginLayoutParams.setMargins(pos, 0, 0, 0);
        setLayoutParams(marginLayoutParams);
    }
}
