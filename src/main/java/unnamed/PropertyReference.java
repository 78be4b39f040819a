/*
 * Describes a Kotlin property reference with one receiver, using the owner, name and signature
 * fixed at construction; get reads the property of the given receiver through the getter inherited
 * from PropertyReference1.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference extends PropertyReference1
{
    public final String name;
    public final KDeclarationContainer owner;
    public final String signature;
    
    public PropertyReference(final KDeclarationContainer owner, final String name, final String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
    
    @Override
    public Object get(final Object o) {
        // Goes through getGetter on every call, so this class never caches the value.
        return this.getGetter().call(o);
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public KDeclarationContainer getOwner() {
        return this.owner;
    }
    
    @Override
    public String getSignature() {
        return this.signature;
    }
}
