package io.fenteno.storage.userData

/**
 * The kind of value a user attribute holds (see PLYUserAttributeValue.type).
 */
@kotlinx.serialization.Serializable
enum class PLYUserAttributeType {
    STRING,
    BOOLEAN,
    INT,
    FLOAT,
    DATE,
    INSTANT,
    STRING_ARRAY,
    INT_ARRAY,
    FLOAT_ARRAY,
    BOOLEAN_ARRAY
}
