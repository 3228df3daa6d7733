/*
 * Empty abstract base type with no fields or methods, so it adds no behavior to subclasses.
 */
package com.selvetia.app.model.rest.data.response.matches;

public abstract class BaseMatchItem {
}
