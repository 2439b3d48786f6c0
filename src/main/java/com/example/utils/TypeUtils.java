/*
 * Returns a callback's first type argument, from its generic superclass or else its first generic
 * interface; an anonymous RequestCallback<Model> yields Model.
 */
package com.example.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 取回调的第一个泛型参数，即响应模型类型
 */
public class TypeUtils {
    public static Type getType(Object callback) {
        Class<?> clazz = callback.getClass();
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            type = clazz.getGenericInterfaces()[0];
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
