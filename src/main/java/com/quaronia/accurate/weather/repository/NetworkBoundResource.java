package com.quaronia.accurate.weather.repository;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.quaronia.accurate.weather.model.Resource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Emits the first cached value, or a loading item followed by the network result read back from
 * the database. loadFromDb and createNetworkCall run inside this constructor, so implementations
 * must not depend on state set up later by the subclass.
 */
public abstract class NetworkBoundResource<T> {

    private T data;

    // Called to get the cached data from the database
    @MainThread
    @NonNull
    protected abstract Observable<T> loadFromDb();

    // Called with the data in the database to decide whether to fetch
    // potentially updated data from the network.
    protected abstract boolean shouldFetch(@Nullable T data);

    // Called to create the API call.
    protected abstract Observable<T> createNetworkCall();

    // Called to save the result of the API response into the database.
    @WorkerThread
    protected abstract void saveNetworkResult(@NonNull T item);

    private final Observable<Resource<T>> result;

    @MainThread
    NetworkBoundResource() {
        // Only the first database emission is used. An empty database goes straight to the
        // network.
        result = loadFromDb()
                .firstElement().toObservable()
                .flatMap(this::onLocalData)
                .switchIfEmpty(fetchFromNetwork());
    }

    private ObservableSource onLocalData(Object localData) throws Exception {
        // Kept so the loading item emitted before a refetch carries the cached value.
        this.data = (T) localData;
        if (shouldFetch((T) localData)) {
            return fetchFromNetwork();
        } else {
            return Observable.just(Resource.success(localData));
        }
    }

    private Observable<Resource<T>> fetchFromNetwork() {
        // The loading item goes out before the network result. A network error is not caught here
        // and reaches the subscriber; an empty network result ends in Resource.error(null, null).
        return Observable.just(Resource.loading(data))
                .concatWith(
                        createNetworkCall()
                                .doOnNext(this::saveNetworkResult)
                                .flatMap(this::loadFromDbOrEmpty)
                                .defaultIfEmpty(Resource.error(null, null))
                );
    }

    private ObservableSource loadFromDbOrEmpty(Object __) throws Exception {
        // After saving, the database is read again so subscribers get the stored form; a read
        // error becomes an error Resource.
        return loadFromDb()
                .firstElement().toObservable()
                .map(Resource::success)
                .onErrorReturnItem(Resource.error(null, null));
    }

    public Observable<Resource<T>> getResult() {
        return result;
    }
}
