/*
 * Single-operation contract that turns an ItemRequest into a TaskFuture.
 */
package unnamed;

public interface ItemFactory {
    TaskFuture create(ItemRequest request);
}
