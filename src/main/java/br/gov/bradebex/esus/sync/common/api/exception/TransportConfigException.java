/*
 * Signals a configuration problem; it carries only a message, never a cause.
 */
package br.gov.bradebex.esus.sync.common.api.exception;

public class TransportConfigException extends TransportException {

	private static final long serialVersionUID = 1L;

	public TransportConfigException(String detailMessage) {
		super(detailMessage);
	}

}
