package br.gov.bradebex.esus.sync.common.api;

import java.lang.reflect.Field;

/**
 * Creates the adapter of the transport fields it accepts. Among the factories that accept a field,
 * the one with the smallest priority is used.
 */
public abstract class TransportFieldAdapterFactory<P, TV, DV> {

	private final int priority;

	public TransportFieldAdapterFactory( int priority ) {
		this.priority = priority;
	}

	public int getPriority() {
		return priority;
	}

	public abstract boolean isTo( Field transportField, Class<?> transportClass, TransportField annotationTransport, TransportConverter transportConverter );

	/**
	 * Adapters are created once per key and shared by every field that yields the same key.
	 */
	public abstract String getKeyForCacheAdapter( Field transportField, Class<?> transportClass, TransportField annotationTransport );

	public abstract TransportFieldAdapter<P, TV, DV> createAdapter( Field transportField, Class<?> transportClass, TransportField annotationTransport, TransportConverter transportConverter );

}
