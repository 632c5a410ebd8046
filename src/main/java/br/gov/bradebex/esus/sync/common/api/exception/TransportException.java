/*
 * Unchecked root of the transport exceptions, so conversion failures need no throws clauses; the
 * constructors mirror those of RuntimeException.
 */
package br.gov.bradebex.esus.sync.common.api.exception;

public class TransportException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TransportException() {
		super();
	}

	public TransportException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public TransportException(String detailMessage) {
		super(detailMessage);
	}

	public TransportException(Throwable throwable) {
		super(throwable);
	}

}
