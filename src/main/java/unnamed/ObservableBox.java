/*
 * Holds one ObservableValue, created with the instance and never reassigned.
 */
package unnamed;

public final class ObservableBox {
    public final ObservableValue box = new ObservableValue();
}
