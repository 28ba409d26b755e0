/*
 * Reads typed field values by field number from a FieldSource or InlineSource, and reports
 * serialized size and writes out. Parameter order differs: some methods take the source first and
 * others the field first, so check each signature when calling.
 */
package unnamed;

public interface FieldReader {
   boolean hasField(int field, FieldSource source);

   String readString(int field, FieldSource source);

   BytesValue readByteString(InlineSource source, int field);

   int readInt32(InlineSource source, int field);

   Object readGroup(FieldSource source, int field, ValueReader reader, Object previous);

   int getSerializedSize(FieldSource source);

   double readDouble(InlineSource source, int field);

   char readChar(InlineSource source, int field);

   float readFloat(InlineSource source, int field);

   byte readByte(InlineSource source, int field);

   short readShort(InlineSource source, int field);

   void writeTo(FieldSource source);

   long readInt64(int field, FieldSource source);

   Object readObject(FieldSource source, int field, ValueReader reader, Object previous);
}
