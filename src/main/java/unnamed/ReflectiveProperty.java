package unnamed;

public abstract class ReflectiveProperty extends PropertyReferenceBase implements MutableReadWriteProperty {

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
	public ReflectedCallable computeReflected() {
		// The return value is not used; this object itself serves as the reflected property.
		ReflectionFactory.mutableProperty(this);
		return this;
	}

	@Override
	public Object getDelegate() {
		// Getter, setter and delegate come from the reflected form, so each call casts it to
		// MutableReadWriteProperty.
		return ((MutableReadWriteProperty) getReflected()).getDelegate();
	}

	@Override
	public Object invoke() {
		// Calling the property as a function reads its value.
		return get();
	}

	@Override
	public ReadOnlyProperty.Getter getGetter() {
		return ((MutableReadWriteProperty) getReflected()).getGetter();
	}

	@Override
	public MutableReadWriteProperty.Setter getSetter() {
		return ((MutableReadWriteProperty) getReflected()).getSetter();
	}
}
