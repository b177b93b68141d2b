package com.quaronia.accurate.weather.state;

/**
 * Active by default
 */
public class ActiveCondition extends Condition {

}
