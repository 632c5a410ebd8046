package br.gov.bradebex.esus.sync.common.api;

/**
 * Converts transports to data objects and back; handed to the field parser and to every adapter
 * factory.
 */
public interface TransportConverter<T, D> {

	D toData( T transport, Class<D> dataClass );

	T toTransport( D data, Class<T> transportClass );

}
