/*
 * Builds a transport factory whose field parser maps transport fields onto fields of a plain bean
 * class, and whose default adapter list gains a pass-through adapter after the inherited defaults.
 */
package br.gov.bradebex.esus.sync.common.api.bean;

import br.gov.bradebex.esus.sync.common.api.TransportFactoryToClass;
import br.gov.bradebex.esus.sync.common.api.TransportFieldAdapterFactory;
import br.gov.bradebex.esus.sync.common.api.TransportFieldParser;
import br.gov.bradebex.esus.sync.common.api.bean.adapter.BeanFieldAdapterCommonFactory;

import java.util.List;

public class BeanFactory<T, D> extends TransportFactoryToClass<T, D> {

	/**
	 * Private, so instances come only from the getInstance methods.
	 */
	private BeanFactory() {
		super();
	}

	@Override
	public TransportFieldParser<T, D> getFieldParser( Class<T> transportClass, Class<D> dataClass ) {
		return new BeanFieldParser<T, D>( dataClass );
	}

	public static BeanFactory getInstance() {
		return new BeanFactory();
	}
	
	/**
	 * Creates a new factory and copies the given factory's configuration into it through the
	 * inherited set method.
	 */
	public static BeanFactory getInstance( BeanFactory beanFactoryToClone ) {
		BeanFactory beanFactory = new BeanFactory();
		beanFactory.set( beanFactoryToClone );
		return beanFactory;
	}


	@Override
	protected void defineDefaultsFieldAdapterFactories(
			List<TransportFieldAdapterFactory> fieldAdapterFactories) {
		// Inherited defaults are added first, so the pass-through adapter factory follows them in
		// the list.
		super.defineDefaultsFieldAdapterFactories(fieldAdapterFactories);
		fieldAdapterFactories.add( new BeanFieldAdapterCommonFactory() );
	}

}
