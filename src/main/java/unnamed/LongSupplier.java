package unnamed;

/** Stand-in: a long supplier (LongProvider) under the name PageContent keeps its state by. */
public interface LongSupplier extends LongProvider {
}
