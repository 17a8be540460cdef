/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.ixrilix.tripStatus.modal;

public class MultipleMarkerModel {
}
