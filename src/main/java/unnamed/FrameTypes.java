package unnamed;

/*
 * Stand-in: the thinnest classes under the names that the compiled continuation frames of issue 17
 * (ResumeContinuation) keep as their saved locals and that no first-commit file or served package
 * holds under that name; only types here.
 */

/* ResumeContinuation's saved node and iterator. */
class LinkedNode {}
class NodeIterator {}
