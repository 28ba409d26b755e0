/*
 * Final subclass of Base that adds no members, so all behaviour comes from Base.
 */
package unnamed;

public final class LiveStreamLoader extends Base {}
