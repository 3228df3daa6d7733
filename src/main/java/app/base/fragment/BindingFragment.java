package app.base.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Holds BaseFragment's binding as a plain field: the Java fragments read and set it as a field,
 * and a Kotlin fragment that binds its views through a delegate of its own names that delegate
 * binding too (a Kotlin property may stand over a Java field, not over a Kotlin property).
 */
public abstract class BindingFragment<T extends ViewDataBinding> extends Fragment {
    protected T binding;
}
