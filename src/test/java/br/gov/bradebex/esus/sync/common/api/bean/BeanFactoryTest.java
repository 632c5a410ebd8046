/*
 * Tests the bean factory against the TransportField matching rules in both directions, with added
 * and copied adapter factories, and on failing input. Transport and Bean are the shared fixtures.
 * The bean setter prefixes set:, which shows when the factory writes through setFullName rather
 * than the field. Transport's field initializers show which fields a conversion leaves untouched.
 */
package br.gov.bradebex.esus.sync.common.api.bean;

import br.gov.bradebex.esus.sync.common.api.TransportConverter;
import br.gov.bradebex.esus.sync.common.api.TransportField;
import br.gov.bradebex.esus.sync.common.api.TransportFieldAdapter;
import br.gov.bradebex.esus.sync.common.api.TransportFieldAdapterFactory;
import br.gov.bradebex.esus.sync.common.api.bean.exception.BeanTransportException;
import br.gov.bradebex.esus.sync.common.api.exception.TransportConfigException;
import br.gov.bradebex.esus.sync.common.api.exception.TransportParseException;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Date;

import static org.junit.Assert.*;

public class BeanFactoryTest {

	public static class Transport {
		@TransportField( name = "fullName" )
		public String name = "Ana";
		/**
		 * id 2 is 1-based into Bean's declared fields, so it picks years.
		 */
		@TransportField( id = 2 )
		public int age = 30;
		@TransportField
		public String city = "Natal";
		/**
		 * Long here but Date in Bean; DateAdapter converts between the two.
		 */
		@TransportField
		public Long birth;
	}

	public static class Bean {
		private String fullName;
		public int years;
		public String city;
		public Date birth;

		public String getFullName() {
			return fullName;
		}

		public void setFullName( String fullName ) {
			this.fullName = "set:" + fullName;
		}
	}

	/**
	 * Acts as both factory and adapter: createAdapter returns the factory itself, and the constant
	 * key date makes one cached adapter serve every Long transport field. Priority 0 beats any
	 * accepting factory with a higher priority, and on a tie the earlier-added factory wins.
	 */
	public static class DateAdapter extends TransportFieldAdapterFactory<Object, Long, Date> implements TransportFieldAdapter<Object, Long, Date> {
		public DateAdapter() {
			super( 0 );
		}

		public boolean isTo( Field transportField, Class<?> transportClass, TransportField annotationTransport, TransportConverter transportConverter ) {
			return transportField.getType() == Long.class;
		}

		public String getKeyForCacheAdapter( Field transportField, Class<?> transportClass, TransportField annotationTransport ) {
			return "date";
		}

		public DateAdapter createAdapter( Field transportField, Class<?> transportClass, TransportField annotationTransport, TransportConverter transportConverter ) {
			return this;
		}

		public Date toDataValue( Long transportValue, Object parent ) {
			return new Date( transportValue );
		}

		public Long toTransportValue( Date dataValue ) {
			return dataValue.getTime();
		}
	}

	private static BeanFactory withDateAdapter() {
		BeanFactory factory = BeanFactory.getInstance();
		factory.addFieldAdapterFactory( new DateAdapter() );
		return factory;
	}

	@Test
	public void transportToBeanMatchesByNameIdAndOwnName() {
		// The expected fullName of set:Ana shows the value goes through the setter; years and city
		// are public and are read back directly.
		Bean bean = (Bean) BeanFactory.getInstance().toData( new Transport(), Bean.class );
		assertEquals( "set:Ana", bean.getFullName() );
		assertEquals( 30, bean.years );
		assertEquals( "Natal", bean.city );
	}

	@Test
	public void beanToTransportLeavesNullValuesAlone() {
		Bean bean = new Bean();
		bean.setFullName( "Rui" );
		bean.years = 7;
		Transport transport = (Transport) BeanFactory.getInstance().toTransport( bean, Transport.class );
		assertEquals( "set:Rui", transport.name );
		assertEquals( 7, transport.age );
		// city stays Natal because the bean's null city counts as not set, so the transport keeps
		// its initializer value.
		assertEquals( "Natal", transport.city );
	}

	@Test
	public void addedAdapterFactoryConvertsItsFieldsBothWays() {
		BeanFactory factory = withDateAdapter();
		Transport transport = new Transport();
		transport.birth = 1000L;
		Bean bean = (Bean) factory.toData( transport, Bean.class );
		assertEquals( new Date( 1000L ), bean.birth );
		assertEquals( "Natal", bean.city );
		bean.birth = new Date( 2000L );
		assertEquals( Long.valueOf( 2000L ), ( (Transport) factory.toTransport( bean, Transport.class ) ).birth );
	}

	@Test
	public void copiedFactoryKeepsAddedAdapterFactories() {
		Bean bean = new Bean();
		bean.birth = new Date( 1000L );
		// The factory built from another must still convert birth, so the added DateAdapter has to
		// carry over.
		Transport transport = (Transport) BeanFactory.getInstance( withDateAdapter() ).toTransport( bean, Transport.class );
		assertEquals( Long.valueOf( 1000L ), transport.birth );
	}

	public static class WrongName {
		@TransportField( name = "missing" )
		public String value;
	}

	public static class IdOutOfRange {
		@TransportField( id = 9 )
		public String value;
	}

	public static class Value {
		@TransportField
		public String value;
	}

	public static class NoAccessors {
		private String value;
	}

	public static class ThrowingSetter {
		private String value;

		public String getValue() {
			return value;
		}

		public void setValue( String value ) {
			throw new IllegalStateException();
		}
	}

	@Test
	public void unmatchedInaccessibleOrFailingBeanFieldsThrow() {
		BeanFactory factory = BeanFactory.getInstance();
		// name missing and id 9 find no field in Value, whose only field is value, and both must
		// fail with a cause attached.
		assertNotNull( assertThrows( BeanTransportException.class, () -> factory.toData( new WrongName(), Value.class ) ).getCause() );
		assertNotNull( assertThrows( BeanTransportException.class, () -> factory.toData( new IdOutOfRange(), Value.class ) ).getCause() );
		// A private field with no getter or setter is a configuration error.
		assertThrows( TransportConfigException.class, () -> factory.toData( new Value(), NoAccessors.class ) );
		// A throwing setter must surface as a parse error whose message names both the field and
		// the setter.
		String message = assertThrows( TransportParseException.class, () -> factory.toData( new Value(), ThrowingSetter.class ) ).getMessage();
		assertTrue( message, message.contains( "value" ) && message.contains( "setValue" ) );
	}

}
