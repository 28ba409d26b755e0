/*
 * Builds and caches one schema per message class in a ConcurrentHashMap keyed by class. On a miss
 * it checks the class type and asks the factory for the class's layout. It then picks one of four
 * forms from flag bit 2 and from whether the class extends MessageBase: ProtoSchema with the
 * modern or legacy factory, or SchemaBuilder with lite or full components. The result is stored
 * with putIfAbsent, so threads racing on the same class all return the first stored schema.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
   public static final SchemaRegistry INSTANCE = new SchemaRegistry();
   public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
   public final SchemaFactoryHolder factory = new SchemaFactoryHolder((byte)0);

   public final SchemaHandle getSchema(Class messageType) {
      Validation.checkNotNull(messageType, "messageType");
      ConcurrentHashMap schemaCache = this.schemaCache;
      SchemaHandle schema = (SchemaHandle)schemaCache.get(messageType);
      if (schema == null) {
         Class baseClass = MessageClasses.baseClass;
         // A class outside MessageBase is rejected only when baseClass is set and the class does
         // not extend it; with baseClass null, any class passes.
         if (!MessageBase.class.isAssignableFrom(messageType) && baseClass != null && !baseClass.isAssignableFrom(messageType)) {
            CoroutineErrors.illegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            return null;
         }

         MessageLayout info = ((LayoutFactory)this.factory.delegate).createMessageInfo(messageType);
         SchemaHandle created;
         // Flag bit 2 selects the ProtoSchema form.
         if ((info.flags & 2) == 2) {
            if (MessageBase.class.isAssignableFrom(messageType)) {
               created = new ProtoSchema(MessageClasses.modernFactory, ExtensionHandlers.liteSchema, info.fieldArray);
            } else {
               MessageInfoSource legacyFactory = MessageClasses.legacyFactory;
               ExtensionHandler fullSchema = ExtensionHandlers.fullSchema;
               if (fullSchema == null) {
                  CoroutineErrors.illegalState("Protobuf runtime is not correctly loaded.");
                  return null;
               }

               created = new ProtoSchema(legacyFactory, fullSchema, info.fieldArray);
            }
         } else if (MessageBase.class.isAssignableFrom(messageType)) {
            // The lite path passes an extension handler only when the syntax is not 1, and null
            // otherwise.
            created = SchemaBuilder.create(info, FieldMappers.liteFieldMapper, Accessors.liteAccessor, MessageClasses.modernFactory, FloatUtils.syntaxOf(info.getSyntax()) != 1 ? ExtensionHandlers.liteSchema : null, ExtensionSet.liteSet);
         } else {
            FieldMapper fieldMapper = FieldMappers.fieldMapper;
            Accessor accessor = Accessors.accessor;
            MessageInfoSource legacyFactory = MessageClasses.legacyFactory;
            ExtensionHandler fullSchema;
            // The full path likewise skips extensions for syntax 1, and needs fullSchema loaded
            // for any other syntax.
            if (FloatUtils.syntaxOf(info.getSyntax()) != 1) {
               fullSchema = ExtensionHandlers.fullSchema;
               if (fullSchema == null) {
                  CoroutineErrors.illegalState("Protobuf runtime is not correctly loaded.");
                  return null;
               }
            } else {
               fullSchema = null;
            }

            created = SchemaBuilder.create(info, fieldMapper, accessor, legacyFactory, fullSchema, ExtensionSet.fullSet);
         }

         // A thread that loses the race drops its own schema and returns the one already stored.
         SchemaHandle existing = (SchemaHandle)schemaCache.putIfAbsent(messageType, created);
         if (existing != null) {
            return existing;
         }
         return created;
      }

      return schema;
   }
}
