package unnamed;

/**
 * Three policies, NONE, ALL_JSON_OBJECTS and POLYMORPHIC, that carry no data of their own.
 */
public enum TypeInfoPolicy {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    TypeInfoPolicy() {
    }
}
