/*
 * One-method contract that turns a ProviderRequest into an untyped result.
 */
package unnamed;

/* Result provider */
public interface ResultProvider {
    Object provide(ProviderRequest request);
}
