package app.network.source;

import flow.Flow;

import java.util.List;

/**
 * Three flow factories whose parameters are identified only by position.
 */
public interface DataSourceProvider {
    Flow createSourceA(String param1, int param2, int param3);
    Flow createSourceB(String param1, int param2, int param3);
    Flow createSourceC(int param1, int param2, String param3, List param4);
}
