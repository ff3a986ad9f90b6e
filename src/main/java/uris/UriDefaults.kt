package uris

import android.net.Uri

object UriDefaults {
    /** The base that relative reply links resolve against: none by default. */
    val baseUri: Uri = Uri.EMPTY
}
