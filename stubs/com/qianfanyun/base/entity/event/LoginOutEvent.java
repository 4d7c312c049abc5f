/* Stand-in for the maker's base-library LoginOutEvent: posted on the app bus when the user logs out. */
package com.qianfanyun.base.entity.event;

public class LoginOutEvent {
}
