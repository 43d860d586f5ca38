// Thin interface for dagger.hilt.internal.GeneratedComponentManager (o() = generatedComponent()).
package z7;

public interface c_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object o();

    @Override
    default Object generatedComponent() {
        return o();
    }
}
