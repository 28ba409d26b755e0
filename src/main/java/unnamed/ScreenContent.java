package unnamed;

import kotlin.jvm.functions.Function4;

/** An animated content's page: it takes the content scope, the page, the composer and a changed mask. */
public interface ScreenContent extends Function4<Object, Object, Object, Object, Object> {
}
