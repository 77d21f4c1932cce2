/*
 * Empty common supertype that lets one parser return any of the Gson-mapped models.
 */
package com.in.house.sdk.core;

public class ModelBase {
}
