/*
 * Thin wrappers over androidx.lifecycle's viewModelScope and kotlinx.coroutines' isActive. scopeOf
 * and a are further names for viewModelScope, so all three return the lifecycle library's scope of
 * the same view model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** A view model's scope and a scope's state, from androidx.lifecycle and kotlinx.coroutines. */
public final class ScopeUtils {
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * True while the scope's job is active, and also true when its context has no job at all.
     */
    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** The view model's scope under the name StateResetAction calls it by (player area). */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    // the view model's scope under the name SwitchTask2 calls it by.
    public static CoroutineScope a(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }
}
