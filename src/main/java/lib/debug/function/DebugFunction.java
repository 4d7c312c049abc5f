package lib.debug.function;

/**
 * A named action a screen offers for debugging; call() returns the text to show.
 */
public abstract class DebugFunction {

    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract String call() throws Exception;
}
