/*
 * An empty class with no fields or methods, so its instances carry no data beyond their type.
 */
package com.pelmevex.app27848.entity.cmd;

public class UpdateUserInfoEvent {
}
