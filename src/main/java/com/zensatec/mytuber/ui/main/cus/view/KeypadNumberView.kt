/*
 * A four-digit PIN keypad with ten digit keys, a reset button and a PIN display. Digits from taps
 * or from appendText go into pinBuffer, and each change is redrawn on pinInput. Taps also go to
 * IPinCodeListener: once for each digit, and once with the whole PIN when it reaches four
 * characters. The clearOnDelete flag chooses whether reset empties the buffer or removes only the
 * last character.
 */
package com.zensatec.mytuber.ui.main.cus.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.KeypadNumberLayoutBinding

class KeypadNumberView :  ConstraintLayout, View.OnClickListener {
    lateinit var binding: KeypadNumberLayoutBinding
    /**
     * Only onClick checks this limit; appendText adds text without checking it.
     */
    private val maxPinSize = 4
    val pinBuffer = StringBuilder()
    private var clearOnDelete = true
    private var pinCodeListener: IPinCodeListener? = null
    var ready=false
    /**
     * Set by appendText and passed with every tapped digit to onPinSubmitted.
     */
    var currentApp = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * The result is truncated toward zero, so 10 dp at density 2.75 gives 27.5, which becomes 27.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * The binding must be inflated before the listeners and style can reach its children. The
     * typed array is recycled only after clearOnDelete has been read from it.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.KeypadNumberView)

        binding = KeypadNumberLayoutBinding.inflate(LayoutInflater.from(context),this,true)
        binding.number0.root.setOnClickListener(this)
        binding.number1.root.setOnClickListener(this)
        binding.number2.root.setOnClickListener(this)
        binding.number3.root.setOnClickListener(this)
        binding.number4.root.setOnClickListener(this)
        binding.number5.root.setOnClickListener(this)
        binding.number6.root.setOnClickListener(this)
        binding.number7.root.setOnClickListener(this)
        binding.number8.root.setOnClickListener(this)
        binding.number9.root.setOnClickListener(this)
        applyStyle()

        // When the layout does not set this attribute, reset clears the whole PIN.
        clearOnDelete = a.getBoolean(R.styleable.KeypadNumberView_clearOnDelete, true)
        setDeleteListener()
        updateDisplay()
        a.recycle()
    }

    fun setClearOnDelete(clear: Boolean) {
        clearOnDelete = clear
        setDeleteListener()
    }

    private fun updateDisplay() {
        binding.pinInput.setText(pinBuffer)
    }

    fun clearPin() {
        pinBuffer.clear()
        updateDisplay()
    }

    /**
     * Runs on the main thread after delay milliseconds. The optional function runs only after the
     * buffer and display have been cleared.
     */
    fun clearPinDelayed(delay:Long, function: (() -> Unit)? = null) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
            pinBuffer.clear()
            updateDisplay()
                function?.invoke()
        }, delay)

    }

    fun appendText(text: String,packageName: String)  {
        currentApp = packageName
        pinBuffer.append(text)
        updateDisplay()
    }

    private fun applyStyle()  {
        val resources = resources

        val softBlue = ResourcesCompat.getColor(resources, R.color.soft_blue, null)

        binding.pinInput.setItemRadius(resources.getDimensionPixelSize(com.dallavan.core.R.dimen.pin_item_spacing))

        binding.pinInput.setPasswordHidden(true)
        binding.pinInput.setLineColor(softBlue);
        binding.pinInput.setTextColor(softBlue);
        binding.pinInput.setTextSize(12f)
        binding.pinInput.setItemBackgroundColor(resources.getColor(R.color.pin_item_background, null));
        binding.pinInput.setAnimationEnable(true);
        binding.pinInput.setItemSpacing(resources.getDimensionPixelSize(com.dallavan.core.R.dimen.pin_item_spacing))
    }

    /**
     * clearOnDelete is read at click time. With the flag off, pressing reset on an empty buffer
     * does nothing.
     */
    private fun setDeleteListener()  {
        binding.resetButton.setOnClickListener {
            if (clearOnDelete) {
                clearPin()
            } else if (pinBuffer.isNotEmpty()) {
                pinBuffer.deleteCharAt(pinBuffer.length - 1)
                updateDisplay()
            }
        }
    }

    /**
     * The view is ignored when four characters are already buffered. Otherwise the digit is
     * reported and then appended. For example, if the buffer holds "123" and key 4 is tapped,
     * onPinSubmitted receives "4", the buffer becomes "1234", and onPinTextChanged receives
     * "1234".
     */
    override fun onClick(v: View?)  {
        if (v==null) return

        if (pinBuffer.length == maxPinSize) return
        val number = when(v.id){
            R.id.number_1-> "1"
            R.id.number_2-> "2"
            R.id.number_3-> "3"
            R.id.number_4-> "4"
            R.id.number_5-> "5"
            R.id.number_6-> "6"
            R.id.number_7-> "7"
            R.id.number_8-> "8"
            R.id.number_9-> "9"
            R.id.number_0-> "0"
            else-> ""
        }

        pinCodeListener?.onPinSubmitted(number,currentApp)
        pinBuffer.append(number)
        if (pinBuffer.length == maxPinSize)pinCodeListener?.onPinTextChanged(pinBuffer.toString())
        updateDisplay()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        var size: Int
        // Keys are sized from the height alone. For 1080x1920 portrait, the key size is 1920/7=274
        // and the text size is 274/7=39. For 1920x1080 landscape, the key size is 1080/8=135 and
        // the text size is 19.
        size = if (width < height) {
            height / 7
        } else {
            height / 8
        }
        // All ten key texts are given this same LayoutParams object, so they always share one
        // size.
        val params = binding.number1.numberText.layoutParams
        params.height = size
        params.width = size
        binding.number1.numberText.layoutParams = params
        binding.number2.numberText.layoutParams = params
        binding.number3.numberText.layoutParams = params
        binding.number4.numberText.layoutParams = params
        binding.number5.numberText.layoutParams = params
        binding.number6.numberText.layoutParams = params
        binding.number7.numberText.layoutParams = params
        binding.number8.numberText.layoutParams = params
        binding.number9.numberText.layoutParams = params
        binding.number0.numberText.layoutParams = params
        size = size/7
        // setTextSize with a float takes scaled pixels, so the value here is in sp, not px.
        binding.number1.numberText.textSize = size.toFloat()
        binding.number2.numberText.textSize = size.toFloat()
        binding.number3.numberText.textSize = size.toFloat()
        binding.number4.numberText.textSize = size.toFloat()
        binding.number5.numberText.textSize = size.toFloat()
        binding.number6.numberText.textSize = size.toFloat()
        binding.number7.numberText.textSize = size.toFloat()
        binding.number8.numberText.textSize = size.toFloat()
        binding.number9.numberText.textSize = size.toFloat()
        binding.number0.numberText.textSize = size.toFloat()
    }

    fun setPinCodeListener(pinCodeListener: IPinCodeListener){
        this.pinCodeListener=pinCodeListener
    }
}
