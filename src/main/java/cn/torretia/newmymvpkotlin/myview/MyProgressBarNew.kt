/*
 * Draws a three-layer progress ring: a wide pale outer track, a thin ring inside it, and a
 * progress arc drawn last on top. The arc starts at the bottom and sweeps clockwise in proportion
 * to showData over maxData. Each oval's inset is derived from the outer stroke width, so the three
 * strokes overlap by fixed amounts. setShowData triggers a redraw, while setMaxData only stores
 * its value.
 */
package cn.torretia.newmymvpkotlin.myview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MyProgressBarNew : View {
    private val mPaint = Paint()
    private val mPaint1 = Paint()
    private val mPaintProgress = Paint()
    private var showData=25f
    private var maxData=100f
    /**
     * Outer track width, and also the base for every oval inset.
     */
    private var mPaintStrokeWidth=60f
    private var mPaintStrokeWidth1=20f
    private var mPaintStrokeWidth2=45f

    constructor(context: Context) : super(context) {
        initPaint()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    private fun initPaint() {
        mPaint.let {
            it.color= Color.parseColor("#FFE6F8EE")
            it.strokeWidth= mPaintStrokeWidth
            it.style= Paint.Style.STROKE
            it.isAntiAlias= true
            it.strokeCap= Paint.Cap.ROUND
        }
        mPaint1.let {
            it.color= Color.parseColor("#FFB5EED3")
            it.strokeWidth= mPaintStrokeWidth1
            it.style= Paint.Style.STROKE
            it.isAntiAlias= true
            it.strokeCap= Paint.Cap.ROUND
        }
        mPaintProgress.let {
            it.color= Color.parseColor("#FF16D78C")
            it.strokeWidth= mPaintStrokeWidth2
            it.style= Paint.Style.STROKE
            it.isAntiAlias= true
            it.strokeCap= Paint.Cap.ROUND
        }
    }


    fun setShowData( showData:Number){
        this.showData=showData.toFloat()
        invalidate()
    }
    /**
     * Does not invalidate; set it before setShowData so the redraw uses it.
     */
    fun setMaxData( maxData:Number){
        this.maxData=maxData.toFloat()

    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if(canvas==null)return

        // Inset 60 with width 60, so the track covers 30 to 90 pixels in from each edge.
        canvas.drawArc(
            RectF(
                mPaintStrokeWidth,
                mPaintStrokeWidth,

                    (width - mPaintStrokeWidth),(height - mPaintStrokeWidth)
            ),
            90f,
            360f,
            false,
            mPaint)
        // Inner rings are inset relative to the outer stroke width
        canvas.drawArc(
                RectF(
                        (2*mPaintStrokeWidth-30),
                        (2*mPaintStrokeWidth-30),

                        width - (2*mPaintStrokeWidth-30),height - (2*mPaintStrokeWidth-30)
                ),
                90f,
                360f,
                false,
                mPaint1)

        // Rounds degrees per unit to two decimals, with '.' as the separator so toFloat parses it;
        // a new formatter is built on each draw.
        val  degreesPerUnit= DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(360F/maxData).toFloat()
        // Inset 2*60-35 = 85 with width 45 covers 62.5 to 107.5 pixels in. Where it sweeps, this
        // fully hides the thin ring (inset 90, width 20, so 80 to 100) and overlaps the track.
        canvas.drawArc(
                RectF(
                        (2*mPaintStrokeWidth-35),
                        (2*mPaintStrokeWidth-35),
                    width - (2*mPaintStrokeWidth-35),height - (2*mPaintStrokeWidth-35)
                ),
                90f,
                showData*degreesPerUnit,
                false,
                mPaintProgress
            )
    }


}
