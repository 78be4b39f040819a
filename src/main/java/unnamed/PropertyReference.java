package unnamed;

public class PropertyReference extends BasePropertyReference
{
    public final String name;
    public final DeclarationContainer owner;
    public final String signature;
    
    public PropertyReference(final DeclarationContainer owner, final String name, final String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
    
    @Override
    public Object get(final Object o) {
        return this.getGetter().call(o);
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public DeclarationContainer getOwner() {
        return this.owner;
    }
    
    @Override
    public String getSignature() {
        return this.signature;
    }
}
