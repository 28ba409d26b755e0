package unnamed;

/**
 * A function of five arguments.
 */
public interface QuintFunction extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
