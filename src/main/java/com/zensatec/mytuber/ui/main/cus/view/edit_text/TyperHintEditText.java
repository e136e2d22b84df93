package com.zensatec.mytuber.ui.main.cus.view.edit_text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field whose hint types itself out, one character at a time, to show an example of what
 * goes in the field (setUrl).
 */
public class TyperHintEditText extends AppCompatEditText {

    private static final long CHAR_DELAY_MS = 60;

    private CharSequence fullHint = "";
    private int typed;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (typed >= fullHint.length()) return;
            typed++;
            setHint(fullHint.subSequence(0, typed));
            postDelayed(this, CHAR_DELAY_MS);
        }
    };

    public TyperHintEditText(Context context) {
        super(context);
    }

    public TyperHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TyperHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts typing the given example link into the hint, replacing any hint being typed.
     */
    public void setUrl(String url) {
        removeCallbacks(typeNext);
        fullHint = url == null ? "" : url;
        typed = 0;
        setHint("");
        post(typeNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(typeNext);
        super.onDetachedFromWindow();
    }
}
