/*
 * Declares a Retrofit GET call that sends handwriting ink with a request number and returns
 * SearchResult values as a Flowable.
 */
package network;

import io.reactivex.Flowable;

import model.SearchResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HandwritingApi {

    @GET("recognize?auto=1&charset=8&type=1&dicType=cn_write")
    public Flowable<SearchResult> recognize(@Query("ReqNum") Long requestNumber, @Query("InputStr") String ink);

}
