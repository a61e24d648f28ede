/*
 * Draws a circular progress ring: a full circle in the track paint, then an arc in the progress
 * paint that starts at the bottom of the view and sweeps clockwise in proportion to showData over
 * maxData. One stroke width sets both paints and the oval's inset. The setters store state that
 * onDraw reads on each redraw.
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

class MyProgressBar : View {
    private val mPaint = Paint()
    private val mPaintProgress = Paint()
    private var showData=25f
    private var maxData=100f
    private var mPaintStrokeWidth=25f
    /**
     * Oval inset on every side; a stroke straddles its path by half its width, so this inset keeps
     * the ring inside the view.
     */
    private var paddingAll=mPaintStrokeWidth
    private val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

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
            it.color= Color.parseColor("#FF90EBB5")
            it.strokeWidth= mPaintStrokeWidth
            it.style= Paint.Style.STROKE
            it.isAntiAlias= true
            it.strokeCap= Paint.Cap.ROUND
        }
        mPaintProgress.let {
            it.color= Color.parseColor("#FFFFFFFF")
            it.strokeWidth= mPaintStrokeWidth
            it.style= Paint.Style.STROKE
            it.isAntiAlias= true
            it.strokeCap= Paint.Cap.ROUND
        }
    }
    fun setPaintSize(  mPaintStrokeWidth:Float){
        paddingAll=mPaintStrokeWidth
        mPaint.strokeWidth=mPaintStrokeWidth
        mPaintProgress.strokeWidth=mPaintStrokeWidth
        invalidate()
    }

    /**
     * Returns this for chaining; it does not invalidate, so new colors appear on the next redraw.
     */
    fun setColor(color:String="#FF90EBB5",colorProgress:String="#FFFFFFFF"):MyProgressBar{
        mPaint.color=Color.parseColor(color)
        mPaintProgress.color=Color.parseColor(colorProgress)
        return this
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

        val oval=RectF(paddingAll, paddingAll, width - paddingAll, height - paddingAll)
        canvas.drawArc(
                oval,
                90f,
                360f,
                false,
                mPaint)

        // Rounded to two decimals, with '.' from the US symbols so toFloat parses it: maxData 100
        // gives 3.60, so showData 25 sweeps 90 degrees.
        val  degreesPerUnit= decimalFormat.format(360F/maxData).toFloat()
        canvas.drawArc(
               oval,
                90f,
                showData*degreesPerUnit,
                false,
                mPaintProgress
            )
    }

    val percentage:Double get() {
        // Rounds the ratio first, then scales it: 25 of 100 gives 0.25, then 25.0.
        return decimalFormat.format(showData/maxData).toDouble()*100
    }
}
