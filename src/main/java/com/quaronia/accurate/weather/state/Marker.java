/*
 * Empty class with no fields or methods of its own.
 */
package com.quaronia.accurate.weather.state;

public class Marker {
}
