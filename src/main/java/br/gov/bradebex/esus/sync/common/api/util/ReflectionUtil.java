/*
 * Static reflection helpers: JavaBeans accessor lookup from a field's name, and field reads and
 * writes that bypass access checks and turn any failure into a TransportParseException naming the
 * field and its declaring class.
 */
package br.gov.bradebex.esus.sync.common.api.util;

import br.gov.bradebex.esus.sync.common.api.exception.TransportParseException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionUtil {

	private ReflectionUtil() {
	}

	/**
	 * The public getter by JavaBeans names: isX for a boolean field, getX otherwise.
	 */
	public static Method getGetter( Field field ) throws NoSuchMethodException {
		// Only primitive boolean takes is; a Boolean field still looks for getX.
		String prefix = field.getType() == boolean.class ? "is" : "get";
		return field.getDeclaringClass().getMethod( prefix + capitalize( field.getName() ) );
	}

	public static Method getSetter( Field field ) throws NoSuchMethodException {
		// For a String field named value this looks for public setValue(String); the parameter
		// type must match the field type exactly.
		return field.getDeclaringClass().getMethod( "set" + capitalize( field.getName() ), field.getType() );
	}

	public static Object get( Object object, Field field ) {
		try {
			// Lets private fields be read without accessors.
			field.setAccessible( true );
			return field.get( object );
		} catch ( Exception e ) {
			throw new TransportParseException( "Erro ao ler o atributo " + field.getName() + " da classe " + field.getDeclaringClass().getName(), e );
		}
	}

	public static void set( Object object, Field field, Object value ) {
		try {
			field.setAccessible( true );
			field.set( object, value );
		} catch ( Exception e ) {
			throw new TransportParseException( "Erro ao escrever o atributo " + field.getName() + " da classe " + field.getDeclaringClass().getName(), e );
		}
	}

	private static String capitalize( String name ) {
		return Character.toUpperCase( name.charAt( 0 ) ) + name.substring( 1 );
	}

}
