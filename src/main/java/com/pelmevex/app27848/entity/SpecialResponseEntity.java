/*
 * Generic holder for an int code, a msg string and a data payload of type T, all public, with no
 * methods.
 */
package com.pelmevex.app27848.entity;

public class SpecialResponseEntity<T> {

    public int code;
    public String msg;
    public T data;
}
