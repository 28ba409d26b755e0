/*
 * Three stages, Initial, Main and Final, whose ordinals follow this declaration order.
 */
package unnamed;

public enum StartupStage {
    Initial,
    Main,
    Final
}
