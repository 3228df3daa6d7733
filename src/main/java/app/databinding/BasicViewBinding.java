/*
 * Abstract binding base that adds no views or variables and only forwards its three constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

public abstract class BasicViewBinding extends androidx.databinding.ViewDataBinding {
    protected BasicViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
