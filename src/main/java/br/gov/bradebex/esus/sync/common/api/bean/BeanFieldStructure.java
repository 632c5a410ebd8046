/*
 * Holds one bean field plus optional accessor methods, and reads or writes that field's value on a
 * bean instance. Each access uses the accessor when one is set and otherwise falls back to direct
 * reflection on the field. Failures inside an accessor are wrapped in TransportParseException.
 */
package br.gov.bradebex.esus.sync.common.api.bean;

import br.gov.bradebex.esus.sync.common.api.TransportFieldStructure;
import br.gov.bradebex.esus.sync.common.api.exception.TransportParseException;
import br.gov.bradebex.esus.sync.common.api.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BeanFieldStructure<T, TV, D, DV> extends TransportFieldStructure<T, TV, D, DV> {
	
	private Field beanField;
	
	private Method beanGetter;
	private Method beanSetter;
	
	public Field getBeanField() {
		return beanField;
	}

	public void setBeanField(Field beanField) {
		this.beanField = beanField;
	}

	public Method getBeanGetter() {
		return beanGetter;
	}

	public void setBeanGetter(Method beanGetter) {
		this.beanGetter = beanGetter;
	}

	public Method getBeanSetter() {
		return beanSetter;
	}

	public void setBeanSetter(Method beanSetter) {
		this.beanSetter = beanSetter;
	}

	@Override
	protected void setValueInData(D data, DV dataValue) {
		// A null setter means the field was public when parsed, so it is written directly.
		if (beanSetter != null) {
			try {
				beanSetter.invoke(data, dataValue);
			} catch (Exception e) {
				throw new TransportParseException("Erro ao invocar o setter para o atributo " +
						beanField.getName() +  " do bean " + beanField.getDeclaringClass().getName() + " : " + beanSetter.toGenericString(), e);
			}
		} else {
			ReflectionUtil.set( data, beanField, dataValue );
		}
	}

	@Override
	protected boolean isSetValueInData(D data) {
		// A primitive field can never hold null, so it always counts as set; otherwise the current
		// value, read through getDataValue, must be non-null.
		return beanField.getType().isPrimitive() || getDataValue( data ) != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected DV getDataValue(D data) {
		if ( beanGetter != null) {
			try {
				// Unchecked cast: a mismatched DV only surfaces where the caller uses the value.
				return (DV) beanGetter.invoke(data);
			} catch (Exception e) {
				throw new TransportParseException("Erro ao invocar o getter para o atributo " +
						beanField.getName() +  " do bean " + beanField.getDeclaringClass().getName() + " : " + beanGetter.toGenericString(), e);
			}
		} else {
			return (DV) ReflectionUtil.get(data, beanField);
		}
	}

}
