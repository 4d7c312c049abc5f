package common.core.base.adapter;

/** The module list holding a module; told when one of its modules changed. */
public interface ModuleDelegateAdapter {
    void notifyModuleChanged(int position);
}
