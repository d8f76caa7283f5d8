/*
 * Checked exception holding only a message, thrown by DtvManager when the service returns no
 * interface.
 */
package app.dtv;

public class DtvException extends Exception {
	private static final long serialVersionUID = 9133580851297116217L;

	public DtvException(String message) {
		super(message);
	}
}
