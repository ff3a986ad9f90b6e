package overlay

import android.content.Context
import android.graphics.RectF
import android.view.View

/** A view that draws layers within its padded area, rotated by its [config]'s rotation. */
class OverlayView(context: Context, val config: Config) : View(context) {
    /** Set while a layer is being placed. */
    var updating = false

    /** The area inside the padding. */
    fun getDrawBounds(): RectF? = RectF(
        paddingLeft.toFloat(),
        paddingTop.toFloat(),
        (width - paddingRight).toFloat(),
        (height - paddingBottom).toFloat()
    )

    class Config(val rotation: Int)

    companion object {
        /** Places [layer] within [bounds], rotated by [rotation] degrees about the pivot. */
        fun placeLayer(layer: Layer, painter: Painter?, bounds: RectF, rotation: Int, pivotX: Float, pivotY: Float) {
            layer.bounds = RectF(bounds)
            layer.rotation = rotation
            layer.pivotX = pivotX
            layer.pivotY = pivotY
            layer.painter = painter
        }
    }
}
