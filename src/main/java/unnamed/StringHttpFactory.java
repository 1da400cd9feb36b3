/*
 * Factory that creates a new StringRequestTask on every get call from a base URL string, a
 * background executor and a response converter, each drawn from its provider at that moment.
 */
package unnamed;

public final class StringHttpFactory implements InstanceFactory {
    public final InstanceProvider<String> baseUrlProvider;
    public final InstanceProvider<BackgroundExecutor> executorProvider;
    public final InstanceProvider<ResponseConverter> converterProvider;

    public StringHttpFactory(InstanceProvider<String> baseUrlProvider, InstanceProvider<BackgroundExecutor> executorProvider, InstanceProvider<ResponseConverter> converterProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.executorProvider = executorProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public final Object get() {
        // No task is kept, so two get calls give two separate tasks.
        return new StringRequestTask(this.baseUrlProvider.get(), this.executorProvider.get(), this.converterProvider.get());
    }
}
