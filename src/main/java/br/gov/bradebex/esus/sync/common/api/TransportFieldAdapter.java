package br.gov.bradebex.esus.sync.common.api;

/**
 * Converts one field's value between the transport (TV) and the data object (DV). P is the type of
 * the data object that receives the value.
 */
public interface TransportFieldAdapter<P, TV, DV> {

	DV toDataValue( TV transportValue, P parent );

	TV toTransportValue( DV dataValue );

}
