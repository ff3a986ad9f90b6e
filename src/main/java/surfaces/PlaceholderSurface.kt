package surfaces

import androidx.camera.core.impl.E_2

/** A surface that only stands in for a real one, such as while a session is released. */
class PlaceholderSurface : E_2()
