/*
 * Has no fields; only the act of posting it carries meaning.
 */
package lib.app.module.event;

public class ClearEvent {
}
