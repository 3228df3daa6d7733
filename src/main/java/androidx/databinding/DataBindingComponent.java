package androidx.databinding;

/**
 * The app's binding component, which the data-binding runtime's ViewDataBinding and
 * DataBindingUtil take. The binding adapters in bindingadapters/ are all static, so it holds no
 * adapter instances.
 */
public interface DataBindingComponent {
}
