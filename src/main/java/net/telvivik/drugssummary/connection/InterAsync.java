/*
 * Callback through which AsyncDataServiceById reports each request stage as a ModelAsync.
 */
package net.telvivik.drugssummary.connection;

public interface InterAsync {

    void onSetAsync(ModelAsync modelAsync);

}
