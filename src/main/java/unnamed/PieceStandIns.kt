package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

/*
 * Stand-in: the thinnest Kotlin classes under names that library pieces of the first commit
 * (issues 16 and 18) use and that no first-commit file or served package holds under that name.
 */

/** The holder of a text classifier that TextClassifierWaiter uses: its lock and current classifier; how it makes one is not in the first commit. */
abstract class TextClassifierOwner {
    val entry = Mutex()
    var classifier: TextClassifier? = null

    abstract fun createClassifier(): TextClassifier
}
