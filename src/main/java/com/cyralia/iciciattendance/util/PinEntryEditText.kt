package com.cyralia.iciciattendance.util

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.cyralia.iciciattendance.R

/**
 * The MPIN field: one slot per allowed digit (android:maxLength, 4 by default), each drawn as a
 * line or a background under its character, with the next slot to fill drawn selected. Digits are
 * shown as the mask character (a dot for password input), empty slots as the repeated hint. The
 * text itself is the plain EditText text, so text watchers and data binding see the digits.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val numChars: Int = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH) ?: DEFAULT_LENGTH
    private var animationType = ANIMATION_NONE
    private var characterSpacing: Float
    private var lineStroke: Float
    private var lineStrokeSelected: Float
    private var textBottomPadding: Float
    private var mask: String? = null
    private var repeatedHint: String? = null
    private var slotBackground: Drawable? = null
    private var backgroundIsSquare = false
    private var lineColors: ColorStateList

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val charPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 0..1 while the last typed character animates in; 1 when still. */
    private var lastCharProgress = 1f

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText, 0, 0)
        try {
            animationType = a.getInt(R.styleable.PinEntryEditText_pinAnimationType, ANIMATION_NONE)
            characterSpacing = a.getDimension(R.styleable.PinEntryEditText_pinCharacterSpacing, 24 * density)
            lineStroke = a.getDimension(R.styleable.PinEntryEditText_pinLineStroke, 1 * density)
            lineStrokeSelected = a.getDimension(R.styleable.PinEntryEditText_pinLineStrokeSelected, 2 * density)
            textBottomPadding = a.getDimension(R.styleable.PinEntryEditText_pinTextBottomPadding, 8 * density)
            mask = a.getString(R.styleable.PinEntryEditText_pinCharacterMask)
            repeatedHint = a.getString(R.styleable.PinEntryEditText_pinRepeatedHint)
            slotBackground = a.getDrawable(R.styleable.PinEntryEditText_pinBackgroundDrawable)
            backgroundIsSquare = a.getBoolean(R.styleable.PinEntryEditText_pinBackgroundIsSquare, false)
            lineColors = a.getColorStateList(R.styleable.PinEntryEditText_pinLineColors)
                ?: ColorStateList.valueOf(currentTextColor)
        } finally {
            a.recycle()
        }
        if (mask == null && isPasswordInput()) {
            mask = "\u25CF"
        }
        linePaint.style = Paint.Style.STROKE
        isLongClickable = false
    }

    private fun isPasswordInput(): Boolean {
        val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        return variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            setSelection(end)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Only a character added at the end animates; deletions and whole replacements do not.
        if (animationType != ANIMATION_NONE && lengthAfter > lengthBefore && start + lengthAfter == (text?.length ?: 0)) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = ANIMATION_MS
                addUpdateListener {
                    lastCharProgress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            lastCharProgress = 1f
        }
    }

    override fun onDraw(canvas: Canvas) {
        val chars = text?.toString() ?: ""
        val available = (width - paddingLeft - paddingRight).toFloat()
        val slotWidth = ((available - characterSpacing * (numChars - 1)) / numChars).coerceAtLeast(0f)
        val bottom = (height - paddingBottom).toFloat()
        charPaint.textSize = textSize
        charPaint.typeface = typeface
        charPaint.textAlign = Paint.Align.CENTER
        for (i in 0 until numChars) {
            val left = paddingLeft + i * (slotWidth + characterSpacing)
            val right = left + slotWidth
            val selected = isFocused && i == chars.length.coerceAtMost(numChars - 1)
            val state = if (selected) intArrayOf(android.R.attr.state_selected, android.R.attr.state_focused) else intArrayOf()
            val background = slotBackground
            if (background != null) {
                val top = if (backgroundIsSquare) bottom - slotWidth else paddingTop.toFloat()
                background.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                background.state = state
                background.draw(canvas)
            } else {
                linePaint.color = lineColors.getColorForState(state, lineColors.defaultColor)
                linePaint.strokeWidth = if (selected) lineStrokeSelected else lineStroke
                canvas.drawLine(left, bottom, right, bottom, linePaint)
            }
            val centre = left + slotWidth / 2
            val baseline = bottom - textBottomPadding
            if (i < chars.length) {
                val shown = mask ?: chars[i].toString()
                charPaint.color = currentTextColor
                if (i == chars.length - 1 && lastCharProgress < 1f) {
                    when (animationType) {
                        ANIMATION_POP_IN -> {
                            charPaint.textSize = textSize * lastCharProgress
                            canvas.drawText(shown, centre, baseline, charPaint)
                            charPaint.textSize = textSize
                        }
                        else -> canvas.drawText(shown, centre, baseline + (height - baseline) * (1 - lastCharProgress), charPaint)
                    }
                } else {
                    canvas.drawText(shown, centre, baseline, charPaint)
                }
            } else if (!repeatedHint.isNullOrEmpty()) {
                charPaint.color = currentHintTextColor
                canvas.drawText(repeatedHint!!, centre, baseline, charPaint)
            }
        }
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        private const val DEFAULT_LENGTH = 4
        private const val ANIMATION_NONE = -1
        private const val ANIMATION_POP_IN = 0
        private const val ANIMATION_MS = 200L
    }
}
