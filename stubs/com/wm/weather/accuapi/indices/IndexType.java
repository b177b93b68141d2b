// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.indices;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that is a weather index ID or index group ID of the indices endpoints.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IndexType {
}
