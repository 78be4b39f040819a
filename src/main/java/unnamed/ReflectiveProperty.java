package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class ReflectiveProperty extends MutablePropertyReference0 implements KMutableProperty0 {

	/**
	 * Constructs a new reflective property with the specified receiver.
	 *
	 * @param receiver
	 *            the receiver of this property.
	 */
	public ReflectiveProperty(Object receiver) {
		super(receiver);
	}
	
	/**
	 * Constructs a new reflective property.
	 */
	public ReflectiveProperty() {
		super();
	}

	@Override
	public KCallable computeReflected() {
		// The return value is not used; this object itself serves as the reflected property.
		Reflection.mutableProperty0(this);
		return this;
	}

	@Override
	public Object getDelegate() {
		// Getter, setter and delegate come from the reflected form, so each call casts it to
		// MutableReadWriteProperty.
		return ((KMutableProperty0) getReflected()).getDelegate();
	}

	@Override
	public Object invoke() {
		// Calling the property as a function reads its value.
		return get();
	}

	@Override
	public KProperty0.Getter getGetter() {
		return ((KMutableProperty0) getReflected()).getGetter();
	}

	@Override
	public KMutableProperty0.Setter getSetter() {
		return ((KMutableProperty0) getReflected()).getSetter();
	}
}
