/*
 * Unchecked error of the bean layer, thrown when no bean field matches a transport field; each
 * constructor delegates to TransportException.
 */
package br.gov.bradebex.esus.sync.common.api.bean.exception;

import br.gov.bradebex.esus.sync.common.api.exception.TransportException;

public class BeanTransportException extends TransportException {

	private static final long serialVersionUID = 1L;

	public BeanTransportException() {
		super();
	}

	public BeanTransportException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public BeanTransportException(String detailMessage) {
		super(detailMessage);
	}

	public BeanTransportException(Throwable throwable) {
		super(throwable);
	}

}
