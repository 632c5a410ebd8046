/*
 * For each annotated transport field, finds the matching field of the bean class and packs it into
 * a BeanFieldStructure. A non-public bean field gets its getter and setter looked up here, so
 * later reads and writes go through those accessors. A public field keeps both accessors null and
 * is accessed directly.
 */
package br.gov.bradebex.esus.sync.common.api.bean;

import br.gov.bradebex.esus.sync.common.api.TransportConverter;
import br.gov.bradebex.esus.sync.common.api.TransportField;
import br.gov.bradebex.esus.sync.common.api.TransportFieldParser;
import br.gov.bradebex.esus.sync.common.api.TransportFieldStructure;
import br.gov.bradebex.esus.sync.common.api.bean.exception.BeanTransportException;
import br.gov.bradebex.esus.sync.common.api.exception.TransportConfigException;
import br.gov.bradebex.esus.sync.common.api.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanFieldParser<T, D> extends TransportFieldParser<T, D> {
	
	/**
	 * Bean class searched by getBeanField; fixed for the parser's lifetime.
	 */
	private final Class<D> beanClass;

	public BeanFieldParser( Class<D> beanClass ) {
		super();
		this.beanClass = beanClass;
	}

	@Override
	protected <TV, DV> TransportFieldStructure<T, TV, D, DV> newTransportFieldStructure( Field transportField, TransportField annotationTransport, TransportConverter transportConverter) {
		BeanFieldStructure<T, TV, D, DV> fieldStructure = new BeanFieldStructure<T, TV, D, DV>();
		Field field = getBeanField( transportField, annotationTransport );
		fieldStructure.setBeanField( field );
		// A non-public field needs both accessors; if either lookup throws, configuration fails
		// with a TransportConfigException naming the transport field.
		if ( !Modifier.isPublic( field.getModifiers() ) ) {
			try {
				fieldStructure.setBeanGetter( ReflectionUtil.getGetter( field ) );
				fieldStructure.setBeanSetter( ReflectionUtil.getSetter( field ) );
			} catch (Exception e) {
				throw new TransportConfigException("O atributo " + transportField.getName() + " do bean " + transportField.getDeclaringClass().getName() + " deve ser public ou possuir getter e setter");
			}
		}
		return fieldStructure;
	}

	private Field getBeanField( Field transportField,
			TransportField annotationTransport) {
		try {
			// Selection order: an explicit name that differs from the sentinel literal wins, then
			// an id other than -1, then the transport field's own name.
			if (!annotationTransport.name().equals("\null")) {
				return beanClass.getDeclaredField( annotationTransport.name() );
			} else if (annotationTransport.id() != -1) {
				// id is one-based over getDeclaredFields: id 3 picks index 2, while id 0 gives
				// index -1, and that exception is wrapped below.
				return beanClass.getDeclaredFields()[ annotationTransport.id() - 1 ];
			} else {
				return beanClass.getDeclaredField( transportField.getName() );
			}
		} catch ( Exception e ) {
			// Any lookup failure, such as a missing name or an out-of-range id, is rethrown as
			// BeanTransportException with the cause kept.
			throw new BeanTransportException( "Não foi encontrado um atributo no bean " + beanClass.getName() + " referente ao atributo " + transportField.getName() + " do transport " + transportField.getDeclaringClass().getName(), e );
		}
	}

}
