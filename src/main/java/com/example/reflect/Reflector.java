/*
 * Reads a static field by class name and field name through reflection, with setAccessible so
 * private fields can be read too.
 */
package com.example.reflect;

import java.lang.reflect.Field;

/**
 * 反射读取类的静态字段
 */
public class Reflector {
    private final String className;

    private Reflector(String className) {
        this.className = className;
    }

    public static Reflector with(String className) {
        return new Reflector(className);
    }

    public Object get(String fieldName) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        // A null target works only for static fields; an instance field throws
        // NullPointerException here.
        return field.get(null);
    }
}
