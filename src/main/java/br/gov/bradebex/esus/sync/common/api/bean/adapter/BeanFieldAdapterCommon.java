/*
 * Identity adapter that passes values through unchanged in both directions; the parent argument is
 * ignored.
 */
package br.gov.bradebex.esus.sync.common.api.bean.adapter;

import br.gov.bradebex.esus.sync.common.api.TransportFieldAdapter;

public class BeanFieldAdapterCommon<C> implements TransportFieldAdapter<Object, C, C> {

	@Override
	public C toDataValue( C transportValue, Object parent ) {
		return transportValue;
	}

	@Override
	public C toTransportValue( C dataValue ) {
		return dataValue;
	}

}
