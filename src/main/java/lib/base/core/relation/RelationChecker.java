package lib.base.core.relation;

/** Holder of a relation check result of type T. */
public class RelationChecker<T> {
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
