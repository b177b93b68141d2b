package com.quaronia.accurate.weather.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Represents a resource in successful, error or loading state.
 */
public class Resource<T> {

  /** Resource status contains success ,loading and error. */
  @NonNull public final ResourceStatus status;

  /** The data held by this resource, if any. */
  @Nullable public final T data;

  /** Error message if status is error. */
  @Nullable public final String message;

  public Resource(@NonNull ResourceStatus status, @Nullable T data, @Nullable String message) {
    this.status = status;
    this.data = data;
    this.message = message;
  }

  /**
   * Create Resource class with respect to successful result.
   *
   * @param data result to be updated
   * @param <T> Any type of data
   * @return the Resource that holds the data in case of success
   */
  public static <T> Resource<T> success(@Nullable T data) {
    // Success and loading always carry a null message; only error sets one.
    return new Resource<>(ResourceStatus.SUCCESS, data, null);
  }

  /**
   * Create Resource class with respect to error result.
   *
   * @param message if any error will have error message else null
   * @param data result to be updated
   * @param <T> Any type of data
   * @return the Resource that holds the error message and data
   */
  public static <T> Resource<T> error(String message, @Nullable T data) {
    // An error may still carry data alongside its message.
    return new Resource<>(ResourceStatus.ERROR, data, message);
  }

  /**
   * Create Resource class with respect to loading the the data.
   *
   * @param data Show the loading progress based on the data
   * @param <T> Any type of data
   * @return the Resource with loading progress.
   */
  public static <T> Resource<T> loading(@Nullable T data) {
    return new Resource<>(ResourceStatus.LOADING, data, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass check means a subclass instance never equals a plain Resource.
    if (o == null || getClass() != o.getClass()) return false;

    Resource<?> resource = (Resource<?>) o;

    // Compares status, then message, then data; a null field equals only a null field.
    if (status != resource.status) return false;
    //noinspection SimplifiableIfStatement
    if (message != null ? !message.equals(resource.message) : resource.message != null) {
      return false;
    }
    return data != null ? data.equals(resource.data) : resource.data == null;
  }

  @Override
  public int hashCode() {
    // Same three fields as equals with a 31 multiplier; e.g. a null message and data leave
    // status.hashCode() * 961.
    int result = status.hashCode();
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Resource{" + "status=" + status + ", message='" + message + '\'' + ", data=" + data + '}';
  }
}
