package menu;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ItemProvider<T> {
    /**
     * Each call returns a new Flow of item lists.
     */
    Flow<List<T>> invoke();
}
