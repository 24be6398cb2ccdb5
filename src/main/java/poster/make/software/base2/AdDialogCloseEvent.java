/*
 * Empty marker event posted when a full-screen ad request is skipped.
 */
package poster.make.software.base2;

public class AdDialogCloseEvent {

}
