/*
 * Has no fields; posting it is the whole signal to reload.
 */
package lib.app.home.event;

public class ReloadEvent {
}
