/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.obneren.standardbicycle;

public class DataBindingInfo {
}
