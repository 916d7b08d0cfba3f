// Stand-in for androidx.databinding.DataBindingUtil of the data binding runtime, which no registry
// here serves. It finds the app's mapper, <package>.DataBinderMapperImpl, by the context's package,
// where the build would have generated the lookup.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // Always binds the parent's last child, so a merge layout that adds several views
            // binds only its last, unlike the real DataBindingUtil, which binds all added views.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(mapper(inflater.getContext()), root, layoutId);
    }

    private static ViewDataBinding bind(DataBinderMapper from, View root, int layoutId) {
        ViewDataBinding binding = from.getDataBinder(null, root, layoutId);
        for (DataBinderMapper dependency : from.collectDependencies()) {
            if (binding != null) break;
            binding = bind(dependency, root, layoutId);
        }
        return binding;
    }

    private static synchronized DataBinderMapper mapper(Context context) {
        if (mapper == null) {
            String name = context.getPackageName() + ".DataBinderMapperImpl";
            try {
                mapper = (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper " + name, e);
            }
        }
        return mapper;
    }
}
