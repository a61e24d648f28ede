/*
 * Builds a horizontal title bar from XML attributes: an optional back icon that finishes the
 * hosting Activity, followed by a title TextView that fills the remaining width with its text
 * centered. Every constructor needs an AttributeSet. initView reads and recycles the styled
 * attributes before it creates and adds the child views. Top padding equals the status bar height,
 * which is read from framework resources with a reflection fallback.
 */
package cn.torretia.newmymvpkotlin.myview

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R

class MyTitleLinearLayout : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }

    private lateinit var titleView: TextView
    private lateinit var imageView: ImageView
    /**
     * Any exception during setup is printed and the remaining steps are skipped, so later children
     * are never added.
     */
    private fun initView(attrs: AttributeSet) {
        try {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.MyTitleLinearLayout
            )
            // Defaults when unset: back icon ic_back, black text, 20sp size, icon shown, not bold.
            val titleText = ta.getString(R.styleable.MyTitleLinearLayout_titleText)
            val titleIconID = ta.getResourceId(
                R.styleable.MyTitleLinearLayout_titleIcon,
                R.mipmap.ic_back
            )
            val titleShowTextColor = ta.getColor(
                R.styleable.MyTitleLinearLayout_titleShowTextColor,
                ContextCompat.getColor(context, R.color.black)
            )

            // In pixels, as getDimension gives it; the default is 20sp.
            val titleShowTextSize = ta.getDimension(
                R.styleable.MyTitleLinearLayout_titleTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics))

            val titleIsShowIcon =
                ta.getBoolean(R.styleable.MyTitleLinearLayout_titleIsShowIcon, true)

            val titleIsBold = ta.getBoolean(
                R.styleable.MyTitleLinearLayout_titleIsBold,
                false
            )

            ta.recycle()
            if (titleIsShowIcon) {
                imageView = ImageView(context)
                imageView.setImageResource(titleIconID)
                // The cast requires the layout's context to be an Activity.
                imageView.setOnClickListener {
                    (context as Activity).finish()
                }
                addView(imageView)
            }
            // Weight 1 in a horizontal row gives the title all the width left after the icon, so
            // Gravity.CENTER centers the text in that space.
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )

            titleView = TextView(context)
            titleView.layoutParams = layoutParams
            titleView.text = titleText
            titleView.gravity = Gravity.CENTER
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleShowTextSize)

            if (titleIsBold) {
                titleView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            }
            titleView.setTextColor(titleShowTextColor)
            addView(titleView)

            // Padding is in raw pixels; the top value leaves room for the status bar.
            setPadding(50, statusBarHeight, 50, 40)
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTitleView(): TextView {
        return titleView
    }

    /**
     * imageView is lateinit and set only when titleIsShowIcon is true; otherwise this getter
     * throws UninitializedPropertyAccessException.
     */
    fun getImageView(): ImageView {
        return imageView
    }

    /**
     * Recomputed on every read; returns 0 if both lookups fail.
     */
    private val statusBarHeight: Int
        private get() {
            var result = 0
            var resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the name is not found, so only a positive id is read.
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            if (result == 0) {
                // Fall back to the internal dimen resource via reflection
                try {
                    // Reads the id from the framework's internal dimen class by reflection, then
                    // resolves it to pixels; any failure is printed and leaves the result at 0.
                    val c = Class.forName("com.android.internal.R\$dimen")
                    val obj = c.newInstance()
                    val field = c.getField("status_bar_height")
                    val x = field[obj] as Int
                    result = context.resources.getDimensionPixelSize(x)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            return result
        }

}
