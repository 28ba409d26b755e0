package unnamed;

/** A node factory (NodeFactory) under the short name some settings files take it by; NodeFactory implements it. */
public interface zk1 {
}
