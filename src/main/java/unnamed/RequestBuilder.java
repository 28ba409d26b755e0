/*
 * getValue builds the ViewModelLazy once and reuses it afterwards. All four public fields must
 * therefore be set before the first getValue. Changes made after that call are never seen.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * An activity's view model, made on first use (androidx.lifecycle's ViewModelLazy): the class and
 * the producers of its store, factory and creation extras are set before getValue.
 */
public final class RequestBuilder {
    public KClass viewModelClass;
    public Function0 storeProducer;
    public Function0 factoryProducer;
    public Function0 extrasProducer;
    private ViewModelLazy lazy;

    public ViewModel getValue() {
        if (lazy == null) {
            lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        }
        return lazy.getValue();
    }

    // SwitchTask2's kind 0 reads a state under this name (its body is not in the first commit).
    Object p;
}
