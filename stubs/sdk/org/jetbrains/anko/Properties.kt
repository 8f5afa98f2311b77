// Stand-in for Anko's view properties (org.jetbrains.anko textResource, imageResource): setting one sets
// the view's text / image from a resource id; reading one is not supported, as in Anko.
package org.jetbrains.anko

import android.widget.ImageView
import android.widget.TextView

var TextView.textResource: Int
    /**
     * Anko's getter throws AnkoException instead.
     */
    @Deprecated("write-only property", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("textResource is write-only")
    set(value) = setText(value)

var ImageView.imageResource: Int
    @Deprecated("write-only property", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("imageResource is write-only")
    set(value) = setImageResource(value)
