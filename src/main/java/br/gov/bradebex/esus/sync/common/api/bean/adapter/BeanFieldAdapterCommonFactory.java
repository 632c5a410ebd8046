/*
 * Supplies the pass-through BeanFieldAdapterCommon for any transport field: isTo accepts every
 * field, and every field maps to one cache key.
 */
package br.gov.bradebex.esus.sync.common.api.bean.adapter;

import br.gov.bradebex.esus.sync.common.api.TransportConverter;
import br.gov.bradebex.esus.sync.common.api.TransportField;
import br.gov.bradebex.esus.sync.common.api.TransportFieldAdapterFactory;

import java.lang.reflect.Field;

public class BeanFieldAdapterCommonFactory<C> extends TransportFieldAdapterFactory<Object, C, C> {

	/**
	 * Largest int value, passed to the base class as this factory's priority.
	 */
	public static final int PRIORITY = Integer.MAX_VALUE;
	
	/**
	 * Returned for every field, so a cache keyed by it can hold one shared adapter.
	 */
	public static final String KEY = BeanFieldAdapterCommon.class.getName();

	public BeanFieldAdapterCommonFactory() {
		super( PRIORITY );
	}

	@Override
	public boolean isTo( Field transportField, Class<?> transportClass, TransportField annotationTransport, TransportConverter transportConverter) {
		return true;
	}

	@Override
	public String getKeyForCacheAdapter( Field transportField, Class<?> transportClass, TransportField annotationTransport ) {
		return KEY;
	}

	@Override
	public BeanFieldAdapterCommon<C> createAdapter( Field transportField, Class<?> transportClass, TransportField annotationTransport, TransportConverter transportConverter ) {
		return new BeanFieldAdapterCommon<C>();
	}

}
