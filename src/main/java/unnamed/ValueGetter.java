package unnamed;

/**
 * Reads one int from the given state; the byte picks which value.
 */
public final class ValueGetter implements w71 {
    public final byte $opcode_or_ordinal;
    public final yu1 source;

    public ValueGetter(yu1 channelSource, byte b) {
        this.$opcode_or_ordinal = b;
        this.source = channelSource;
    }

    @Override
    public final Object b() {
        switch (this.$opcode_or_ordinal) {
            // Byte 0 reads field o of g(); every other byte reads k from the current value of f.
            case 0:
                return this.source.g().o;
            default:
                return ((tu1) this.source.f.getValue()).k;
        }
    }
}
