/*
 * Routes data-binding lookups through a chain of mappers. Only an instance built as exactly this
 * class fills the chain. Its constructor walks the app's generated mapper and then each mapper's
 * collectDependencies() breadth first, keeping one mapper per class. Each lookup then asks the
 * mappers in that order and returns the first answer that is not null or 0. Subclass instances
 * skip the walk and keep an empty chain.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The per-app mapper that DataBindingUtil instantiates. Built as exactly this class, it loads the
 * app's com.veltera.im.DataBinderMapperImpl and every mapper reachable through
 * collectDependencies(), and answers each lookup from the first mapper that knows it. The
 * generated mappers extend it and override every method.
 */
public class DataBinderMapper {

    public static final int TARGET_MIN_SDK = 19;

    /**
     * Discovery order is lookup order; the list stays empty for subclasses.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();

    public DataBinderMapper() {
        // Without this check, building the generated mapper would, inside super(), build another
        // one without end.
        if (getClass() != DataBinderMapper.class) {
            return;
        }
        List<DataBinderMapper> pending = new ArrayList<DataBinderMapper>();
        pending.add(new com.veltera.im.DataBinderMapperImpl());
        Set<Class<?>> seen = new HashSet<Class<?>>();
        while (!pending.isEmpty()) {
            DataBinderMapper mapper = pending.remove(0);
            // A class already seen is dropped along with its dependencies, so shared or cyclic
            // dependencies still end the loop.
            if (seen.add(mapper.getClass())) {
                mappers.add(mapper);
                pending.addAll(mapper.collectDependencies());
            }
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            // 0 means the tag is unknown to this mapper, so the next one is tried.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(mappers);
    }
}
