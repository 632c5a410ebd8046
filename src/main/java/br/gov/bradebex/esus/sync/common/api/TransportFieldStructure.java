/*
 * Moves one field's value between a transport and a data object. The base class reads and writes
 * the transport field by reflection and converts through the adapter, while subclasses read, write
 * and test the data side. Both setters must be called before toData or toTransport.
 */
package br.gov.bradebex.esus.sync.common.api;

import br.gov.bradebex.esus.sync.common.api.util.ReflectionUtil;

import java.lang.reflect.Field;

public abstract class TransportFieldStructure<T, TV, D, DV> {

	private Field transportField;

	private TransportFieldAdapter<D, TV, DV> adapter;

	public void setTransportField(Field transportField) {
		this.transportField = transportField;
	}

	public void setAdapter(TransportFieldAdapter<D, TV, DV> adapter) {
		this.adapter = adapter;
	}

	protected abstract void setValueInData(D data, DV dataValue);

	protected abstract boolean isSetValueInData(D data);

	protected abstract DV getDataValue(D data);

	@SuppressWarnings("unchecked")
	public void toData(T transport, D data) {
		// Runs even when the transport value is null, which the adapter then receives.
		setValueInData( data, adapter.toDataValue( (TV) ReflectionUtil.get( transport, transportField ), data ) );
	}

	/**
	 * Leaves the transport field as it is when the data value is not set.
	 */
	public void toTransport(D data, T transport) {
		if ( isSetValueInData( data ) ) {
			ReflectionUtil.set( transport, transportField, adapter.toTransportValue( getDataValue( data ) ) );
		}
	}

}
