/*
 * Each invoke returns a newly generated random UUID string, so every call yields a fresh key; the
 * stored kind is never read here.
 */
package unnamed;

import java.util.UUID;

/** The key the voice launcher registers under (rememberLauncherForActivityResult's saveable key). */
public final class KeyFactory implements ClickAction {
    public final byte kind;

    public KeyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
