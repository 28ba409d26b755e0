package unnamed;

/** Stands in for the UI toolkit: the factory of layout nodes under the name some screens take it by. */
public class NodeFactory extends NodeConstructor implements zk1 {
}
