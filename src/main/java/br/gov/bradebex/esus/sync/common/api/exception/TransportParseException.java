/*
 * Wraps a reflective failure during conversion; its only constructor takes the underlying cause.
 */
package br.gov.bradebex.esus.sync.common.api.exception;

public class TransportParseException extends TransportException {

	private static final long serialVersionUID = 1L;

	public TransportParseException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
