package br.gov.bradebex.esus.sync.common.api;

import java.lang.reflect.Field;

/**
 * Builds the structure that converts one transport field to its data field and back.
 */
public abstract class TransportFieldParser<T, D> {

	protected abstract <TV, DV> TransportFieldStructure<T, TV, D, DV> newTransportFieldStructure( Field transportField, TransportField annotationTransport, TransportConverter transportConverter );

}
