/*
 * Contract for a resettable provider that hands out read and write value functions, a session,
 * retry and timeout counts, and a header map.
 */
package unnamed;

import java.util.Map;

public interface DataProvider {

    void reset();

    ValueFunction getReadAction();

    ValueFunction getWriteAction();

    ProviderSession getSession();

    int getRetryCount();

    int getTimeout();

    Map getHeaders();
}
