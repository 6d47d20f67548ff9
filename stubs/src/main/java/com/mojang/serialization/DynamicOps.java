// Stand-in for com.mojang.serialization.DynamicOps (DataFixerUpper, Minecraft 1.20.1): what the codecs here need.
package com.mojang.serialization;

/** How to read and build values of one serialized form T (JSON here). */
public interface DynamicOps<T> {
    T empty();
    T emptyMap();
    T createNumeric(Number n);
    T createString(String s);
    T createBoolean(boolean b);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<T> get(T input, String key);
    DataResult<T> mergeToMap(T map, String key, T value);
    <U> U convertTo(DynamicOps<U> outOps, T input);
}
