/*
 * Declares four empty final classes with no fields or methods; they exist only as distinct type
 * names and carry no state.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names ComposeBlockLambda (a restart lambda of a
 * composable the first commit lacks) keeps as argument types; which Compose types they stood for
 * can't be told from it. Nothing makes a ComposeBlockLambda.
 */
final class ArrangementSpec {}

final class AlignSpec {}

final class FlingConfig {}

final class ActionFlow {}
