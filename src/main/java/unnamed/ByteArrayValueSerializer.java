/*
 * Converts a ByteArrayValue to and from a sequence of single-byte elements, one per index under
 * the shared descriptor. getSize gives the element count and serialize writes the first size bytes
 * in order. Decoding goes through a ByteArrayAccumulator: toBuilder seeds one from an existing
 * value, and each deserializeInto call appends one byte at its position.
 */
package unnamed;

public final class ByteArrayValueSerializer extends AbstractSerializer {
   public static final ByteArrayValueSerializer INSTANCE = new ByteArrayValueSerializer(ByteArrayTypes.DESCRIPTOR);

   @Override
   public final int getSize(Object value) {
      return ((ByteArrayValue)value).bytes.length;
   }

   @Override
   public final void deserializeInto(FieldReader reader, int index, Object builderArg) {
      ByteArrayAccumulator builder = (ByteArrayAccumulator)builderArg;
      byte value = reader.readByteString(this.descriptor, index).readByte();
      ArrayBuilders.ensureSpace(builder);
      // position is the next free slot; ensureSpace runs first so the post-increment write stays
      // inside buffer.
      builder.buffer[builder.position++] = value;
   }

   @Override
   public final Object toBuilder(Object value) {
      byte[] bytes = ((ByteArrayValue)value).bytes;
      ByteArrayAccumulator builder = new ByteArrayAccumulator();
      builder.buffer = bytes;
      builder.position = bytes.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object defaultValue() {
      byte[] bytes = new byte[0];
      return new ByteArrayValue(bytes);
   }

   @Override
   public final void serialize(FieldWriter writer, Object value, int size) {
      byte[] bytes = ((ByteArrayValue)value).bytes;

      for(int index = 0; index < size; ++index) {
         writer.field(this.descriptor, index).writeByte(bytes[index]);
      }

   }

   public ByteArrayValueSerializer(ElementDescriptor descriptor) {
      super(descriptor);
   }
}
