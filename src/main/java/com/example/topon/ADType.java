/*
 * Declares an enum type with no constants, so it has no values.
 */
package com.example.topon;

public enum ADType {
    ;
}
