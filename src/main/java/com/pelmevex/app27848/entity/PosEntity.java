/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.pelmevex.app27848.entity;

public class PosEntity {
}
