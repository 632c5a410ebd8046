package br.gov.bradebex.esus.sync.common.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a transport field. Its data field is found by name, else by 1-based id into the data
 * class's declared fields, else by the transport field's own name; the defaults mean none given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TransportField {

	String name() default "\null";

	int id() default -1;

}
