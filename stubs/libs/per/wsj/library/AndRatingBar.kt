// Stand-in for AndRatingBar (per.wsj.library), which is not served here: a plain RatingBar.
package per.wsj.library

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

class AndRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RatingBar(context, attrs)
