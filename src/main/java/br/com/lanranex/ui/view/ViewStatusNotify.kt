/*
 * Text view that shows a status message over a solid background colour.
 */
package br.com.lanranex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * A status line: its text on a background colour that tells the state apart.
 */
class ViewStatusNotify @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * color is a resolved ARGB value, not a resource id; the text and the background always change
     * together.
     */
    fun setStatus(text: CharSequence, @ColorInt color: Int) {
        this.text = text
        setBackgroundColor(color)
    }
}
