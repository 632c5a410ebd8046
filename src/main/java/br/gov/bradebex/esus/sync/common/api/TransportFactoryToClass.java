/*
 * Maps annotated transports to new data objects and back by reflection. Each call creates the
 * target through its no-argument constructor and asks the subclass for a field parser. It then
 * walks the transport's TransportField fields, giving each a fresh structure and an adapter, and
 * runs it in the requested direction. Adapter factories come from the construction hook,
 * addFieldAdapterFactory or set. Adapters are cached per instance under the chosen factory's key.
 */
package br.gov.bradebex.esus.sync.common.api;

import br.gov.bradebex.esus.sync.common.api.exception.TransportParseException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts transports, whose fields carry TransportField, to new instances of a data class and back.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class TransportFactoryToClass<T, D> implements TransportConverter<T, D> {

	// List order matters only on equal priority, where the earlier factory wins.
	private List<TransportFieldAdapterFactory> fieldAdapterFactories = new ArrayList<TransportFieldAdapterFactory>();

	// Shared by every transport class this instance converts, so equal keys from different classes
	// yield one adapter.
	private final Map<String, TransportFieldAdapter> adapters = new HashMap<String, TransportFieldAdapter>();

	public TransportFactoryToClass() {
		defineDefaultsFieldAdapterFactories( fieldAdapterFactories );
	}

	// Runs inside the base constructor, before subclass field initializers, so overrides should
	// rely only on the list argument.
	protected void defineDefaultsFieldAdapterFactories( List<TransportFieldAdapterFactory> fieldAdapterFactories ) {
	}

	public abstract TransportFieldParser<T, D> getFieldParser( Class<T> transportClass, Class<D> dataClass );

	/**
	 * Takes the other factory's adapter factories in place of its own.
	 */
	public void set( TransportFactoryToClass<T, D> other ) {
		// Copies the list, so later additions to either factory do not reach the other; the
		// adapter cache is not copied.
		fieldAdapterFactories = new ArrayList<TransportFieldAdapterFactory>( other.fieldAdapterFactories );
	}

	public void addFieldAdapterFactory( TransportFieldAdapterFactory fieldAdapterFactory ) {
		fieldAdapterFactories.add( fieldAdapterFactory );
	}

	@Override
	public D toData( T transport, Class<D> dataClass ) {
		D data = newInstance( dataClass );
		convert( transport, data, true );
		return data;
	}

	@Override
	public T toTransport( D data, Class<T> transportClass ) {
		T transport = newInstance( transportClass );
		convert( transport, data, false );
		return transport;
	}

	private void convert( T transport, D data, boolean toData ) {
		Class<T> transportClass = (Class<T>) transport.getClass();
		TransportFieldParser<T, D> parser = getFieldParser( transportClass, (Class<D>) data.getClass() );
		// Only fields declared on the transport class itself are visited; inherited fields are
		// skipped.
		for ( Field field : transportClass.getDeclaredFields() ) {
			TransportField annotation = field.getAnnotation( TransportField.class );
			if ( annotation == null ) {
				continue;
			}
			TransportFieldStructure structure = parser.newTransportFieldStructure( field, annotation, this );
			structure.setTransportField( field );
			structure.setAdapter( getAdapter( field, transportClass, annotation ) );
			if ( toData ) {
				structure.toData( transport, data );
			} else {
				structure.toTransport( data, transport );
			}
		}
	}

	/**
	 * The adapter of the accepting factory with the smallest priority, created once per cache key.
	 */
	private TransportFieldAdapter getAdapter( Field field, Class<?> transportClass, TransportField annotation ) {
		TransportFieldAdapterFactory chosen = null;
		for ( TransportFieldAdapterFactory factory : fieldAdapterFactories ) {
			// Example: accepting factories of priority 5 then 0 end at 0, while two accepting at
			// priority 0 keep the first.
			if ( ( chosen == null || factory.getPriority() < chosen.getPriority() ) && factory.isTo( field, transportClass, annotation, this ) ) {
				chosen = factory;
			}
		}
		String key = chosen.getKeyForCacheAdapter( field, transportClass, annotation );
		TransportFieldAdapter adapter = adapters.get( key );
		if ( adapter == null ) {
			adapter = chosen.createAdapter( field, transportClass, annotation, this );
			adapters.put( key, adapter );
		}
		return adapter;
	}

	private static <X> X newInstance( Class<X> type ) {
		try {
			// A missing no-argument constructor, or one that throws, becomes a
			// TransportParseException.
			return type.getDeclaredConstructor().newInstance();
		} catch ( Exception e ) {
			throw new TransportParseException( "Erro ao instanciar a classe " + type.getName(), e );
		}
	}

}
