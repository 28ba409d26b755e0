package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.milliseconds

/**
 * Runs [block] with the owner's text classifier. Under the owner's lock a new classifier is
 * created (within 300ms) when none is present or the current one is destroyed; the block itself
 * has 200ms to finish.
 */
class TextClassifierWaiter<T>(
    val owner: TextClassifierOwner,
    val block: suspend (TextClassifier) -> T
) : suspend (CoroutineScope) -> T {
    override suspend operator fun invoke(scope: CoroutineScope): T {
        val classifier = owner.entry.withLock {
            val current = owner.classifier
            // A destroyed classifier is never reused; a new one is created instead.
            if (current != null && !current.isDestroyed) {
                current
            } else {
                // Creation runs under the owner's lock, so concurrent callers create at most one
                // classifier at a time.
                withTimeout(300.milliseconds) { owner.createClassifier() }
            }
        }
        // The 200ms limit covers only the block, not the time spent waiting for the lock or
        // creating the classifier.
        return withTimeout(200.milliseconds) { block(classifier) }
    }
}
