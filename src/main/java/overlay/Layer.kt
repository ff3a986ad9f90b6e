package overlay

import android.graphics.RectF

/** A layer of the overlay, as [OverlayView.placeLayer] placed it. */
class Layer {
    var bounds: RectF? = null
    var rotation = 0
    var pivotX = 0f
    var pivotY = 0f
    var painter: Painter? = null
}
