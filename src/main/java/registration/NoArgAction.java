/*
 * Supplies a Flow of FormField lists, taking no arguments.
 */
package registration;

import com.selvetia.casino.domain.enums.FormField;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface NoArgAction {
    Flow<List<FormField>> invoke();
}
